package com.garletia.browser.retroactivity;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import standin.engine.NativeEngine;

/**
 * Base of the game screen: the screen orientations the settings store, and the two static entry
 * points into the native emulator engine (here handed on to its stand-in, see README).
 */
public class RetroActivityCommon extends Activity {
    public static final int FRONTEND_ORIENTATION_0 = 0;
    public static final int FRONTEND_ORIENTATION_90 = 1;

    /**
     * 1 (FRONTEND_ORIENTATION_90) requests portrait; any other value landscape.
     */
    public static void setCustomScreenOrientation(Activity activity, int orientation) {
        activity.setRequestedOrientation(orientation == FRONTEND_ORIENTATION_90
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public static int onDoActions(int action, int value) {
        return NativeEngine.onDoActions(action, value);
    }

    public static String onGetActions(int action, int value) {
        return NativeEngine.onGetActions(action, value);
    }
}
