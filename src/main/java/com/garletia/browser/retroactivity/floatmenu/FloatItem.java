package com.garletia.browser.retroactivity.floatmenu;

import android.graphics.Bitmap;

/**
 * One entry of the floating menu: its label, the label's colour and its icon. dotNum, when set,
 * is a whole number of unread marks.
 */
public class FloatItem {
    public String title;
    public int titleColor;
    public Bitmap icon;
    public String dotNum;

    public FloatItem(String title, int titleColor, Bitmap icon) {
        this.title = title;
        this.titleColor = titleColor;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDotNum() {
        return dotNum;
    }
}
