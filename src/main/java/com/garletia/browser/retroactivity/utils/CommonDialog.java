/*
 * Shows a confirm dialog whose text and buttons come from fields that chained setters fill before
 * it is shown. onCreate copies those fields into the common_dialog layout. It hides the title when
 * none is set, and hides the negative button and the common_dialog_line view in single mode.
 * Clicks go only to the optional listener; the dialog has no dismiss call of its own.
 */
package com.garletia.browser.retroactivity.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.garletia.R;

/**
 * Confirm dialog with a title, a message and one or two buttons. The setters chain and take effect
 * when the dialog is shown; the listener hears which button was pressed and dismisses the dialog
 * itself.
 */
public class CommonDialog extends Dialog {
    private String mMessage;
    private String mTitle;
    private String mPositive;
    private String mNegtive;
    private boolean mIsSingle = false;
    /**
     * Fixed at construction, since onCreate reads it once.
     */
    private final boolean mIsFullScreen;
    private OnClickBottomListener mOnClickBottomListener;

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    public CommonDialog(Context context) {
        this(context, false);
    }

    /**
     * isFullScreen keeps the status bar hidden, for callers that are full-screen themselves.
     */
    public CommonDialog(Context context, boolean isFullScreen) {
        super(context, R.style.CustomDialog2);
        mIsFullScreen = isFullScreen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar over the dialog only when the caller asked for it.
        if (mIsFullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.common_dialog);
        // A touch outside does not cancel, so the dialog ends through the listener or the back
        // key.
        setCanceledOnTouchOutside(false);
        TextView titleTv = findViewById(R.id.common_dialog_title);
        TextView messageTv = findViewById(R.id.common_dialog_message);
        Button positiveBtn = findViewById(R.id.common_dialog_positive);
        Button negtiveBtn = findViewById(R.id.common_dialog_negtive);
        titleTv.setText(mTitle);
        // With no title the view is gone rather than empty, so it takes no space.
        titleTv.setVisibility(mTitle == null ? View.GONE : View.VISIBLE);
        messageTv.setText(mMessage);
        // Labels that were never set fall back to the built-in defaults.
        positiveBtn.setText(mPositive == null ? "确定" : mPositive);
        negtiveBtn.setText(mNegtive == null ? "取消" : mNegtive);
        // Single mode hides both the negative button and the divider view.
        negtiveBtn.setVisibility(mIsSingle ? View.GONE : View.VISIBLE);
        findViewById(R.id.common_dialog_line).setVisibility(mIsSingle ? View.GONE : View.VISIBLE);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing, not even dismiss.
                if (mOnClickBottomListener != null) {
                    mOnClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickBottomListener != null) {
                    mOnClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    /**
     * The setters only store values; onCreate reads them once, so calls made after the dialog was
     * first shown do not reach the views.
     */
    public CommonDialog setMessage(String message) {
        mMessage = message;
        return this;
    }

    public CommonDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    /**
     * True shows only the positive button.
     */
    public CommonDialog setSingle(boolean isSingle) {
        mIsSingle = isSingle;
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        mNegtive = negtive;
        return this;
    }

    public CommonDialog setPositive(String positive) {
        mPositive = positive;
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener listener) {
        mOnClickBottomListener = listener;
        return this;
    }
}
