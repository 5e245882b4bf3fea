package com.garletia.browser.retroactivity.utils;

import android.content.Context;

public class DipPxUtils {
    /**
     * Rounds to the nearest pixel: 35 dp at density 3 gives 105.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Pixels to sp with the user's font scale: 60 px at scaled density 3 gives 20.
     */
    public static int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
}
