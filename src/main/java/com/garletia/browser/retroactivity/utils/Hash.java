/*
 * Hashes a string with MD5 and writes the digest as uppercase hex, two characters per byte, so an
 * MD5 result is always 32 characters long.
 */
package com.garletia.browser.retroactivity.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Hash {
    private static final char[] hexCode = "0123456789ABCDEF".toCharArray();

    public static String md5(String text) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] digest = md.digest(text.getBytes());
        return printHexBinary(digest);
    }

    public static String printHexBinary(byte[] data) {
        StringBuilder r = new StringBuilder(data.length*2);
        for ( byte b : data) {
            // Masking after the shift drops the sign extension: byte -1 (0xFF) gives 15 for both
            // nibbles, so it prints as "FF".
            r.append(hexCode[(b >> 4) & 0xF]);
            r.append(hexCode[(b & 0xF)]);
        }
        return r.toString();
    }
}
