/*
 * Builds dialogs for an activity: a loading dialog handed back to the caller, and two text-edit
 * dialogs for a cheat's name or a save's custom name. Both edit dialogs inflate the same layout,
 * prefill its text field, and pass the typed text to the StringCallBack only on the confirm
 * button; cancelling just closes the dialog, so the callback hears nothing.
 */
package com.garletia.browser.retroactivity.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.garletia.R;
import com.garletia.browser.retroactivity.datas.CheatData;
import com.garletia.browser.retroactivity.datas.SaveCustomData;
import com.garletia.browser.retroactivity.datas.callback.StringCallBack;

public class DialogUtil {
    /**
     * The dialog is already shown when returned, so the caller only needs to hide it when the work
     * ends.
     */
    public static LoadingDialog showLoadingDialog(Activity activity){
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        return loadingDialog;
    }

    public static void showCheatEditDialog(Activity activity, String title, CheatData data, StringCallBack stringCallBack){
        // data must not be null here, unlike in showSaveEditDialog, since its name is read
        // directly.
        String defaultTitle = data.name;

        // A null parent is passed because the AlertDialog hosts the view through setView.
        View view = activity.getLayoutInflater().inflate(R.layout.edit_dialog,null);
        final EditText editText= view.findViewById(R.id.edit_dialog_et);
        editText.setText(defaultTitle);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(view)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is read before dismissing and passed untrimmed, so an empty
                        // field yields an empty string.
                        String editStr = editText.getText().toString();
                        dialog.dismiss();
                        stringCallBack.success(editStr);
                    }
                })
                .create()
                .show();
    }

    public static void showSaveEditDialog(Activity activity,String title, SaveCustomData data, StringCallBack stringCallBack){
        // Starting from an empty string lets a null data or a null customName open the field
        // blank.
        String defaultTitle ="";
        if(data != null && data.customName != null){
            defaultTitle = data.customName;
        }
        View view = activity.getLayoutInflater().inflate(R.layout.edit_dialog,null);
        final EditText editText= view.findViewById(R.id.edit_dialog_et);
        editText.setText(defaultTitle);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(view)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String editStr = editText.getText().toString();
                        dialog.dismiss();
                        stringCallBack.success(editStr);
                    }
                })
                .create()
                .show();
    }

}
