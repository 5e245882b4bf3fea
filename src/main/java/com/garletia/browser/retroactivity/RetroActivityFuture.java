/*
 * Runs one game session. onCreate reads the emu type and game id from the intent, starts the
 * native engine and applies the stored orientation and vibration. It then shows the ActionPannal
 * gamepad and the floating logo menu, and joins the comment room. Taps in the float row and
 * gamepad input become onDoActions calls. The menu button launches the in-game menu, and
 * onActivityResult applies what it hands back to the pannal, the orientation and the float logo.
 * Room joins and closes all queue on one single-thread executor. onDestroy unregisters the
 * receivers, closes the room and resets the statics that game screens share.
 */
package com.garletia.browser.retroactivity;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.garletia.R;
import com.garletia.browser.retroactivity.datas.ActionUtil;
import com.garletia.browser.retroactivity.datas.ButtonData;
import com.garletia.browser.retroactivity.datas.FastSaveData;
import com.garletia.browser.retroactivity.floatmenu.FloatItem;
import com.garletia.browser.retroactivity.floatmenu.FloatLogoMenu;
import com.garletia.browser.retroactivity.menutabs.ZsTab;
import com.garletia.browser.retroactivity.receiver.BluetoothMonitorReceiver;
import com.garletia.browser.retroactivity.utils.Hash;
import com.garletia.browser.retroactivity.utils.LogUtil;
import com.garletia.browser.retroactivity.utils.MKUtils;
import com.garletia.browser.retroactivity.utils.Utils;

import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import standin.engine.NativeEngine;

/**
 * The game screen: the engine draws the game, and this screen lays the on-screen gamepad, the
 * floating logo menu and the live comments over it, opens the in-game menu and applies what the
 * menu, the layout editor and the theme picker hand back.
 */
public class RetroActivityFuture extends RetroActivityCommon implements ButtonData.EmuButtonInteface {
    String mEmuType;
    /**
     * Identifies the game to the native engine, the saved combo buttons and the comment room;
     * onCreate fills it in when the intent leaves it empty.
     */
    String mGameId;
    ActionPannal mActionPannal;
    FloatLogoMenu mFloatLogoMenu;
    /**
     * Mirrors whether the float logo is on screen; applyFloatLogoShow compares the stored setting
     * with it, so show or hide runs only on a change.
     */
    boolean mIsFloatLogoShow;
    /**
     * The sound state last sent to the engine, by the float row or the in-game menu.
     */
    static int mIsSoundEnabled = 1;
    /**
     * The last speed value picked in the float row; both the float menu and the in-game menu read
     * it so they open with the current speed.
     */
    int mFastStatus = 0;
    /**
     * A single thread for every room join and close, so they run in the order they were submitted
     * and never at the same time.
     */
    ExecutorService mDanMuThread = Executors.newSingleThreadExecutor();
    BluetoothMonitorReceiver mBluetoothReceiver = new BluetoothMonitorReceiver();
    /**
     * A broadcast with the end_process action closes this game screen.
     */
    BroadcastReceiver mEndProcessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEmuType = getIntent().getStringExtra("emutype");
        mGameId = getIntent().getStringExtra("gameId");
        // A missing or empty gameId is replaced by the MD5 of the customgame extra; if the MD5
        // algorithm is unavailable, the emu type serves as the id.
        if (mGameId == null || mGameId.length() == 0) {
            try {
                mGameId = Hash.md5(getIntent().getStringExtra("customgame"));
            } catch (NoSuchAlgorithmException e) {
                mGameId = mEmuType;
            }
        }
        // The native side starts the game from the same extras.
        NativeEngine.start(getIntent().getStringExtra("DATADIR"), mGameId);
        // Orientation and vibration come from the stored settings and are applied before any view
        // is set.
        MKUtils settings = MKUtils.getInstance(this);
        setCustomScreenOrientation(this, settings.getOritation(mEmuType));
        Utils.setVibrateStatus(settings.getViborate());
        // The activity's own content is an empty view; the gamepad is shown through ActionPannal.
        setContentView(new View(this));

        // The pannal comes from a static that letGoOfGameState clears, and it is shown before the
        // buttons are laid into it.
        mActionPannal = ActionPannal.getInstance(this);
        mActionPannal.show();
        layButtons();

        // showFloatLogoMenu ends by showing the logo, so the flag is set to true to match;
        // applyFloatLogoShow then hides the logo if the stored setting is off.
        showFloatLogoMenu();
        mIsFloatLogoShow = true;
        applyFloatLogoShow();

        // Bond-state changes and disconnects of Bluetooth devices go to the Bluetooth receiver.
        IntentFilter bluetoothFilter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        bluetoothFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(mBluetoothReceiver, bluetoothFilter);
        // From Android 13 the RECEIVER_NOT_EXPORTED flag keeps end_process broadcasts from other
        // apps out; older releases take the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mEndProcessReceiver, new IntentFilter("end_process"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mEndProcessReceiver, new IntentFilter("end_process"));
        }
        applyDanMuShow();
    }

    /**
     * The emu type's layout in the stored orientation, then the game's saved combo buttons.
     */
    void layButtons() {
        // Runs again after the menu changes orientation, so the layout matches the new screen.
        mActionPannal.setEmuType(mEmuType, mGameId, this);
        mActionPannal.setExtraDatas(ZsTab.getZsArrayList(getPackageName(), mGameId, false));
    }

    void showFloatLogoMenu() {
        // One bitmap serves as logo, leftLogo and rightLogo alike.
        Bitmap logo = bitmap(R.drawable.menu);
        // The order in which items are added fixes the indexes that onFloatItemClick switches on,
        // 0 to 4 from the first item to the last.
        mFloatLogoMenu = new FloatLogoMenu.Builder()
                .withActivity(this)
                .setEmuType(mEmuType)
                .logo(logo).leftLogo(logo).rightLogo(logo)
                .addFloatItem(new FloatItem("速度", 0xFFFFFFFF, bitmap(R.drawable.arrow)))
                .addFloatItem(new FloatItem("快存", 0xFFFFFFFF, bitmap(R.drawable.nav_dutton_added)))
                .addFloatItem(new FloatItem("快读", 0xFFFFFFFF, bitmap(R.drawable.arrow)))
                .addFloatItem(new FloatItem("声音", 0xFFFFFFFF, bitmap(R.drawable.f_sound_on)))
                .addFloatItem(new FloatItem("弹幕", 0xFFFFFFFF, bitmap(R.drawable.f_danmu_on)))
                .setOnMenuItemClickListener(new FloatLogoMenu.OnMenuClickListener() {
                    @Override
                    public void onItemClick(int index, String title, int value) {
                        // The title is ignored; dispatch goes by index alone.
                        onFloatItemClick(index, value);
                    }

                    @Override
                    public void dismiss() {
                    }
                })
                .setOpenMenuListener(new FloatLogoMenu.OnOpenMenuListener() {
                    @Override
                    public int getIsSoundOpen() {
                        // The float menu asks these callbacks for the current states. Sound and
                        // speed come from the fields, while danmu is read from the stored setting.
                        return mIsSoundEnabled;
                    }

                    @Override
                    public int getAccelerateStatus() {
                        return mFastStatus;
                    }

                    @Override
                    public int getDanMuStatus() {
                        return MKUtils.getInstance(RetroActivityFuture.this).getDanMuShow();
                    }
                })
                .show();
    }

    Bitmap bitmap(int resId) {
        // Drawable resources are turned into bitmaps for the logo and the FloatItem icons.
        return Utils.drawable2Bitmap(getResources().getDrawable(resId));
    }

    /**
     * 0 speed, 1 quick save to slot 0, 2 quick load of the newest save, 3 sound (2 = on), 4 danmu.
     */
    void onFloatItemClick(int index, int value) {
        if (index == 0) {
            // The picked speed value is stored for the menus and sent to the engine unchanged.
            mFastStatus = value;
            onDoActions(DialogActivity.ACTIONS_TOGGLE_FAST_MODE, value);
        } else if (index == 1) {
            DialogActivity.doFastSaveAction(this);
        } else if (index == 2) {
            FastSaveData newest = DialogActivity.fastReadData();
            // With no newest save returned, nothing is loaded.
            if (newest != null) {
                DialogActivity.loadFastSaveBySlot(newest.index);
            }
        } else if (index == 3) {
            // The float row reports 2 for on, but the engine takes 1 or 0: a value of 2 becomes 1
            // and any other value, such as 1, becomes 0.
            mIsSoundEnabled = value == 2 ? 1 : 0;
            onDoActions(DialogActivity.ACTIONS_TOGGLE_SOUND_ENABLE, mIsSoundEnabled);
        } else if (index == 4) {
            // The setting is stored first because applyDanMuShow reads it to choose between
            // joining and closing.
            MKUtils.getInstance(this).setDanMuShow(value);
            applyDanMuShow();
        }
    }

    /**
     * Called by ActionUtil's timer thread with the held buttons' mask.
     */
    @Override
    public void onAction(int x) {
        // The held-button mask goes to the engine as one key event.
        onDoActions(DialogActivity.ACTION_SEND_KEYEVENT, x);
    }

    /**
     * The menu button opens the in-game menu once, whatever else is held; held buttons are let go.
     */
    @Override
    public void onMenuButton() {
        // Clearing before the launch leaves no held mask in ActionUtil while the menu covers the
        // game.
        ActionUtil.getInstance().clear();
        showMenu();
    }

    void showMenu() {
        MKUtils settings = MKUtils.getInstance(this);
        // Sound and speed come from the live fields and everything else from MKUtils, so the menu
        // opens showing the current state.
        DialogActivity.launch(this, mIsSoundEnabled, mFastStatus, settings.getViborate(), settings.getChangeDraw(),
                settings.getOritation(mEmuType), settings.getIsButtonShow(), mGameId, mEmuType);
    }

    void applyFloatLogoShow() {
        boolean isShow = MKUtils.getInstance(this).getFloatLogoIsShow();
        if (isShow != mIsFloatLogoShow) {
            mIsFloatLogoShow = isShow;
            if (isShow) {
                mFloatLogoMenu.show();
            } else {
                mFloatLogoMenu.hide();
            }
        }
    }

    /**
     * connectBlocking waits for the handshake, so the room is joined off the main thread, on one
     * thread per game: joins and closes run in turn and never overlap.
     */
    void applyDanMuShow() {
        // Only a stored value of 1 joins the room; any other value queues a close.
        if (MKUtils.getInstance(this).getDanMuShow() == 1) {
            mDanMuThread.execute(new Runnable() {
                @Override
                public void run() {
                    // The game id is used as the room to join.
                    mActionPannal.connectRom(mGameId);
                }
            });
        } else {
            closeDanMu();
        }
    }

    void closeDanMu() {
        // Queued behind any pending join on the same thread, so a close never overtakes an earlier
        // join.
        mDanMuThread.execute(new Runnable() {
            @Override
            public void run() {
                mActionPannal.closeRom();
            }
        });
    }

    /**
     * The game-side screens share ActionPannal's, MKUtils' and ActionUtil's statics, which live one
     * game long: the game's end lets them go, so the next game starts afresh.
     */
    static void letGoOfGameState() {
        // ActionPannal and MKUtils are held in statics; nulling them drops this game's objects.
        ActionPannal.mGlobalPannel = null;
        MKUtils.mkUtils = null;
        ActionUtil.getInstance().clear();
        // Sound goes back to the field's initial value, 1, as for a fresh start.
        mIsSoundEnabled = 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024) {
            // The float logo and danmu are re-applied before the null check, so settings changed
            // in the menu take effect even when it returns no data.
            applyFloatLogoShow();
            applyDanMuShow();
            if (data == null) {
                return;
            }
            // A value of 1 under RESULT_EDITKEY switches the pad into layout editing.
            if (data.getIntExtra(DialogActivity.RESULT_EDITKEY, 0) == 1) {
                mActionPannal.setEditMode(this, true, mEmuType);
            }
            // hasExtra is checked first so an absent key cannot fall back to orientation 0; the
            // buttons are laid out again for the new orientation.
            if (data.hasExtra(DialogActivity.RESULT_SETORITATION)) {
                setCustomScreenOrientation(this, data.getIntExtra(DialogActivity.RESULT_SETORITATION, 0));
                layButtons();
            }
            if (data.getIntExtra(DialogActivity.RESULT_BUTTONSTYLE, 0) == 1) {
                // Opens the theme picker; the 1026 branch below applies the theme index it hands
                // back.
                ButtonStyleActivity.launch(this, mEmuType);
            }
            if (data.hasExtra(DialogActivity.RESULT_YAOGANMODE)) {
                // setYaoGanMode receives true only for 1; any other value gives false.
                mActionPannal.setYaoGanMode(data.getIntExtra(DialogActivity.RESULT_YAOGANMODE, 0) == 1);
            }
        } else if (requestCode == 1026 && data != null && data.hasExtra(ButtonStyleActivity.EXTRA_THEME_INDEX)) {
            // Only a result that carries a theme index changes the theme.
            mActionPannal.setTheme(data.getIntExtra(ButtonStyleActivity.EXTRA_THEME_INDEX, 0));
        }
    }

    @Override
    protected void onDestroy() {
        LogUtil.i("RetroActivityFuture", "end of game " + mGameId);
        // Both receivers were registered in onCreate, so both are unregistered here.
        unregisterReceiver(mBluetoothReceiver);
        unregisterReceiver(mEndProcessReceiver);
        closeDanMu();
        // shutdown refuses new tasks but still runs the close already queued, so the room is left
        // after any pending join has finished.
        mDanMuThread.shutdown();
        mFloatLogoMenu.destroyFloat();
        // Shared statics are reset only after the pannal's close has been queued.
        letGoOfGameState();
        super.onDestroy();
    }
}
