/*
 * Holds a user's name and numeric id as plain public fields.
 */
package com.garletia.browser.retroactivity.datas;

public class UserData {
    public String name;
    public int id;
}
