/*
 * Shows the loading layout in a custom-styled dialog that outside touches don't close; hide fully
 * dismisses it.
 */
package com.garletia.browser.retroactivity.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.garletia.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog);
        // Only outside touches are blocked; the back key can still cancel it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void hide() {
        // The isShowing check makes repeated hide calls do nothing.
        if (isShowing()) {
            dismiss();
        }
    }
}
