/*
 * Describes one quick-save slot: file path, size and time strings, name, index, preview image and
 * date. compareTo orders slots by date.
 */
package com.garletia.browser.retroactivity.datas;

import android.graphics.Bitmap;

import java.util.Date;

public class FastSaveData implements Comparable<FastSaveData>{

    public String path;
    public String size;
    public String time;
    public String name;
    public int index;
    public Bitmap pic;
    public Date date;

    // newest first
    @Override
    public int compareTo(FastSaveData o) {
        // The gap is compared by sign, not cast to int, so large gaps cannot overflow. Example:
        // this 2000 and o 1000 give -1, so this sorts first. date must be non-null on both.
        long result = this.date.getTime() - o.date.getTime();
        if (result > 0)
            return -1;
        else if (result < 0)
            return 1;
        else
            return 0;
    }
}
