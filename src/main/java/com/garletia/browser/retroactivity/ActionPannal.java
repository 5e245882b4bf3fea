/*
 * Builds a full-screen overlay window over an Android Activity and routes in-game control and
 * editing commands to it. The window stacks a scrolling danmu layer (DanMuFun) under an on-screen
 * control layer (ControlView). One process-wide instance from getInstance holds the window, both
 * views and a websocket. show() must run before any method that touches mControlView or mDanMuFun,
 * because both are created there. setEmuType loads or builds a per-emulator button layout from
 * MKUtils storage and shows its portrait or landscape half, and setEditMode(false) writes the
 * edited half back. Editing methods act on the selected button, or on every button when none is
 * selected, then ask for a redraw.
 */
package com.garletia.browser.retroactivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garletia.browser.retroactivity.danmu.DanMuFun;
import com.garletia.browser.retroactivity.datas.ActionUtil;
import com.garletia.browser.retroactivity.datas.ButtonData;
import com.garletia.browser.retroactivity.datas.HVData;
import com.garletia.browser.retroactivity.datas.ZsData;
import com.garletia.browser.retroactivity.overlays.ButtonConfig;
import com.garletia.browser.retroactivity.utils.DipPxUtils;
import com.garletia.browser.retroactivity.utils.JWebSocketClient;
import com.garletia.browser.retroactivity.utils.LogUtil;
import com.garletia.browser.retroactivity.utils.MKUtils;
import com.garletia.browser.retroactivity.utils.Utils;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;

public class ActionPannal {
    /**
     * Shared instance created lazily by getInstance; it stays bound to the first Activity passed
     * in.
     */
    static ActionPannal mGlobalPannel;

    private Activity mActivity;
    private WindowManager wManager;
    private WindowManager.LayoutParams wmParams;
    /**
     * Created in show(); every method that dereferences it needs show() to have run first.
     */
    ControlView mControlView;
    FrameLayout mListentView;
    String mEmuType;
    private int mStatusBarHeight;
    private DanMuFun mDanMuFun;
    HashMap<Integer, MultiTouchLisenter> mTouchHashMap = new HashMap<>();
    ButtonData.EmuButtonInteface mInteface;

    /**
     * Sits outside the 0 to 15 joypad range below, so it cannot clash with a real button id.
     */
    public static int RETRO_DEVICE_ID_JOYPAD_MENU = 101;

    /**
     * The ids 0 to 15 follow the libretro RETRO_DEVICE_ID_JOYPAD_* numbering, from B = 0 through
     * R3 = 15.
     */
    public static int RETRO_DEVICE_ID_JOYPAD_B = 0;
    public static int RETRO_DEVICE_ID_JOYPAD_Y = 1;
    public static int RETRO_DEVICE_ID_JOYPAD_SELECT = 2;
    public static int RETRO_DEVICE_ID_JOYPAD_START = 3;
    public static int RETRO_DEVICE_ID_JOYPAD_UP = 4;
    public static int RETRO_DEVICE_ID_JOYPAD_DOWN = 5;
    public static int RETRO_DEVICE_ID_JOYPAD_LEFT = 6;
    public static int RETRO_DEVICE_ID_JOYPAD_RIGHT = 7;
    public static int RETRO_DEVICE_ID_JOYPAD_A = 8;
    public static int RETRO_DEVICE_ID_JOYPAD_X = 9;
    public static int RETRO_DEVICE_ID_JOYPAD_L = 10;
    public static int RETRO_DEVICE_ID_JOYPAD_R = 11;
    public static int RETRO_DEVICE_ID_JOYPAD_L2 = 12;
    public static int RETRO_DEVICE_ID_JOYPAD_R2 = 13;
    public static int RETRO_DEVICE_ID_JOYPAD_L3 = 14;
    public static int RETRO_DEVICE_ID_JOYPAD_R3 = 15;


    /**
     * The check is not synchronized. A later call with another Activity still returns the panel
     * built for the first one.
     */
    public static ActionPannal getInstance(Activity context) {
        if (mGlobalPannel == null) {
            mGlobalPannel = new ActionPannal(context);
        }
        return mGlobalPannel;
    }

    /**
     * Only prepares the window parameters; no view is attached until show() is called.
     */
    public ActionPannal(Activity context) {
        mActivity = context;
        initFloatWindow();
    }

    /**
     * eventView is ignored; the event goes straight to the control layer, so show() must have run.
     */
    boolean onTouchEvent(View eventView, MotionEvent event) {
        return mControlView.onTouchEvent(event);
    }

    private void initFloatWindow() {
        wmParams = new WindowManager.LayoutParams();
        // With an Activity, the window is an ordinary application window added through that
        // activity's own WindowManager.
        if (mActivity instanceof Activity) {
            wManager = mActivity.getWindowManager();
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            wManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
        }


        mStatusBarHeight = DipPxUtils.dip2px(mActivity, 25.0F);
        wmParams.format = PixelFormat.RGBA_8888;
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        // FLAG_NOT_FOCUSABLE keeps key input going to the activity underneath. The other two flags
        // let the overlay cover the whole screen, including the status bar area.
        wmParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.x = 0;
        wmParams.y = 0;
        wmParams.alpha = 1;
        // MATCH_PARENT in both directions, with x and y at 0, makes the overlay exactly cover the
        // display.
        wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmParams.height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * Only hides the container; the window stays added to the WindowManager.
     */
    public void hide() {
        mListentView.setVisibility(View.GONE);
    }

    /**
     * Each call adds a new window with fresh views and repoints mListentView to it. A container
     * added by an earlier call stays attached.
     */
    public void show() {
        FrameLayout viewGroup = new FrameLayout(mActivity);
        // 0xff0000 read as ARGB has an alpha byte of 0x00, so the background is fully transparent
        // and the game shows through.
        viewGroup.setBackgroundColor(0xff0000);

        wManager.addView(viewGroup, wmParams);
        // Reads the stored theme, falling back to THEME_GOLD.
        int theme = MKUtils.getInstance(mActivity).getTheme(ControlView.THEME_GOLD);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mControlView = new ControlView(mActivity, theme);
        mDanMuFun = new DanMuFun(mActivity);
        // The danmu layer is added first and the controls second. The controls therefore draw on
        // top and receive touches before the danmu layer.
        viewGroup.addView(mDanMuFun, params);
        viewGroup.addView(mControlView, params);
        mListentView = viewGroup;
    }

    String _currentRom;
    JWebSocketClient mWebSocketClient;

    /**
     * No-op when the name is null, or when the same ROM already has a client. A different ROM
     * closes the old socket first. The same name with a null client, as after closeRom,
     * reconnects.
     */
    void connectRom(String romName) {
        if (romName == null) {
            return;
        }
        if (_currentRom != null) {
            if (_currentRom.equals(romName) && mWebSocketClient != null) {
                return;
            } else if (!_currentRom.equals(romName)) {
                closeRom();
            }
        }

        URI _httpAddress = URI.create("ws://" + MKUtils.getInstance(mActivity).getDanMuServer() + "/ws/api/" + romName + "/");
        mWebSocketClient = new JWebSocketClient(_httpAddress) {
            @Override
            public void onMessage(String message) {
                // Each message must be a JSON object with a string "message" field. That field is
                // decoded by Utils.decode and then pushed to the danmu layer.
                JsonObject res = JsonParser.parseString(message).getAsJsonObject();
                String msg = res.get("message").getAsString();
                LogUtil.e("star", "sssssssssssssssssss:" + msg);
                LogUtil.e("JWebSClientService", Utils.decode(msg));
                addDanMu(Utils.decode(msg));
            }
        };

        try {
            // connectBlocking holds the calling thread until the handshake finishes. Only a
            // connect that succeeds records the name, so a failed or interrupted one is tried
            // again on the next call.
            if (mWebSocketClient.connectBlocking()) {
                _currentRom = romName;
            }
            // Logged whether or not connectBlocking succeeded.
            LogUtil.e("star", "sssssssssssssssssss:" + "创建websocket");
        } catch (InterruptedException e) {
            e.printStackTrace();
            LogUtil.e("star", "sssssssssssssssssss:" + "创建websocket" + e.toString());
        }
    }

    /**
     * Leaves _currentRom set, so a later connectRom with the same name sees a null client and
     * connects again.
     */
    void closeRom() {
        if (mWebSocketClient != null) {
            mWebSocketClient.close();
            mWebSocketClient = null;
        }
    }

    /**
     * Depends on mDanMuFun from show().
     */
    public void addDanMu(String danmu) {
        mDanMuFun.addDanMu(danmu);
    }

    public void setTheme(int theme) {
        mControlView.setTheme(theme);
    }

    /**
     * Loads the saved layout for emuType, or builds the default and stores it so the next call
     * finds it. Then it shows the half that matches the stored orientation:
     * FRONTEND_ORIENTATION_90 (1) means vData, anything else means hData.
     */
    public void setEmuType(String emuType, String romName, ButtonData.EmuButtonInteface inteface) {
        mEmuType = emuType;
        mInteface = inteface;
        HVData data = MKUtils.getInstance(mActivity).getEmuPosition(emuType);
        mControlView.clearAllView();
        int oritation = MKUtils.getInstance(mActivity).getOritation(emuType);

        // When Utils.isConnectBlueShouBing() is true, the buttons are hidden whatever the stored
        // preference says.
        boolean isButtonShow = Utils.isConnectBlueShouBing() ? false : MKUtils.getInstance(mActivity).getIsButtonShow();
        boolean isExist = true;
        // First use of this emuType: the default layout is built and then stored, so later calls
        // and setEditMode(false) find saved data.
        if (data == null) {
            data = getDeafultConfig(emuType, null, inteface);
            isExist = false;
        }
        if (!isExist) {
            MKUtils.getInstance(mActivity).setEmuPosition(emuType, data);
        }

        ArrayList<ButtonData> oButtons;
        if (oritation == RetroActivityCommon.FRONTEND_ORIENTATION_90) {
            oButtons = data.vData;
        } else {
            oButtons = data.hData;
        }
        // Each button in the chosen half is bound to the callback passed in this call. The other
        // half is left as it is.
        for (ButtonData button : oButtons) {
            button.setActionInteface(inteface);
        }

        mControlView.setButtonVisiable(isButtonShow);
        mControlView.setCurrentOritation(oritation, romName);
        // Visibility and orientation are set before the data, so the control layer has them when
        // it receives the buttons.
        mControlView.setDatas(oButtons);
    }

    public void setDanMuFontSize(int size) {
        mDanMuFun.setFontSize(size);
    }

    public void setDanMuNoAlpha(int value) {
        mDanMuFun.setNoAlpha(value);
    }

    /**
     * Clears the current extra buttons first. Then only the half of each ZsData that matches the
     * control layer's orientation is bound to the stored callback.
     */
    public void setExtraDatas(ArrayList<ZsData> datas) {
        mControlView.clearExraAllView();
        int oritation = mControlView.getCurrentOritation();
        for (ZsData zsData : datas) {
            if (oritation == RetroActivityCommon.FRONTEND_ORIENTATION_90) {
                zsData.vData.setActionInteface(mInteface);
            } else {
                zsData.hData.setActionInteface(mInteface);
            }
        }
        mControlView.setExtraData(datas);
    }

    /**
     * The visibility change is persisted immediately through saveExtraData.
     */
    public void setZsDataVisiable(ZsData data) {
        mControlView.setZsDataVisiable(data);
        saveExtraData();
    }


    /**
     * Stores the preference first, so the next setEmuType uses it too.
     */
    public void setButtonVisiable(boolean visiable) {
        MKUtils.getInstance(mActivity).setIsButtonShow(visiable);
        mControlView.setButtonVisiable(visiable);
    }

    /**
     * Builds a fresh default layout without storing it. Extra buttons are kept but their positions
     * are rebuilt by buildPosition. Edit mode is switched on, so the result is saved only when
     * setEditMode(false) later writes it back.
     */
    public void resetToDefault() {
        int oritation = MKUtils.getInstance(mActivity).getOritation(mEmuType);
        HVData data = getDeafultConfig(mEmuType, null, mInteface);
        ArrayList<ButtonData> oButtons;
        if (oritation == RetroActivityCommon.FRONTEND_ORIENTATION_90) {
            oButtons = data.vData;
        } else {
            oButtons = data.hData;
        }
        for (ButtonData button : oButtons) {
            button.setActionInteface(mInteface);
        }

        ArrayList<ZsData> extraDatas = mControlView.getExtraDatas();
        for (ZsData zsData : extraDatas) {
            zsData.buildPosition(mActivity);
            ButtonData button = mControlView.getButtonData(zsData);
            button.setActionInteface(mInteface);
        }

        mControlView.setDatas(oButtons);
        mControlView.setExtraData(extraDatas);
        mControlView.setEditMode(true);
    }

    /**
     * Maps an emuType to its ButtonConfig builder. "ss" and "ss2" share configSS. A type no branch
     * lists returns oData unchanged, which is null for the null every caller here passes. small
     * and big come from the display size, so the result does not depend on the current rotation.
     * Example: 1080x2340 gives small 1080 and big 2340.
     */
    private HVData getDeafultConfig(String emuType, HVData oData, ButtonData.EmuButtonInteface inteface) {
        boolean isYaogan = MKUtils.getInstance(mActivity).getIsYaoGanMode();

        Point point = new Point();
        Display localDisplay = mActivity.getWindowManager().getDefaultDisplay();
        localDisplay.getSize(point);
        int width = point.x;
        int height = point.y;
        int small = Math.min(width, height);
        int big = Math.max(width, height);


        if ("3do".equals(emuType)) {
            if (oData == null) {
                oData = ButtonConfig.config3Do(mActivity, small, big, inteface, isYaogan);
            }
        } else if ("nes".equals(emuType)) {
            if (oData == null) {
                oData = ButtonConfig.configNes(mActivity, small, big, inteface, isYaogan);
            }
        } else if ("gba".equals(emuType)) {
            if (oData == null) {
                oData = ButtonConfig.configGba(mActivity, small, big, inteface, isYaogan);
            }
        } else if ("gbc".equals(emuType)) {
            if (oData == null) {
                oData = ButtonConfig.configGbc(mActivity, small, big, inteface, isYaogan);
            }
        } else if ("dc".equals(emuType)) {
            if (oData == null) {
                oData = ButtonConfig.configDc(mActivity, small, big, inteface, isYaogan);
            }
        } else if ("mame".equals(emuType)) {
            if (oData == null) {
                oData = ButtonConfig.configMame(mActivity, small, big, inteface, isYaogan);
            }
        } else if ("md".equals(emuType)) {
            if (oData == null) {
                oData = ButtonConfig.configMd(mActivity, small, big, inteface, isYaogan);
            }
        } else if ("n64".equals(emuType)) {
            if (oData == null) {
                oData = ButtonConfig.configN64(mActivity, small, big, inteface, isYaogan);
            }
        } else if ("nds".equals(emuType)) {
            if (oData == null) {
                oData = ButtonConfig.configNds(mActivity, small, big, inteface, isYaogan);
            }
        } else if ("ngp".equals(emuType)) {
            if (oData == null) {
                oData = ButtonConfig.configNgp(mActivity, small, big, inteface, isYaogan);
            }
        } else if ("ons".equals(emuType)) {
            if (oData == null) {
                oData = ButtonConfig.configOns(mActivity, small, big, inteface, isYaogan);
            }
        } else if ("pce".equals(emuType)) {
            if (oData == null) {
                oData = ButtonConfig.configPce(mActivity, small, big, inteface, isYaogan);
            }
        } else if ("ps".equals(emuType)) {
            if (oData == null) {
                oData = ButtonConfig.configPs(mActivity, small, big, inteface, isYaogan);
            }
        } else if ("psp".equals(emuType)) {
            if (oData == null) {
                oData = ButtonConfig.configPsp(mActivity, small, big, inteface, isYaogan);
            }
        } else if ("sfc".equals(emuType)) {
            if (oData == null) {
                oData = ButtonConfig.configSfc(mActivity, small, big, inteface, isYaogan);
            }
        } else if ("ss".equals(emuType)) {
            if (oData == null) {
                oData = ButtonConfig.configSS(mActivity, small, big, inteface, isYaogan);
            }
        } else if ("ss2".equals(emuType)) {
            if (oData == null) {
                oData = ButtonConfig.configSS(mActivity, small, big, inteface, isYaogan);
            }
        } else if ("wsc".equals(emuType)) {
            if (oData == null) {
                oData = ButtonConfig.configWsc(mActivity, small, big, inteface, isYaogan);
            }
        } else if ("neogeocd".equals(emuType)) {
            if (oData == null) {
                oData = ButtonConfig.configNeo(mActivity, small, big, inteface, isYaogan);
            }
        }
        return oData;
    }

    /**
     * Returns the system status_bar_height in pixels, or -1 when that resource id is not found.
     */
    int getStatusBarHeight() {
        int result = 0;
        int resID = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resID > 0) {
            result = mActivity.getResources().getDimensionPixelSize(resID);
        } else {
            result = -1;
        }
        return result;

    }

    public void setYaoGanMode(boolean isOpen) {
        mControlView.setYaoGanMode(isOpen);
    }

    /**
     * Reports padding as a fraction of the button radius, the inverse of doButtonRange. Example:
     * padding 30 on radius 100 gives 0.3. A selected normal button wins over a selected extra, and
     * 0 is returned when nothing is selected.
     */
    public double getButtonRangeProgress() {
        ButtonData selectOne = mControlView.getSelectOne();
        ZsData selectExtra = mControlView.getExtraSelectOne();
        if (selectOne == null && selectExtra == null) {
            return 0;
        } else {
            if (selectOne != null) {
                return selectOne.padding / selectOne.getRealWRadius();
            } else if (selectExtra != null) {
                ButtonData button = mControlView.getButtonData(selectExtra);
                return button.padding / button.getRealWRadius();
            } else {
                return 0;
            }
        }
    }

    /**
     * With no selection, the new range is applied to every normal and extra button; otherwise only
     * to the selected one.
     */
    public void doButtonRange(double percent) {
        ButtonData selectOne = mControlView.getSelectOne();
        ZsData selectExtra = mControlView.getExtraSelectOne();

        if (selectOne == null && selectExtra == null) {
            for (ButtonData data : mControlView.getDatas()) {
                doButtonRange(data, percent);
            }
            for (ZsData data : mControlView.getExtraDatas()) {
                doButtonRange(mControlView.getButtonData(data), percent);
            }
        } else {
            if (selectOne != null) {
                doButtonRange(selectOne, percent);
            } else {
                if (selectExtra != null) {
                    doButtonRange(mControlView.getButtonData(selectExtra), percent);
                }
            }
        }
        mControlView.postInvalidate();
    }

    void doButtonRange(ButtonData data, double percent) {
        // Example: percent 0.3 on a radius of 100 sets padding to 30.
        data.padding = percent * data.getRealWRadius();
    }

    /**
     * Raises alpha by 0.1, but refuses a step that would pass 1, leaving the value unchanged.
     * Example: 0.8 becomes 0.9.
     */
    void doBiggerAlpha(ButtonData data) {
        double alpha = data.alphaMutiple + 0.1;
        if (alpha <= 1) {
            data.alphaMutiple = alpha;
        }
    }

    /**
     * Mirror of doBiggerAlpha with a floor of 0.1, so a button never becomes invisible by this
     * step.
     */
    void doSmallerAlpha(ButtonData data) {
        double alpha = data.alphaMutiple - 0.1;
        if (alpha >= 0.1) {
            data.alphaMutiple = alpha;
        }
    }

    public void biggerAlpha() {
        ButtonData selectOne = mControlView.getSelectOne();
        ZsData selectExtra = mControlView.getExtraSelectOne();

        if (selectOne == null && selectExtra == null) {
            for (ButtonData data : mControlView.getDatas()) {
                doBiggerAlpha(data);
            }
            for (ZsData data : mControlView.getExtraDatas()) {
                doBiggerAlpha(mControlView.getButtonData(data));
            }
        } else {
            if (selectOne != null) {
                doBiggerAlpha(selectOne);
            } else {
                if (selectExtra != null) {
                    doBiggerAlpha(mControlView.getButtonData(selectExtra));
                }
            }
        }
        mControlView.postInvalidate();
    }

    /**
     * In the else branch selectOne is null only if selectExtra is not, because of the outer test,
     * so getButtonData gets a selection.
     */
    public void smallerAlpha() {
        ButtonData selectOne = mControlView.getSelectOne();
        ZsData selectExtra = mControlView.getExtraSelectOne();

        if (selectOne == null && selectExtra == null) {
            for (ButtonData data : mControlView.getDatas()) {
                doSmallerAlpha(data);
            }
            for (ZsData data : mControlView.getExtraDatas()) {
                doSmallerAlpha(mControlView.getButtonData(data));
            }

        } else {
            if (selectOne != null) {
                doSmallerAlpha(selectOne);
            } else {
                doSmallerAlpha(mControlView.getButtonData(selectExtra));
            }
        }
        mControlView.postInvalidate();
    }


    /**
     * Size multiple moves in 0.1 steps within 0.1 to 2. A step past the limit is skipped. Example:
     * 1.95 would become 2.05, so it stays 1.95.
     */
    void doBiggerSize(ButtonData data) {
        double size = data.sizeMutiple + 0.1;
        if (size <= 2) {
            data.sizeMutiple = size;
        }
    }

    void doSmallSize(ButtonData data) {
        double size = data.sizeMutiple - 0.1;
        if (size >= 0.1) {
            data.sizeMutiple = size;
        }
    }

    /**
     * False when nothing is selected. Otherwise true only for BUTTON_TYPE_NORMAL, checking the
     * selected normal button before the selected extra.
     */
    public boolean isNormalData() {
        ButtonData selectOne = mControlView.getSelectOne();
        ZsData selectExtra = mControlView.getExtraSelectOne();
        if (selectOne == null && selectExtra == null) {
            return false;
        } else {
            if (selectOne != null) {
                return selectOne.buttonType == ButtonData.BUTTON_TYPE_NORMAL;
            } else {
                return mControlView.getButtonData(selectExtra).buttonType == ButtonData.BUTTON_TYPE_NORMAL;
            }
        }
    }

    /**
     * Turbo is only set on a selected normal button; other types and an empty selection are
     * ignored.
     */
    public void setIsTurbo(boolean isTurbo) {
        if (!isNormalData()) {
            return;
        }
        ButtonData selectOne = mControlView.getSelectOne();
        ZsData selectExtra = mControlView.getExtraSelectOne();

        if (selectOne != null) {
            selectOne.isTurbo = isTurbo;
        } else {
            mControlView.getButtonData(selectExtra).isTurbo = isTurbo;
        }
        mControlView.postInvalidate();
    }

    /**
     * Looks only at the selected normal button, so a selected extra button never counts as
     * directional.
     */
    public boolean isDirectData() {
        ButtonData selectOne = mControlView.getSelectOne();
        if (selectOne == null) {
            return false;
        } else if (selectOne.buttonType == ButtonData.BUTTON_TYPE_ROCKER
                || selectOne.buttonType == ButtonData.BUTTON_TYPE_DIRECT_FOUR
                || selectOne.buttonType == ButtonData.BUTTON_TYPE_DIRECT) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Overwrites the button type with the given direction value, but only when the selection is
     * already a rocker or directional pad.
     */
    public void setDirection(int direction) {
        if (!isDirectData()) {
            return;
        }
        ButtonData selectOne = mControlView.getSelectOne();
        selectOne.buttonType = direction;
        mControlView.postInvalidate();
    }

    public void biggerSize() {
        ButtonData selectOne = mControlView.getSelectOne();
        ZsData selectExtra = mControlView.getExtraSelectOne();

        if (selectOne == null && selectExtra == null) {
            for (ButtonData data : mControlView.getDatas()) {
                doBiggerSize(data);
            }
            for (ZsData data : mControlView.getExtraDatas()) {
                doBiggerSize(mControlView.getButtonData(data));
            }

        } else {
            if (selectOne != null) {
                doBiggerSize(selectOne);
            } else {
                doBiggerSize(mControlView.getButtonData(selectExtra));
            }
        }
        mControlView.postInvalidate();
    }

    public void smallerSize() {
        ButtonData selectOne = mControlView.getSelectOne();
        ZsData selectExtra = mControlView.getExtraSelectOne();

        if (selectOne == null && selectExtra == null) {
            for (ButtonData data : mControlView.getDatas()) {
                doSmallSize(data);
            }
            for (ZsData data : mControlView.getExtraDatas()) {
                doSmallSize(mControlView.getButtonData(data));
            }

        } else {
            if (selectOne != null) {
                doSmallSize(selectOne);
            } else {
                doSmallSize(mControlView.getButtonData(selectExtra));
            }
        }
        mControlView.postInvalidate();
    }

    /**
     * Turning edit mode on opens the editor screen. Turning it off stores the current buttons into
     * the half of the saved layout that matches the orientation, and then saves extras. This
     * relies on setEmuType having already stored a layout for emuType. The orientation is read for
     * mEmuType, while the layout is read and written for the emuType argument.
     */
    public void setEditMode(Activity thiz, boolean isEdit, String emuType) {
        mControlView.setEditMode(isEdit);
        if (isEdit) {
            EditKeyActivity.launch(thiz, emuType);
        } else {
            ActionUtil.getInstance().clear();
            int oritation = MKUtils.getInstance(mActivity).getOritation(mEmuType);
            HVData data = MKUtils.getInstance(mActivity).getEmuPosition(emuType);
            if (oritation == RetroActivityCommon.FRONTEND_ORIENTATION_90) {
                data.vData = mControlView.getDatas();
            } else {
                data.hData = mControlView.getDatas();
            }
            MKUtils.getInstance(mActivity).setEmuPosition(emuType, data);
            saveExtraData();
        }
    }

    public void saveExtraData() {
        mControlView.saveExtraData();
    }

    /**
     * The removal is persisted straight away through saveExtraData.
     */
    public void removeZsDatas(ArrayList<ZsData> zsDatas) {
        mControlView.removeZsDatas(zsDatas);
        saveExtraData();
    }
}
