/*
 * Signals success or failure without carrying any result value.
 */
package com.garletia.browser.retroactivity.datas.callback;

public interface VoidCallBack {
    void success();
    void failed();
}
