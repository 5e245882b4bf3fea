/*
 * Receives one page of fast-save results through finish, or a bare failed call carrying no
 * details.
 */
package com.garletia.browser.retroactivity.datas.callback;

import com.garletia.browser.retroactivity.datas.FastSaveData;
import com.garletia.browser.retroactivity.datas.PageData;

import java.util.List;

public interface SaveCallBack {
    void finish(PageData<List<FastSaveData>> pageData);
    void failed();
}
