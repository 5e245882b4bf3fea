package com.garletia.browser.retroactivity.danmu;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garletia.browser.retroactivity.utils.MKUtils;

/**
 * The live-comment layer over the game: each comment crosses it from right to left, at the stored
 * font size and opacity, in rows inside the band of the stored show position. Nothing is shown
 * while danmu is switched off.
 */
public class DanMuFun extends FrameLayout {
    private static final long CROSS_DURATION = 8000;
    int mFontSize;
    int mNoAlpha;
    int mRow;

    public DanMuFun(Context context) {
        super(context);
        mFontSize = MKUtils.getInstance(context).getDanMuFontSize();
        mNoAlpha = MKUtils.getInstance(context).getDanMuNoAlpha();
    }

    /**
     * Percent of the largest size: 0 gives 12 sp, 50 gives 24 sp and 100 gives 36 sp.
     */
    public void setFontSize(int percent) {
        mFontSize = percent;
    }

    /**
     * Opacity in percent: 60 draws the comments at alpha 0.6.
     */
    public void setNoAlpha(int percent) {
        mNoAlpha = percent;
    }

    /**
     * May be called from the socket's thread; the comment is shown on the main thread.
     */
    public void addDanMu(final String text) {
        post(new Runnable() {
            @Override
            public void run() {
                showDanMu(text);
            }
        });
    }

    /**
     * The band is a third of the layer's height. The five show positions move it from the top
     * (0) to the bottom (4) in equal steps.
     */
    void showDanMu(String text) {
        if (text == null || MKUtils.getInstance(getContext()).getDanMuShow() != 1) {
            return;
        }
        final TextView danmuTv = new TextView(getContext());
        danmuTv.setText(text);
        danmuTv.setSingleLine(true);
        danmuTv.setTextColor(Color.WHITE);
        danmuTv.setShadowLayer(2, 1, 1, Color.BLACK);
        danmuTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12 + 24 * mFontSize / 100f);
        danmuTv.setAlpha(mNoAlpha / 100f);
        danmuTv.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int lineHeight = Math.max(1, danmuTv.getMeasuredHeight());
        int band = getHeight() / 3;
        int position = MKUtils.getInstance(getContext()).getDanMuShowPosition();
        int rows = Math.max(1, band / lineHeight);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = (getHeight() - band) * position / 4 + (mRow++ % rows) * lineHeight;
        addView(danmuTv, params);
        danmuTv.setTranslationX(getWidth());
        danmuTv.animate().translationX(-danmuTv.getMeasuredWidth()).setDuration(CROSS_DURATION)
                .setInterpolator(new LinearInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(danmuTv);
                    }
                }).start();
    }
}
