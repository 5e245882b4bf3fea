package com.garletia.browser.retroactivity;

import android.content.Context;

/**
 * A touch control driven per pointer: down, move and up carry the pointer id and screen x, y.
 */
public interface MultiTouchLisenter {
    void onKeyDown(Context activity, int pointerId, int x, int y);
    void onKeyMove(Context activity, int pointerId, int x, int y);
    void onKeyUp(Context activity, int pointerId, int x, int y);
    void setChecked(boolean ischeck);
    boolean isChecked();
    boolean isEditMode();
    void setEditMode(boolean ischeck);
    String getName();
}
