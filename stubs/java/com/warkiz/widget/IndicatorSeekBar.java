/*
 * Plain SeekBar whose listener wrapper turns each change into SeekParams, mapping progress to the
 * nearest of mTicksCount ticks and its text from the layout attributes.
 */
package com.warkiz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Stand-in for the indicator seek bar library (not served from a registry): a plain SeekBar with
 * the library's min / max / tick attributes, its builder and its change listener. With N ticks the
 * thumb position is the nearest of the N evenly spaced ticks, and tickText is that tick's text.
 */
public class IndicatorSeekBar extends SeekBar {
    private int mTicksCount;
    private CharSequence[] mTickTexts;
    private String mIndicatorTextFormat;
    private OnSeekChangeListener mListener;

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar);
        setMax((int) a.getFloat(R.styleable.IndicatorSeekBar_isb_max, 100));
        setMin((int) a.getFloat(R.styleable.IndicatorSeekBar_isb_min, 0));
        setProgress((int) a.getFloat(R.styleable.IndicatorSeekBar_isb_progress, 0));
        mTicksCount = a.getInt(R.styleable.IndicatorSeekBar_isb_ticks_count, 0);
        mTickTexts = a.getTextArray(R.styleable.IndicatorSeekBar_isb_tick_texts_array);
        a.recycle();
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * The format is only stored and never used here, unlike the library, which formats its
     * indicator text with it.
     */
    public void setIndicatorTextFormat(String format) {
        mIndicatorTextFormat = format;
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
        super.setOnSeekBarChangeListener(listener == null ? null : new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mListener.onSeeking(params(progress, fromUser));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mListener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mListener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    SeekParams params(int progress, boolean fromUser) {
        SeekParams params = new SeekParams(this);
        params.progress = progress;
        params.progressFloat = progress;
        params.fromUser = fromUser;
        if (mTicksCount > 1 && getMax() > getMin()) {
            params.thumbPosition = Math.round((progress - getMin()) * (mTicksCount - 1f) / (getMax() - getMin()));
            if (mTickTexts != null && params.thumbPosition < mTickTexts.length) {
                params.tickText = mTickTexts[params.thumbPosition].toString();
            }
        }
        return params;
    }

    public static class Builder {
        private final Context mContext;
        private float mMax = 100;
        private float mMin = 0;
        private float mProgress = 0;

        Builder(Context context) {
            mContext = context;
        }

        public Builder max(float max) {
            mMax = max;
            return this;
        }

        public Builder min(float min) {
            mMin = min;
            return this;
        }

        public Builder progress(float progress) {
            mProgress = progress;
            return this;
        }

        public IndicatorSeekBar build() {
            IndicatorSeekBar seekBar = new IndicatorSeekBar(mContext);
            // Max and min are truncated to whole numbers here and progress is rounded, whereas the
            // library keeps them as floats.
            seekBar.setMax((int) mMax);
            seekBar.setMin((int) mMin);
            seekBar.setProgress(mProgress);
            return seekBar;
        }
    }
}
