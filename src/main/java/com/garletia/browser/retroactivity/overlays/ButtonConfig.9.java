package com.garletia.browser.retroactivity.overlays;

import android.app.Activity;

import com.garletia.browser.retroactivity.ActionPannal;
import com.garletia.browser.retroactivity.datas.ButtonData;
import com.garletia.browser.retroactivity.datas.HVData;
import com.garletia.browser.retroactivity.datas.MyPoint;
import com.garletia.browser.retroactivity.utils.DipPxUtils;

import java.util.ArrayList;

/**************************************
 * 功能:
 * 设置中转按钮的排布
 *************************************/
public class ButtonConfig {

    /**
     * Builds the on-screen button layouts, portrait into the first list and landscape into the
     * second, and returns both inside one HVData. Width and height come from min/max, so w and h
     * may be passed in either orientation. All sizes are in dp, converted to px, so the layout
     * scales with screen density.
     */
    public static HVData configPsp(Activity activity, int w, int h, ButtonData.EmuButtonInteface emuButtonInteface, boolean isHorizontalRight) {
        ArrayList<ButtonData> buttonDatas0 = new ArrayList<>();
        ArrayList<ButtonData> buttonDatas1 = new ArrayList<>();
        HVData hvData = new HVData(buttonDatas0, buttonDatas1);

        /** 竖屏 */
        int width = Math.min(w, h);
        int height = Math.max(w, h);

        int a = DipPxUtils.dip2px(activity, 26);
        int a_ = a / 2;
        int centerX = width / 2;

        // The menu strip is centred at the bottom edge, and menuTop is its top (height - a).
        // Everything below is stacked upward from that value.
        ButtonData buttonData = new ButtonData(activity, 20, new MyPoint(centerX, height - a_), a, a_, "", false, 0, 5, 0,emuButtonInteface);
        buttonDatas0.add(buttonData);
        int menuTop = height - a_ * 2;

        a = DipPxUtils.dip2px(activity, 36);
        a_ = a / 2;
        int padding = DipPxUtils.dip2px(activity, 11);
        int paddingTop = DipPxUtils.dip2px(activity, 13);
        // Select and Start sit paddingTop above the menu strip, mirrored around centerX at a
        // distance of a + padding.
        int selectY = menuTop - paddingTop - a_;
        // The button code is a single bit, 1 << id, not the raw id.
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint((int) (centerX - a - padding), (int) (selectY)), a, a_, "选  择", false, 0, 3, 0,emuButtonInteface);
        buttonDatas0.add(buttonData);
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint((int) (centerX + a + padding), (int) (selectY)), a, a_, "开  始", false, 0, 3, 0,emuButtonInteface);
        buttonDatas0.add(buttonData);

        padding = DipPxUtils.dip2px(activity, 14);
        paddingTop = DipPxUtils.dip2px(activity, 18);
        a = DipPxUtils.dip2px(activity, 32);
        a_ = a / 2;
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L, new MyPoint((int) (padding + a), (int) (a_ + paddingTop)), a, a_, "L", false, 0, 4, 0,emuButtonInteface);
        buttonDatas0.add(buttonData);
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R, new MyPoint((int) (width - padding - a), (int) (a_ + paddingTop)), a, a_, "R", false, 0, 4, 0,emuButtonInteface);
        buttonDatas0.add(buttonData);

        padding = DipPxUtils.dip2px(activity, 10);
        paddingTop = DipPxUtils.dip2px(activity, 20);
        // margin is negative, so subtracting it pulls B, X and Y 8dp per step toward A. With a =
        // 27 px, B sits at btnAX - 54 + 8 = btnAX - 46.
        int margin = -DipPxUtils.dip2px(activity, 8);
        a = DipPxUtils.dip2px(activity, 27);
        int btnAX = width - padding - a;
        // The face buttons form a diamond: A on the right, Y on the left, X on top and B on the
        // bottom. The diamond is anchored above Select/Start so that it clears them.
        int btnAY = selectY - paddingTop - a * 3;
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint((int) (btnAX), (int) (btnAY)), a, a, "A", false, 0, 0, 0,emuButtonInteface);
        buttonDatas0.add(buttonData);
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint((int) (btnAX - a * 2 - margin), (int) (btnAY + a * 2 + margin)), a, a, "B", false, 0, 0, 0,emuButtonInteface);
        buttonDatas0.add(buttonData);
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X, new MyPoint((int) (btnAX - a * 2 - margin), (int) (btnAY - a * 2 - margin)), a, a, "X", false, 0, 0, 0,emuButtonInteface);
        buttonDatas0.add(buttonData);
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y, new MyPoint((int) (btnAX - a * 4 - margin * 2), (int) (btnAY)), a, a, "Y", false, 0, 0, 0,emuButtonInteface);
        buttonDatas0.add(buttonData);

        padding = DipPxUtils.dip2px(activity, 11);
        int padding02 = DipPxUtils.dip2px(activity, 65);
        // The y value is the midpoint of X and B. The terms cancel to exactly btnAY, so the stick
        // lines up with the A/Y row and the cast loses nothing.
        buttonData = new ButtonData(activity, 0, new MyPoint((int) (padding + padding02), (int) ((btnAY - a * 2 - margin + btnAY + a * 2 + margin) / 2.0d)), padding02, padding02, "yaogan", true, 0, isHorizontalRight ? 1 : 2, padding02 / 2, emuButtonInteface);
        buttonDatas0.add(buttonData);

        int paddingsize01 = DipPxUtils.dip2px(activity, 31);
        int paddingsize02 = DipPxUtils.dip2px(activity, 8);
        int paddingsize03 = DipPxUtils.dip2px(activity, 53);
        // The second stick is placed above the X row by one button size plus paddingsize01 and its
        // own size.
        buttonData = new ButtonData(activity, 0, new MyPoint((int) (paddingsize02 + paddingsize03), (int) (btnAY - a * 2 - margin - a - paddingsize01 - paddingsize03)), paddingsize03, paddingsize03, "yaogan", true, 0, 1, padding02 / 2, emuButtonInteface);
        buttonDatas0.add(buttonData);

        /** 横屏 */
        width = Math.max(w, h);
        height = Math.min(w, h);

        a = DipPxUtils.dip2px(activity, 27);
        a_ = a / 2;
        centerX = width / 2;

        buttonData = new ButtonData(activity, 20, new MyPoint(centerX, height - a_), a, a_, "", false, 0, 5, 0, emuButtonInteface);
        buttonDatas1.add(buttonData);
        menuTop = height - a_ * 2;

        a = DipPxUtils.dip2px(activity, 41);
        a_ = a / 2;
        padding = DipPxUtils.dip2px(activity, 11);
        paddingTop = DipPxUtils.dip2px(activity, 10);
        selectY = menuTop - paddingTop - a_;
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint((int) (centerX - a - padding), (int) (selectY)), a, a_, "选  择", false, 0, 3, 0,emuButtonInteface);
        buttonDatas1.add(buttonData);
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint((int) (centerX + a + padding), (int) (selectY)), a, a_, "开  始", false, 0, 3, 0,emuButtonInteface);
        buttonDatas1.add(buttonData);

        padding = DipPxUtils.dip2px(activity, 14);
        paddingTop = DipPxUtils.dip2px(activity, 18);
        a = DipPxUtils.dip2px(activity, 32);
        a_ = a / 2;
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L, new MyPoint((int) (padding + a), (int) (a_ + paddingTop)), a, a_, "L", false, 0, 4, 0, emuButtonInteface);
        buttonDatas1.add(buttonData);
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R, new MyPoint((int) (width - padding - a), (int) (a_ + paddingTop)), a, a_, "R", false, 0, 4, 0, emuButtonInteface);
        buttonDatas1.add(buttonData);

        padding = DipPxUtils.dip2px(activity, 25);
        paddingTop = DipPxUtils.dip2px(activity, 12);
        margin = -DipPxUtils.dip2px(activity, 8);
        a = DipPxUtils.dip2px(activity, 28);
        btnAX = width - padding - a;
        // In landscape the diamond is anchored to the screen bottom, not to selectY as in
        // portrait.
        btnAY = height - paddingTop - a * 3;
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint((int) (btnAX), (int) (btnAY)), a, a, "A", false, 0, 0, 0, emuButtonInteface);
        buttonDatas1.add(buttonData);
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint((int) (btnAX - a * 2 - margin), (int) (btnAY + a * 2 + margin)), a, a, "B", false, 0, 0, 0, emuButtonInteface);
        buttonDatas1.add(buttonData);
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X, new MyPoint((int) (btnAX - a * 2 - margin), (int) (btnAY - a * 2 - margin)), a, a, "X", false, 0, 0, 0, emuButtonInteface);
        buttonDatas1.add(buttonData);
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y, new MyPoint((int) (btnAX - a * 4 - margin * 2), (int) (btnAY)), a, a, "Y", false, 0, 0, 0, emuButtonInteface);
        buttonDatas1.add(buttonData);

        int paddingsize00 = DipPxUtils.dip2px(activity, 49);
        padding02 = DipPxUtils.dip2px(activity, 65);
        // The left inset is 49dp here against 11dp in portrait. The stick still follows the A/Y
        // row through the same cancelling midpoint.
        buttonData = new ButtonData(activity, 0, new MyPoint((int) (paddingsize00 + padding02), (int) ((btnAY - a * 2 - margin + btnAY + a * 2 + margin) / 2.0d)), padding02, padding02, "yaogan", true, 0, isHorizontalRight ? 1 : 2, padding02 / 2, emuButtonInteface);
        buttonDatas1.add(buttonData);

        paddingsize01 = DipPxUtils.dip2px(activity, 20);
        paddingsize02 = DipPxUtils.dip2px(activity, 92);
        paddingsize03 = DipPxUtils.dip2px(activity, 53);
        buttonData = new ButtonData(activity, 0, new MyPoint((int) (paddingsize02 + paddingsize03), (int) (btnAY - a * 2 - margin - a - paddingsize01 - paddingsize03)), paddingsize03, paddingsize03, "yaogan", true, 0, 1, padding02 / 2,emuButtonInteface);
        buttonDatas1.add(buttonData);

        return hvData;
    }

}
