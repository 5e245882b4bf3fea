/*
 * Holds one page of results with its count and next and previous markers.
 */
package com.garletia.browser.retroactivity.datas;

public class PageData<T>{
    int count;
    public String next;
    String previous;
    public T results;
}
