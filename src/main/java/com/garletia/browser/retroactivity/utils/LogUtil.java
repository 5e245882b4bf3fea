/*
 * Thin wrappers over android.util.Log that forward only while isDebug is true; it starts true and
 * nothing here clears it, so every call logs.
 */
package com.garletia.browser.retroactivity.utils;

import android.util.Log;

public class LogUtil {
    static boolean isDebug = true;
    public static void e(String tag,String str){
        if(isDebug){
            Log.e(tag,str);
        }
    }
    public static void i(String tag,String str){
        if(isDebug){
            Log.i(tag,str);
        }
    }
    public static void d(String tag,String str){
        if(isDebug){
            Log.d(tag,str);
        }
    }
}
