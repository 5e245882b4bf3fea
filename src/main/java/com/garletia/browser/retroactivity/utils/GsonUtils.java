/*
 * Parses JSON into an instance of the given class with a default Gson, and returns null instead of
 * throwing when parsing fails.
 */
package com.garletia.browser.retroactivity.utils;

import com.google.gson.Gson;

public class GsonUtils {
    public static <T> T jsonToBean(String json,Class <T> tClass){
        T data = null;
        try {
            data = new Gson().fromJson(json,tClass);
        }catch (Exception e){
        }
        return data;
    }
}
