/*
 * One step of a combination; ZsData ORs its code into the combined message.
 */
package com.garletia.browser.retroactivity.datas;

import com.google.gson.annotations.Expose;

public class ZsItemData {
    @Expose(deserialize = true, serialize = true)
    public int code;
    @Expose(deserialize = true, serialize = true)
    public int time;
}
