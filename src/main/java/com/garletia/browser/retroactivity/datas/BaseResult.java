/*
 * Models a server reply of a status code, a message and a typed data payload, and turns reply JSON
 * into it with Gson. Each static parser names the full generic type it expects, so save and cheat
 * pages come back as typed lists inside PageData.
 */
package com.garletia.browser.retroactivity.datas;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class BaseResult<T>{
    int code;
    String msg;
    T data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public static BaseResult<PageData<List<FastSaveData>>> parseSavePageData(String data){
        try{
            // The anonymous TypeToken subclass keeps the nested generic type at runtime; a plain
            // class literal would lose it and leave data untyped.
            Type type = new TypeToken<BaseResult<PageData<List<FastSaveData>>>>(){}.getType();
            return new Gson().fromJson(data, type);
        }catch (Exception e){
            // On a thrown parse error the caller gets an empty result with code 0 and null msg and
            // data, not an exception.
            return new BaseResult<>();
        }
    }

    public static BaseResult<PageData<List<CheatData>>> parseCheatPageData(String data){
        try{
            Type type = new TypeToken<BaseResult<PageData<List<CheatData>>>>(){}.getType();
            return new Gson().fromJson(data, type);
        }catch (Exception e){
            return new BaseResult<>();
        }
    }

    public static BaseResult<Integer> parseIntData(String data){
        try{
            Type type = new TypeToken<BaseResult<Integer>>(){}.getType();
            return new Gson().fromJson(data, type);
        }catch (Exception e){
            return new BaseResult<>();
        }
    }

    public static BaseResult parseStatusData(String data){
        try{
            // The raw type leaves data untyped, so Gson fills it with its default maps, lists or
            // numbers.
            Type type = new TypeToken<BaseResult>(){}.getType();
            return new Gson().fromJson(data, type);
        }catch (Exception e){
            return new BaseResult<>();
        }
    }
}
