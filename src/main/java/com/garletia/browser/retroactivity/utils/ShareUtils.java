/*
 * Holds key names only; its theme and position values differ from MKUtils' same-named keys, so the
 * two classes address different entries.
 */
package com.garletia.browser.retroactivity.utils;

public class ShareUtils {
    public static final String SHARE_POSITION = "SHARE_POSITION";
    public static final String DATA_POSITION = "DATA_POSITIONS9" ;
    public static final String DATA_ORITATION = "DATA_ORITATION";
    public static final String DATA_THEME  = "SHARE_THEME";


}
