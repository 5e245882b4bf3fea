package com.garletia.browser.retroactivity;

import android.content.Context;

/**
 * A touch control driven per pointer: down, move and up carry screen x, y and the pointer id.
 */
public interface MultiTouchLisenter {
    void onKeyDown(Context activity, int x, int y, int pointerId);
    void onKeyMove(Context activity, int x, int y,int pointerId);
    void onKeyUp(Context activity, int x, int y,int pointerId);
    void setChecked(boolean ischeck);
    boolean isChecked();
    boolean isEditMode();
    void setEditMode(boolean ischeck);
    String getName();
}
