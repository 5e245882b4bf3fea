/*
 * Receives a string result through success, or failed with no details.
 */
package com.garletia.browser.retroactivity.datas.callback;

public interface StringCallBack {
    void success(String result);
    void failed();
}
