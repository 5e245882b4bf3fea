/*
 * Click listener that hides the shared ActionPannal instance for the menu's activity, whichever
 * view was clicked.
 */
package com.garletia.browser.retroactivity.floatmenu;

import android.view.View;

import com.garletia.browser.retroactivity.ActionPannal;

class ActionPanelClickListener implements View.OnClickListener {
    final FloatLogoMenu menu;
    ActionPanelClickListener(FloatLogoMenu menu){
        this.menu = menu;
    }
    @Override
    public void onClick(View v) {
        ActionPannal.getInstance(menu.mActivity).hide();
    }
}
