/*
 * Base for the tabs of an in-game menu dialog. It holds the activity, game id, emulator type, the
 * dialog and a ButtonClickListener through which tabs reach the host. setOnButtonClickListener
 * must be called before any subclass uses the listener, as SaveTab does when it refreshes and
 * saves.
 */
package com.garletia.browser.retroactivity.menutabs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public abstract class SubTab implements View.OnClickListener {

    Activity mActivity;
    String mGameId;
    String mEmuType;
    Dialog mDialog;
    ButtonClickListener mButtonClickListener;

    /**
     * SaveTab checks saveFastSave's result against 1, and it calls getFastSavePath for slots 0 to
     * 49.
     */
    public interface ButtonClickListener {
        void loadFastSave(int index);

        int saveFastSave(int index);

        void onClickSystemMenu();

        void onToggleFastMode(int enable);

        void onToggleSoundEnable(int enable);

        void onToggleViborate(int enable);

        void onSetYaoGanMode(boolean isYaoGan);

        void onRestartClick();

        void onChangeFastLogoStaus(boolean show);

        void onChangeButtonShowStatus(boolean allShow);

        void onChangeVirtualKey();

        void onChangeButtonStyle();

        void onFastSaveSlot();

        void onChangeOrition(int index);

        void onModifyDraw(int key);

        void onScreenShot();

        void reloadCheatFile();

        String getCheatFilePath();

        String getFastSavePath(int index);
    }

    /**
     * The listener is not set here and stays null until setOnButtonClickListener is called.
     */
    public SubTab(Activity activity, String gameid, String eumType) {
        mGameId = gameid;
        mEmuType = eumType;
        mActivity = activity;
    }

    public void setOnButtonClickListener(ButtonClickListener listener) {
        mButtonClickListener = listener;
    }

    public abstract void attachDialog(Dialog dialog);

    public abstract void onTabClick();

    public abstract void findView();

    public abstract void initView();

    public abstract void bindView();
}
