/*
 * Draws outlined text through an extra TextView that is never added to the hierarchy. The
 * constructor gives it a stroke-style paint 2 dp wide in the stroke colour. setText and
 * setTextSize copy every change to it, and onMeasure and onLayout give it this view's size and
 * bounds. onDraw paints it before the filled text, so the fill covers the inner half of the
 * stroke.
 */
package com.garletia.browser.retroactivity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

import com.garletia.browser.retroactivity.utils.DipPxUtils;

/**
 * TextView whose text is drawn outlined: a second, stroked copy of the text in the stroke colour is
 * drawn under the filled text.
 */
public class StrokeTextView extends TextView {
    private final TextView mStrokeView;

    public StrokeTextView(Context context, int strokeColor, int textColor) {
        super(context);
        mStrokeView = new TextView(context);
        mStrokeView.setTextColor(strokeColor);
        mStrokeView.getPaint().setStyle(Paint.Style.STROKE);
        mStrokeView.getPaint().setStrokeWidth(DipPxUtils.dip2px(context, 2));
        setTextColor(textColor);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // TextView's own constructor calls setText before mStrokeView is assigned, hence the null
        // check.
        if (mStrokeView != null) {
            mStrokeView.setText(text, type);
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Guarded for the same reason as setText, since this too can run before the field is set.
        if (mStrokeView != null) {
            mStrokeView.setTextSize(unit, size);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // setGravity is not mirrored, so the gravity is copied here on every measure.
        mStrokeView.setGravity(getGravity());
        mStrokeView.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The stroke copy gets the same bounds as this view, so both copies line up.
        mStrokeView.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is drawn first and the fill second.
        mStrokeView.draw(canvas);
        super.onDraw(canvas);
    }
}
