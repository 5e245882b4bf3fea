/*
 * Receives one page of cheat results through finish, or a bare failed call carrying no details.
 */
package com.garletia.browser.retroactivity.datas.callback;

import com.garletia.browser.retroactivity.datas.CheatData;
import com.garletia.browser.retroactivity.datas.PageData;

import java.util.List;

public interface CheatCallBack {
    void finish(PageData<List<CheatData>> pageData);
    void failed();
}
