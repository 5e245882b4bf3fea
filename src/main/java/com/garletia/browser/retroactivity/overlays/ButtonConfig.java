package com.garletia.browser.retroactivity.overlays;

import android.app.Activity;

import com.garletia.browser.retroactivity.ActionPannal;
import com.garletia.browser.retroactivity.datas.ButtonData;
import com.garletia.browser.retroactivity.datas.HVData;
import com.garletia.browser.retroactivity.datas.MyPoint;
import com.garletia.browser.retroactivity.utils.DipPxUtils;

import java.util.ArrayList;

/**
 * Builds the on-screen button layouts for each console. Every method returns one HVData holding
 * two lists: the first laid out with the short screen side as x, the second with the long side as
 * x.
 */
public class ButtonConfig {
    /**
     * Lays out NES buttons: A and B, a yaogan, select and start, and one more id-20 button. The
     * first lines need screenWidth and screenHeight in px, since dip2px results are subtracted
     * from them directly.
     */
    public static HVData configNes(Activity context, int screenWidth, int screenHeight, ButtonData.EmuButtonInteface mEmuButtonInteface, boolean yaoganChanged) {
        ArrayList<ButtonData> horizontalBDs = new ArrayList<>();
        ArrayList<ButtonData> vertialBDs = new ArrayList<>();
        HVData hvData = new HVData(horizontalBDs, vertialBDs);
        // first layout: short side is the x axis, long side the y axis
        int temp1 = Math.min(screenWidth, screenHeight);
        int temp2 = Math.max(screenWidth, screenHeight);
        int diffX = DipPxUtils.dip2px(context, 12.0f);
        int diffY = DipPxUtils.dip2px(context, 9.0f);
        int margin = DipPxUtils.dip2px(context, 5.0f);
        double abSize = DipPxUtils.dip2px(context, 35.0f);
        // A sits at the far corner, inset by diffX and diffY. With a 1080x2340 screen and dip2px
        // giving abSize 105, diffX 36 and diffY 27, A lands at x 939, y 2208.
        double tempx1 = temp1 - abSize - diffX;
        double tempy1 = temp2 - abSize - diffY;
        int leftx = (int) tempx1;
        int abSizeInt = (int) abSize;
        // A and B are each added twice, once with the flag false and once true. The true copy is
        // shifted up by two button sizes plus the margin, so 2208 - 210 - 15 = 1983 in the
        // example.
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(leftx, (int) tempy1), abSizeInt, abSizeInt, "A", false, 0.0d, 0, 0, mEmuButtonInteface));
        double doubleSize = abSize * 2.0d;
        double d = margin;
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(leftx, (int) (tempy1 - doubleSize - d)), abSizeInt, abSizeInt, "A", true, 0.0d, 0, 0, mEmuButtonInteface));
        // B is one button size higher than A and two sizes plus the margin further in. In the
        // example that gives x 714, y 2103.
        double tempy2 = tempy1 - abSize;
        int leftx1 = (int) (tempx1 - doubleSize - d);
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(leftx1, (int) tempy2), abSizeInt, abSizeInt, "B", false, 0.0d, 0, 0, mEmuButtonInteface));
        double tempy5 = tempy2 - doubleSize - d;
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(leftx1, (int) tempy5), abSizeInt, abSizeInt, "B", true, 0.0d, 0, 0, mEmuButtonInteface));
        int yaoganX = DipPxUtils.dip2px(context, 25.0f);
        double yaoganSize = DipPxUtils.dip2px(context, 67.0f);
        // The yaogan x is its inset plus its own size, not the inset alone.
        double tempfangxiang = yaoganX + yaoganSize;
        int yaoganDiameter = (int) yaoganSize;
        // The yaogan y is midway between the lowest and highest A/B rows: (2208 + 1878) / 2 = 2043
        // in the example. The last int argument is half the diameter.
        horizontalBDs.add(new ButtonData(context, 0, new MyPoint((int) tempfangxiang, (int) ((tempy1 + tempy5) / 2.0d)), yaoganDiameter, yaoganDiameter, "yaogan", true, 0.0d, yaoganChanged ? 1 : 2, yaoganDiameter / 2, mEmuButtonInteface));
        int selectLeft = DipPxUtils.dip2px(context, 15.0f);
        int selectDiff = DipPxUtils.dip2px(context, 50.0f);
        // temp1 / 2 is integer division before widening to double, so an odd side of 1081 gives
        // 540.0, not 540.5.
        double centerX = temp1 / 2;
        // Select and start share one row, two button sizes plus selectDiff above the upper B copy.
        int selectY = (int) (tempy5 - doubleSize - selectDiff);
        int selectHeight = (int) (abSize / 2.0d);
        // Select and start sit mirrored about centerX, each abSize + selectLeft away. They are
        // half as tall as A/B.
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint((int) (centerX - abSize - selectLeft), selectY), abSizeInt, selectHeight, "\u9009  \u62e9", false, 0.0d, 3, 0, mEmuButtonInteface));
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint((int) (centerX + abSize + selectLeft), selectY), abSizeInt, selectHeight, "\u5f00  \u59cb", false, 0.0d, 3, 0, mEmuButtonInteface));
        int tempwidth1 = (int) (abSize * 0.8d);
        int halfWidth = tempwidth1 / 2;
        // This button is 0.8 of a button size wide and half that tall. It is pinned to the far
        // edge: abSize 105 gives width 84, height 42, y = 2340 - 42.
        horizontalBDs.add(new ButtonData(context, 20, new MyPoint((int) centerX, temp2 - halfWidth), tempwidth1, halfWidth, "", false, 0.0d, 5, 0, mEmuButtonInteface));

        // second layout: long side is the x axis, short side the y axis
        int temp12 = Math.max(screenWidth, screenHeight);
        int temp22 = Math.min(screenWidth, screenHeight);
        int diffX2 = DipPxUtils.dip2px(context, 21.0f);
        int diffY2 = DipPxUtils.dip2px(context, 12.0f);
        int margin2 = DipPxUtils.dip2px(context, 5.0f);
        double abSize2 = DipPxUtils.dip2px(context, 35.0f);
        double tempx12 = temp12 - abSize2 - diffX2;
        double tempy3 = temp22 - abSize2 - diffY2;
        int leftx2 = (int) tempx12;
        int abSizeInt2 = (int) abSize2;
        vertialBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(leftx2, (int) tempy3), abSizeInt2, abSizeInt2, "A", false, 0.0d, 0, 0, mEmuButtonInteface));
        double doubleSize2 = abSize2 * 2.0d;
        double d2 = margin2;
        vertialBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(leftx2, (int) (tempy3 - doubleSize2 - d2)), abSizeInt2, abSizeInt2, "A", true, 0.0d, 0, 0, mEmuButtonInteface));
        double tempy22 = tempy3 - abSize2;
        int leftx12 = (int) (tempx12 - doubleSize2 - d2);
        vertialBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(leftx12, (int) tempy22), abSizeInt2, abSizeInt2, "B", false, 0.0d, 0, 0, mEmuButtonInteface));
        double tempy52 = tempy22 - doubleSize2 - d2;
        vertialBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(leftx12, (int) tempy52), abSizeInt2, abSizeInt2, "B", true, 0.0d, 0, 0, mEmuButtonInteface));
        int yaoganX2 = DipPxUtils.dip2px(context, 38.0f);
        double yaoganSize2 = DipPxUtils.dip2px(context, 67.0f);
        // In this layout the yaogan y is reused as the row for select and start.
        int yaoganY2 = (int) ((tempy3 + tempy52) / 2.0d);
        int vertialYaoganDiameter2 = (int) yaoganSize2;
        vertialBDs.add(new ButtonData(context, 0, new MyPoint((int) (yaoganX2 + yaoganSize2), yaoganY2), vertialYaoganDiameter2, vertialYaoganDiameter2, "yaogan", true, 0.0d, 2, vertialYaoganDiameter2 / 2, mEmuButtonInteface));
        int selectLeft2 = DipPxUtils.dip2px(context, 15.0f);
        double centerX2 = temp12 / 2;
        int selectHeight2 = (int) (abSize2 / 2.0d);
        // Select and start align with the yaogan row here rather than sitting above the B buttons.
        vertialBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint((int) (centerX2 - abSize2 - selectLeft2), yaoganY2), abSizeInt2, selectHeight2, "\u9009  \u62e9", false, 0.0d, 3, 0, mEmuButtonInteface));
        vertialBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint((int) (centerX2 + abSize2 + selectLeft2), yaoganY2), abSizeInt2, selectHeight2, "\u5f00  \u59cb", false, 0.0d, 3, 0, mEmuButtonInteface));
        int tempwidth22 = (int) (abSize2 * 0.8d);
        int halfWidth2 = tempwidth22 / 2;
        vertialBDs.add(new ButtonData(context, 20, new MyPoint((int) centerX2, temp22 - halfWidth2), tempwidth22, halfWidth2, "", false, 0.0d, 5, 0, mEmuButtonInteface));
        return hvData;
    }

    /**
     * Lays out GBA buttons. Each of A and B appears once, and an L/R pair takes the row where the
     * NES layout puts its second A/B copies.
     */
    public static HVData configGba(Activity context, int screenWidth, int screenHeight, ButtonData.EmuButtonInteface mEmuButtonInteface, boolean yaoganChanged) {
        ArrayList<ButtonData> horizontalBDs = new ArrayList<>();
        ArrayList<ButtonData> vertialBDs = new ArrayList<>();
        HVData hvData = new HVData(horizontalBDs, vertialBDs);
        // first layout: short side is the x axis, long side the y axis
        int temp1 = Math.min(screenWidth, screenHeight);
        int temp2 = Math.max(screenWidth, screenHeight);
        int diffX = DipPxUtils.dip2px(context, 12.0f);
        int diffY = DipPxUtils.dip2px(context, 9.0f);
        int margin = DipPxUtils.dip2px(context, 5.0f);
        double abSize = DipPxUtils.dip2px(context, 35.0f);
        double tempx1 = temp1 - abSize - diffX;
        // tempy5 is the A row here, the lowest button row, unlike its use in configNes.
        double tempy5 = temp2 - abSize - diffY;
        int leftx = (int) tempx1;
        int abSizeInt = (int) abSize;
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(leftx, (int) tempy5), abSizeInt, abSizeInt, "A", false, 0.0d, 0, 0, mEmuButtonInteface));
        double doubleSize = abSize * 2.0d;
        double d5 = margin;
        double tempy2 = tempy5 - abSize;
        int leftx1 = (int) (tempx1 - doubleSize - d5);
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(leftx1, (int) tempy2), abSizeInt, abSizeInt, "B", false, 0.0d, 0, 0, mEmuButtonInteface));
        // L and R share one row, two button sizes plus the margin above B. L is in B's column and
        // R in A's column.
        double tempyL = tempy2 - doubleSize - d5;
        int tempyLInt = (int) tempyL;
        // L and R use the constructor with one more trailing argument, 2.
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L, new MyPoint(leftx1, tempyLInt), abSizeInt, abSizeInt, "L", false, 0.0d, 0, 0, 2, mEmuButtonInteface));
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R, new MyPoint(leftx, tempyLInt), abSizeInt, abSizeInt, "R", false, 0.0d, 0, 0, 2, mEmuButtonInteface));
        int yaoganX = DipPxUtils.dip2px(context, 25.0f);
        double yaoganSize = DipPxUtils.dip2px(context, 65.0f);
        double tempfangxiang = yaoganX + yaoganSize;
        int yaoganDiameter = (int) yaoganSize;
        // The yaogan is centred between the A row and the L/R row. Its size is 65 dip, where the
        // NES layouts use 67.
        horizontalBDs.add(new ButtonData(context, 0, new MyPoint((int) tempfangxiang, (int) ((tempy5 + tempyL) / 2.0d)), yaoganDiameter, yaoganDiameter, "yaogan", true, 0.0d, yaoganChanged ? 1 : 2, yaoganDiameter / 2, mEmuButtonInteface));
        int selectLeft = DipPxUtils.dip2px(context, 15.0f);
        int selectDiff = DipPxUtils.dip2px(context, 50.0f);
        double centerX = temp1 / 2;
        // Select and start sit two button sizes plus selectDiff above the L/R row.
        int selectY = (int) (tempyL - doubleSize - selectDiff);
        int selectHeight = (int) (abSize / 2.0d);
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint((int) (centerX - abSize - selectLeft), selectY), abSizeInt, selectHeight, "\u9009  \u62e9", false, 0.0d, 3, 0, mEmuButtonInteface));
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint((int) (centerX + abSize + selectLeft), selectY), abSizeInt, selectHeight, "\u5f00  \u59cb", false, 0.0d, 3, 0, mEmuButtonInteface));
        int tempwidth1 = (int) (abSize * 0.8d);
        int halfWidth = tempwidth1 / 2;
        horizontalBDs.add(new ButtonData(context, 20, new MyPoint((int) centerX, temp2 - halfWidth), tempwidth1, halfWidth, "", false, 0.0d, 5, 0, mEmuButtonInteface));

        // second layout: long side is the x axis, short side the y axis
        int temp12 = Math.max(screenWidth, screenHeight);
        int temp23 = Math.min(screenWidth, screenHeight);
        int diffX2 = DipPxUtils.dip2px(context, 21.0f);
        int diffY2 = DipPxUtils.dip2px(context, 12.0f);
        int margin2 = DipPxUtils.dip2px(context, 5.0f);
        double abSize2 = DipPxUtils.dip2px(context, 35.0f);
        double tempx12 = temp12 - abSize2 - diffX2;
        double tempy3 = temp23 - abSize2 - diffY2;
        int leftx2 = (int) tempx12;
        int abSizeInt2 = (int) abSize2;
        vertialBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(leftx2, (int) tempy3), abSizeInt2, abSizeInt2, "A", false, 0.0d, 0, 0, mEmuButtonInteface));
        double doubleSize2 = abSize2 * 2.0d;
        double d14 = margin2;
        double tempy22 = tempy3 - abSize2;
        int leftx12 = (int) (tempx12 - doubleSize2 - d14);
        vertialBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(leftx12, (int) tempy22), abSizeInt2, abSizeInt2, "B", false, 0.0d, 0, 0, mEmuButtonInteface));
        double tempyL2 = tempy22 - doubleSize2 - d14;
        int tempyLInt2 = (int) tempyL2;
        vertialBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L, new MyPoint(leftx12, tempyLInt2), abSizeInt2, abSizeInt2, "L", false, 0.0d, 0, 0, 2, mEmuButtonInteface));
        vertialBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R, new MyPoint(leftx2, tempyLInt2), abSizeInt2, abSizeInt2, "R", false, 0.0d, 0, 0, 2, mEmuButtonInteface));
        int yaoganX2 = DipPxUtils.dip2px(context, 25.0f);
        double yaoganSize2 = DipPxUtils.dip2px(context, 65.0f);
        // Both select and start reuse this y, placing them level with the yaogan.
        int yaoganY2 = (int) ((tempy3 + tempyL2) / 2.0d);
        int vertialYaoganDiameter = (int) yaoganSize2;
        vertialBDs.add(new ButtonData(context, 0, new MyPoint((int) (yaoganX2 + yaoganSize2), yaoganY2), vertialYaoganDiameter, vertialYaoganDiameter, "yaogan", true, 0.0d, yaoganChanged ? 1 : 2, vertialYaoganDiameter / 2, mEmuButtonInteface));
        int selectLeft2 = DipPxUtils.dip2px(context, 15.0f);
        double centerX2 = temp12 / 2;
        int selectHeight2 = (int) (abSize2 / 2.0d);
        vertialBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint((int) (centerX2 - abSize2 - selectLeft2), yaoganY2), abSizeInt2, selectHeight2, "\u9009  \u62e9", false, 0.0d, 3, 0, mEmuButtonInteface));
        vertialBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint((int) (centerX2 + abSize2 + selectLeft2), yaoganY2), abSizeInt2, selectHeight2, "\u5f00  \u59cb", false, 0.0d, 3, 0, mEmuButtonInteface));
        int tempwidth22 = (int) (abSize2 * 0.8d);
        int halfWidth2 = tempwidth22 / 2;
        vertialBDs.add(new ButtonData(context, 20, new MyPoint((int) centerX2, temp23 - halfWidth2), tempwidth22, halfWidth2, "", false, 0.0d, 5, 0, mEmuButtonInteface));
        return hvData;
    }

}
