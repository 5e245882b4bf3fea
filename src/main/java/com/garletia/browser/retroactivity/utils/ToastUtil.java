package com.garletia.browser.retroactivity.utils;

import android.content.Context;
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
            // Called from a thread without a Looper: set one up so the toast can be shown
            Looper.prepare();
            Toast.makeText(con,msg,Toast.LENGTH_SHORT).show();
            // loop() blocks until this looper quits, so the calling thread stays here after the
            // toast.
            Looper.loop();
        }

    }
}
