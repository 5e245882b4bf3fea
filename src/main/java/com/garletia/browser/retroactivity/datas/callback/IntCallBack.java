/*
 * Receives a single integer result; there is no failure method.
 */
package com.garletia.browser.retroactivity.datas.callback;

public interface IntCallBack {
    void success(int result);
}
