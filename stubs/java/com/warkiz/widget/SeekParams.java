package com.warkiz.widget;

/**
 * Stand-in for the seek bar library's change report: progress, the tick the thumb is nearest to
 * and that tick's text.
 */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;
    public int thumbPosition;
    public String tickText;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
