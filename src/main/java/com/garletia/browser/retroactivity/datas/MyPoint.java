package com.garletia.browser.retroactivity.datas;

import com.google.gson.annotations.Expose;

/**
 * A mutable point in screen pixels. The layouts are stored with only @Expose fields, so x and y
 * carry it.
 */
public class MyPoint {
    @Expose(deserialize = true, serialize = true)
    public int x;
    @Expose(deserialize = true, serialize = true)
    public int y;

    public MyPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void set(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
