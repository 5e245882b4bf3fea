package com.garletia.browser.retroactivity.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
    public static void show(Context con, String msg){
        // Null or empty messages show nothing.
        if(msg == null || msg.length() == 0){
            return;
        }

        try{
            Toast.makeText(con,msg,Toast.LENGTH_SHORT).show();
        } catch (Exception ignored){
            // Called from a thread without a Looper: the main thread shows the toast, and the
            // calling thread goes on.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(con,msg,Toast.LENGTH_SHORT).show());
        }

    }
}
