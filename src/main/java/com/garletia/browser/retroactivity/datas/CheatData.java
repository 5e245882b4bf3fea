/*
 * Holds one cheat entry: its name, its code text in cmd and whether it is on. The constants number
 * the cheat tabs.
 */
package com.garletia.browser.retroactivity.datas;

public class CheatData {

    public static final int CHEAT_TAB_GOLD = 0;
    public static final int CHEAT_TAB_GG = 1;

    public boolean isOpen;
    public String name;
    public String cmd;
}
