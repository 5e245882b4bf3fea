/*
 * Builds a vertical, centred, clickable entry with 6 dp padding, holding a 32 dp icon above an 11
 * sp white label. The constructor reads android:src and android:text from the XML attributes, and
 * setText and setImage replace them later.
 */
package com.garletia.browser.retroactivity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garletia.browser.retroactivity.utils.DipPxUtils;

/**
 * Entry of the in-game menu: an icon above a label. The layout gives the first ones through
 * android:src and android:text.
 */
public class MenuButton extends LinearLayout {
    private final ImageView mImageView;
    private final TextView mTextView;

    public MenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        // At density 3, 6 dp of padding on each side is 18 px.
        int padding = DipPxUtils.dip2px(context, 6);
        setPadding(padding, padding, padding, padding);
        mImageView = new ImageView(context);
        int size = DipPxUtils.dip2px(context, 32);
        addView(mImageView, new LayoutParams(size, size));
        mTextView = new TextView(context);
        mTextView.setTextColor(0xFFFFFFFF);
        mTextView.setTextSize(11);
        mTextView.setGravity(Gravity.CENTER);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Attributes are read by their position in this array: 0 is src and 1 is text. An absent
        // attribute gives null and leaves that view empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        mImageView.setImageDrawable(a.getDrawable(0));
        mTextView.setText(a.getText(1));
        // The TypedArray must be recycled once it has been read.
        a.recycle();
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void setImage(int resId) {
        mImageView.setImageResource(resId);
    }
}
