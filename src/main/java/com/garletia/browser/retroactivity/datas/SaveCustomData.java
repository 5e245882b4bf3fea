/*
 * Holds a save's custom name, server ids, time, save and image paths, and counters defaulting to
 * zero or false.
 */
package com.garletia.browser.retroactivity.datas;

public class SaveCustomData {
    public String customName;
    public String nativeServerId = "";
    public String serverId = "";
    public String time;
    public String savepath;
    public String imagepath;
    public int times = 0;
    public boolean suggest = false;
    public boolean isZaned = false;
}
