/*
 * Pairs two button layouts, vData and hData, as Gson-exposed lists so both are saved and loaded as
 * one object.
 */
package com.garletia.browser.retroactivity.datas;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class HVData {

    @Expose(deserialize = true, serialize = true)
    public ArrayList<ButtonData> vData;

    @Expose(deserialize = true, serialize = true)
    public ArrayList<ButtonData> hData;

    public HVData(ArrayList<ButtonData> vData,ArrayList<ButtonData> hData){
        this.vData = vData;
        this.hData = hData;
    }

}
