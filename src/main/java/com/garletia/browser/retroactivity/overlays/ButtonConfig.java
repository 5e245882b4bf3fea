/*
 * Builds on-screen controller layouts. Every public static method returns an HVData wrapping two
 * fresh ButtonData lists: the first laid out with x along the shorter screen side, the second with
 * x along the longer side. Each method takes the screen size in px, turns fixed dip distances into
 * px with DipPxUtils.dip2px, and places buttons by chaining coordinates: one anchor measured in
 * from a screen edge, then neighbours offset by multiples of a button size plus a gap. Keys are 1
 * << an ActionPannal joypad id, 0 for yaogan entries, and DialogActivity.ACTIONS_SHOW_DIALOG for
 * the entry with an empty label. The class has no fields, so calls share no state, and each list
 * keeps the order of its add calls.
 */
package com.garletia.browser.retroactivity.overlays;

import android.app.Activity;

import com.garletia.browser.retroactivity.ActionPannal;
import com.garletia.browser.retroactivity.DialogActivity;
import com.garletia.browser.retroactivity.datas.ButtonData;
import com.garletia.browser.retroactivity.datas.HVData;
import com.garletia.browser.retroactivity.datas.MyPoint;
import com.garletia.browser.retroactivity.utils.DipPxUtils;

import java.util.ArrayList;

public class ButtonConfig {
    /**
     * Lays out NES buttons: A and B, a yaogan, select and start, and the menu button. The
     * first lines need screenWidth and screenHeight in px, since dip2px results are subtracted
     * from them directly.
     */
    public static HVData configNes(Activity context, int screenWidth, int screenHeight, ButtonData.EmuButtonInteface mEmuButtonInteface, boolean isYaogan) {
        ArrayList<ButtonData> verticalBDs = new ArrayList<>();
        ArrayList<ButtonData> horizontalBDs = new ArrayList<>();
        HVData hvData = new HVData(verticalBDs, horizontalBDs);
        // first layout: short side is the x axis, long side the y axis
        int temp1 = Math.min(screenWidth, screenHeight);
        int temp2 = Math.max(screenWidth, screenHeight);
        int diffX = DipPxUtils.dip2px(context, 12.0f);
        int diffY = DipPxUtils.dip2px(context, 9.0f);
        int margin = DipPxUtils.dip2px(context, 5.0f);
        double abSize = DipPxUtils.dip2px(context, 35.0f);
        // tempx1 and tempy1 place A from the far corner. With a 1080 x 1920 px screen, abSize 70,
        // diffX 24 and diffY 18, tempx1 = 1080 - 70 - 24 = 986 and tempy1 = 1920 - 70 - 18 = 1832.
        // Every other face-button position in this layout is derived from these two values.
        double tempx1 = temp1 - abSize - diffX;
        double tempy1 = temp2 - abSize - diffY;
        int leftx = (int) tempx1;
        int abSizeInt = (int) abSize;
        // A and B each get two entries, one passing false and one passing true as the seventh
        // argument. Both members of a pair carry the same key mask and the same label.
        verticalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(leftx, (int) tempy1), abSizeInt, abSizeInt, "A", false, 0.0d, 0, 0, mEmuButtonInteface));
        double doubleSize = abSize * 2.0d;
        double d = margin;
        // The second A sits one step of doubleSize + margin above the first. With abSize 70 and
        // margin 10 that step is 150 px, so in the example its y is 1832 - 150 = 1682.
        verticalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(leftx, (int) (tempy1 - doubleSize - d)), abSizeInt, abSizeInt, "A", true, 0.0d, 0, 0, mEmuButtonInteface));
        // The B column is staggered. tempy2 puts B one abSize higher than A, 1762 in the example,
        // and leftx1 puts it one full step left, 986 - 150 = 836.
        double tempy2 = tempy1 - abSize;
        int leftx1 = (int) (tempx1 - doubleSize - d);
        verticalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(leftx1, (int) tempy2), abSizeInt, abSizeInt, "B", false, 0.0d, 0, 0, mEmuButtonInteface));
        // tempy5 is the upper B row, 1762 - 150 = 1612 in the example. It feeds both the yaogan
        // row and the select/start row, so changing the B spacing moves those entries too.
        double tempy5 = tempy2 - doubleSize - d;
        verticalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(leftx1, (int) tempy5), abSizeInt, abSizeInt, "B", true, 0.0d, 0, 0, mEmuButtonInteface));
        int yaoganX = DipPxUtils.dip2px(context, 25.0f);
        double yaoganSize = DipPxUtils.dip2px(context, 67.0f);
        // The yaogan x is its left gap plus the whole yaoganSize, not half of it. With 50 and 134
        // px the point lands at x = 184.
        double tempfangxiang = yaoganX + yaoganSize;
        int yaoganDiameter = (int) yaoganSize;
        // The yaogan row is the mean of the lower A row and the upper B row: (1832 + 1612) / 2 =
        // 1722 in the example. The final argument is half the diameter, 67 for a 134 px entry.
        verticalBDs.add(new ButtonData(context, 0, new MyPoint((int) tempfangxiang, (int) ((tempy1 + tempy5) / 2.0d)), yaoganDiameter, yaoganDiameter, "yaogan", true, 0.0d, isYaogan ? 1 : 2, yaoganDiameter / 2, mEmuButtonInteface));
        int selectLeft = DipPxUtils.dip2px(context, 15.0f);
        int selectDiff = DipPxUtils.dip2px(context, 50.0f);
        // temp1 / 2 is an int division done before widening to double. An odd side such as 1081
        // therefore gives 540.0, not 540.5.
        double centerX = temp1 / 2;
        // selectY sits a further doubleSize plus selectDiff above the upper B row. With selectDiff
        // at 100 px that is 1612 - 140 - 100 = 1372.
        int selectY = (int) (tempy5 - doubleSize - selectDiff);
        int selectHeight = (int) (abSize / 2.0d);
        // Select and start are mirrored about centerX, each offset by abSize + selectLeft. With
        // 540, 70 and 30 they land at x = 440 and 640, each abSize wide and half as tall.
        verticalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint((int) (centerX - abSize - selectLeft), selectY), abSizeInt, selectHeight, "\u9009  \u62e9", false, 0.0d, 3, 0, mEmuButtonInteface));
        verticalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint((int) (centerX + abSize + selectLeft), selectY), abSizeInt, selectHeight, "\u5f00  \u59cb", false, 0.0d, 3, 0, mEmuButtonInteface));
        int tempwidth1 = (int) (abSize * 0.8d);
        int halfWidth = tempwidth1 / 2;
        // The empty-label entry is centred on the short side, one half-height in from the far
        // long-side edge. tempwidth1 = (int)(70 * 0.8) = 56 and halfWidth = 28, so y = 1920 - 28 =
        // 1892.
        verticalBDs.add(new ButtonData(context, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint((int) centerX, temp2 - halfWidth), tempwidth1, halfWidth, "", false, 0.0d, 5, 0, mEmuButtonInteface));

        // second layout: long side is the x axis, short side the y axis
        int temp12 = Math.max(screenWidth, screenHeight);
        int temp22 = Math.min(screenWidth, screenHeight);
        // The second layout widens the edge gaps to 21 and 12 dip, instead of 12 and 9, but keeps
        // the 35 dip button size and the 5 dip margin.
        int diffX2 = DipPxUtils.dip2px(context, 21.0f);
        int diffY2 = DipPxUtils.dip2px(context, 12.0f);
        int margin2 = DipPxUtils.dip2px(context, 5.0f);
        double abSize2 = DipPxUtils.dip2px(context, 35.0f);
        double tempx12 = temp12 - abSize2 - diffX2;
        double tempy3 = temp22 - abSize2 - diffY2;
        int leftx2 = (int) tempx12;
        int abSizeInt2 = (int) abSize2;
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(leftx2, (int) tempy3), abSizeInt2, abSizeInt2, "A", false, 0.0d, 0, 0, mEmuButtonInteface));
        double doubleSize2 = abSize2 * 2.0d;
        double d2 = margin2;
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(leftx2, (int) (tempy3 - doubleSize2 - d2)), abSizeInt2, abSizeInt2, "A", true, 0.0d, 0, 0, mEmuButtonInteface));
        double tempy22 = tempy3 - abSize2;
        int leftx12 = (int) (tempx12 - doubleSize2 - d2);
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(leftx12, (int) tempy22), abSizeInt2, abSizeInt2, "B", false, 0.0d, 0, 0, mEmuButtonInteface));
        double tempy52 = tempy22 - doubleSize2 - d2;
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(leftx12, (int) tempy52), abSizeInt2, abSizeInt2, "B", true, 0.0d, 0, 0, mEmuButtonInteface));
        // The yaogan entry's left gap grows to 38 dip here, compared with 25 dip in the first
        // layout.
        int yaoganX2 = DipPxUtils.dip2px(context, 38.0f);
        double yaoganSize2 = DipPxUtils.dip2px(context, 67.0f);
        // yaoganY2 is reused as the select/start row below. In this layout those two keys
        // therefore sit level with the yaogan row instead of above the face buttons.
        int yaoganY2 = (int) ((tempy3 + tempy52) / 2.0d);
        int yaoganDiameter2 = (int) yaoganSize2;
        horizontalBDs.add(new ButtonData(context, 0, new MyPoint((int) (yaoganX2 + yaoganSize2), yaoganY2), yaoganDiameter2, yaoganDiameter2, "yaogan", true, 0.0d, isYaogan ? 1 : 2, yaoganDiameter2 / 2, mEmuButtonInteface));
        int selectLeft2 = DipPxUtils.dip2px(context, 15.0f);
        double centerX2 = temp12 / 2;
        int selectHeight2 = (int) (abSize2 / 2.0d);
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint((int) (centerX2 - abSize2 - selectLeft2), yaoganY2), abSizeInt2, selectHeight2, "\u9009  \u62e9", false, 0.0d, 3, 0, mEmuButtonInteface));
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint((int) (centerX2 + abSize2 + selectLeft2), yaoganY2), abSizeInt2, selectHeight2, "\u5f00  \u59cb", false, 0.0d, 3, 0, mEmuButtonInteface));
        int tempwidth22 = (int) (abSize2 * 0.8d);
        int halfWidth2 = tempwidth22 / 2;
        // Here the empty-label entry is measured from the short-side edge: temp22 - halfWidth2
        // puts it half its height above that edge, centred on the long side.
        horizontalBDs.add(new ButtonData(context, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint((int) centerX2, temp22 - halfWidth2), tempwidth22, halfWidth2, "", false, 0.0d, 5, 0, mEmuButtonInteface));
        return hvData;
    }

    /**
     * Same chaining scheme as configNes, but with a single A and a single B, plus L and R on a
     * shared row above them. L takes B's column and R takes A's column.
     */
    public static HVData configGba(Activity context, int screenWidth, int screenHeight, ButtonData.EmuButtonInteface mEmuButtonInteface, boolean isYaogan) {
        ArrayList<ButtonData> verticalBDs = new ArrayList<>();
        ArrayList<ButtonData> horizontalBDs = new ArrayList<>();
        HVData hvData = new HVData(verticalBDs, horizontalBDs);
        // first layout: short side is the x axis, long side the y axis
        int temp1 = Math.min(screenWidth, screenHeight);
        int temp2 = Math.max(screenWidth, screenHeight);
        int diffX = DipPxUtils.dip2px(context, 12.0f);
        int diffY = DipPxUtils.dip2px(context, 9.0f);
        int margin = DipPxUtils.dip2px(context, 5.0f);
        double abSize = DipPxUtils.dip2px(context, 35.0f);
        double tempx1 = temp1 - abSize - diffX;
        // In this method tempy5 is the A row itself, 1832 for a 1920 px long side with abSize 70
        // and diffY 18. In configNes the same name holds the upper B row.
        double tempy5 = temp2 - abSize - diffY;
        int leftx = (int) tempx1;
        int abSizeInt = (int) abSize;
        verticalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(leftx, (int) tempy5), abSizeInt, abSizeInt, "A", false, 0.0d, 0, 0, mEmuButtonInteface));
        double doubleSize = abSize * 2.0d;
        double d5 = margin;
        // B is staggered one abSize above A and one step of doubleSize + margin to its left, as in
        // configNes.
        double tempy2 = tempy5 - abSize;
        int leftx1 = (int) (tempx1 - doubleSize - d5);
        verticalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(leftx1, (int) tempy2), abSizeInt, abSizeInt, "B", false, 0.0d, 0, 0, mEmuButtonInteface));
        // tempyL is one step above B, 1762 - 150 = 1612 in the example. It also bounds the yaogan
        // row and is the base for selectY.
        double tempyL = tempy2 - doubleSize - d5;
        int tempyLInt = (int) tempyL;
        // L and R use the overload with a twelfth argument, an extra 2 before the listener, which
        // no other button in this method passes.
        verticalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L, new MyPoint(leftx1, tempyLInt), abSizeInt, abSizeInt, "L", false, 0.0d, 0, 0, 2, mEmuButtonInteface));
        verticalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R, new MyPoint(leftx, tempyLInt), abSizeInt, abSizeInt, "R", false, 0.0d, 0, 0, 2, mEmuButtonInteface));
        int yaoganX = DipPxUtils.dip2px(context, 25.0f);
        // The yaogan size here is 65 dip, two dip smaller than in configNes.
        double yaoganSize = DipPxUtils.dip2px(context, 65.0f);
        double tempfangxiang = yaoganX + yaoganSize;
        int yaoganDiameter = (int) yaoganSize;
        // The yaogan row is the mean of the A row and the L/R row: (1832 + 1612) / 2 = 1722.
        verticalBDs.add(new ButtonData(context, 0, new MyPoint((int) tempfangxiang, (int) ((tempy5 + tempyL) / 2.0d)), yaoganDiameter, yaoganDiameter, "yaogan", true, 0.0d, isYaogan ? 1 : 2, yaoganDiameter / 2, mEmuButtonInteface));
        int selectLeft = DipPxUtils.dip2px(context, 15.0f);
        int selectDiff = DipPxUtils.dip2px(context, 50.0f);
        double centerX = temp1 / 2;
        // selectY steps up from the L/R row by doubleSize plus 50 dip, so moving L and R moves
        // select and start with them.
        int selectY = (int) (tempyL - doubleSize - selectDiff);
        int selectHeight = (int) (abSize / 2.0d);
        verticalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint((int) (centerX - abSize - selectLeft), selectY), abSizeInt, selectHeight, "\u9009  \u62e9", false, 0.0d, 3, 0, mEmuButtonInteface));
        verticalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint((int) (centerX + abSize + selectLeft), selectY), abSizeInt, selectHeight, "\u5f00  \u59cb", false, 0.0d, 3, 0, mEmuButtonInteface));
        int tempwidth1 = (int) (abSize * 0.8d);
        int halfWidth = tempwidth1 / 2;
        verticalBDs.add(new ButtonData(context, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint((int) centerX, temp2 - halfWidth), tempwidth1, halfWidth, "", false, 0.0d, 5, 0, mEmuButtonInteface));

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
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(leftx2, (int) tempy3), abSizeInt2, abSizeInt2, "A", false, 0.0d, 0, 0, mEmuButtonInteface));
        double doubleSize2 = abSize2 * 2.0d;
        double d14 = margin2;
        double tempy22 = tempy3 - abSize2;
        int leftx12 = (int) (tempx12 - doubleSize2 - d14);
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(leftx12, (int) tempy22), abSizeInt2, abSizeInt2, "B", false, 0.0d, 0, 0, mEmuButtonInteface));
        double tempyL2 = tempy22 - doubleSize2 - d14;
        int tempyLInt2 = (int) tempyL2;
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L, new MyPoint(leftx12, tempyLInt2), abSizeInt2, abSizeInt2, "L", false, 0.0d, 0, 0, 2, mEmuButtonInteface));
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R, new MyPoint(leftx2, tempyLInt2), abSizeInt2, abSizeInt2, "R", false, 0.0d, 0, 0, 2, mEmuButtonInteface));
        // Unlike configNes, the second-layout yaogan keeps the same 25 dip left gap as the first
        // layout.
        int yaoganX2 = DipPxUtils.dip2px(context, 25.0f);
        double yaoganSize2 = DipPxUtils.dip2px(context, 65.0f);
        // yaoganY2 doubles as the select/start row, so in this layout those keys share the yaogan
        // row.
        int yaoganY2 = (int) ((tempy3 + tempyL2) / 2.0d);
        int yaoganDiameter2 = (int) yaoganSize2;
        horizontalBDs.add(new ButtonData(context, 0, new MyPoint((int) (yaoganX2 + yaoganSize2), yaoganY2), yaoganDiameter2, yaoganDiameter2, "yaogan", true, 0.0d, isYaogan ? 1 : 2, yaoganDiameter2 / 2, mEmuButtonInteface));
        int selectLeft2 = DipPxUtils.dip2px(context, 15.0f);
        double centerX2 = temp12 / 2;
        int selectHeight2 = (int) (abSize2 / 2.0d);
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint((int) (centerX2 - abSize2 - selectLeft2), yaoganY2), abSizeInt2, selectHeight2, "\u9009  \u62e9", false, 0.0d, 3, 0, mEmuButtonInteface));
        horizontalBDs.add(new ButtonData(context, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint((int) (centerX2 + abSize2 + selectLeft2), yaoganY2), abSizeInt2, selectHeight2, "\u5f00  \u59cb", false, 0.0d, 3, 0, mEmuButtonInteface));
        int tempwidth22 = (int) (abSize2 * 0.8d);
        int halfWidth2 = tempwidth22 / 2;
        // In this layout the empty-label entry is measured from the short-side edge, temp23.
        horizontalBDs.add(new ButtonData(context, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint((int) centerX2, temp23 - halfWidth2), tempwidth22, halfWidth2, "", false, 0.0d, 5, 0, mEmuButtonInteface));
        return hvData;
    }

    /**
     * GBC手柄
     */
    public static HVData configGbc(Activity activity, int width, int height, ButtonData.EmuButtonInteface emuButtonInteface, boolean isYaogan) {
        // Four face keys in two columns: A and X on the right, B and Y one column left and one w1
        // higher. ay and yy record the A and Y rows so the yaogan and select/start rows can be
        // derived after y1 has moved on.
        ArrayList<ButtonData> V_buttonDatas = new ArrayList<>();
        ArrayList<ButtonData> H_buttonDatas = new ArrayList<>();
        HVData alls = new HVData(V_buttonDatas, H_buttonDatas);

        int minsize = Math.min(width, height);
        int maxsize = Math.max(width, height);

        //竖屏
        int margint = DipPxUtils.dip2px(activity, 12);
        int marginm = DipPxUtils.dip2px(activity, 9);
        int marginb2 = DipPxUtils.dip2px(activity, 5);

        // w1 is 32 dip in the first layout and 35 dip in the second, so the face buttons are
        // smaller when x runs along the short side.
        double w1 = DipPxUtils.dip2px(activity, 32);

        //A
        double x1 = minsize - w1 - margint;
        double y1 = maxsize - w1 - marginm;
        //A键的纵坐标，B键和摇杆以它为基准
        double ay = y1;
        int id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A;
        ButtonData item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) w1,
                "A",
                false,
                0, 0,
                0, emuButtonInteface);
        V_buttonDatas.add(item);
        //X
        y1 = y1 - w1 * 2 - marginb2;
        id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X;
        item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) w1,
                "X",
                false,
                0, 0,
                0, emuButtonInteface);
        V_buttonDatas.add(item);
        //B
        x1 = x1 - w1 * 2 - marginb2;
        y1 = ay - w1;
        id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B;
        item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) w1,
                "B",
                false,
                0, 0,
                0, emuButtonInteface);
        V_buttonDatas.add(item);
        //Y
        y1 = y1 - w1 * 2 - marginb2;
        //Y键的纵坐标，选择开始以它为基准
        double yy = y1;
        id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y;
        item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) w1,
                "Y",
                false,
                0, 0,
                0, emuButtonInteface);
        V_buttonDatas.add(item);


        // ydwidth serves three roles: the yaogan size, part of its x (ydmx + ydwidth), and,
        // halved, the last constructor argument.
        int ydwidth = DipPxUtils.dip2px(activity, 65);
        int ydmx = DipPxUtils.dip2px(activity, 25);
        int dingxw = (int) (ydmx + ydwidth);
        // dingxh truncates the midpoint of the A and Y rows. With w1 64 and an 18 px gap, ay is
        // 1838 and yy is 1636, giving 1737.
        int dingxh = (int) ((ay + yy) / 2);
        x1 = dingxw;
        y1 = dingxh;
        //yaogan
        item = new ButtonData(activity, 0, new MyPoint((int) x1, (int) y1), ydwidth, ydwidth, "yaogan", true,
                0, isYaogan ? 1 : 2, ydwidth / 2, emuButtonInteface);
        V_buttonDatas.add(item);


        //选择开始
        x1 = minsize / 2 - w1 - DipPxUtils.dip2px(activity, 15);
        // The select row is two w1 plus 50 dip above the Y row: 1636 - 128 - 100 = 1408 in the
        // running example.
        y1 = yy - w1 * 2 - DipPxUtils.dip2px(activity, 50);
        double tw = w1;
        double th = w1 / 2;
        id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT;
        item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) tw, (int) th,
                "选  择",
                false,
                0, 3,
                0, emuButtonInteface);
        V_buttonDatas.add(item);

        // Start reuses y1, tw and th from select, so it must stay after the select block. Only its
        // x changes, to the other side of the centre.
        x1 = minsize / 2 + w1 + DipPxUtils.dip2px(activity, 15);
        id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START;
        item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) tw, (int) th,
                "开  始",
                false,
                0, 3,
                0, emuButtonInteface);
        V_buttonDatas.add(item);


        //菜单
        int menuw = (int) (w1 * 0.8);
        int menuh = menuw / 2;
        x1 = minsize / 2;
        // The empty-label entry sits one menuh above the far long-side edge, centred on the short
        // side.
        y1 = maxsize - menuh;
        item = new ButtonData(activity, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint((int) x1, (int) y1), menuw, menuh, "", false,
                0, 5,
                0, emuButtonInteface);
        V_buttonDatas.add(item);


        //横屏
        int maxsize1=Math.max(width, height);
        int minsize1=Math.min(width, height);

         margint = DipPxUtils.dip2px(activity, 21);
         marginm = DipPxUtils.dip2px(activity, 12);
         marginb2 = DipPxUtils.dip2px(activity, 5);

         w1 = DipPxUtils.dip2px(activity, 35);

        //A
         x1 = maxsize1 - w1 - margint;
         // The second layout's A anchor uses the 21 and 12 dip gaps and the 35 dip size set just
         // above.
         y1 = minsize1 - w1 - marginm;
         ay = y1;
         id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A;
         item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) w1,
                "A",
                false,
                0, 0,
                0, emuButtonInteface);
        H_buttonDatas.add(item);
        //X
         y1 = y1 - w1 * 2 - marginb2;
         id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X;
         item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) w1,
                "X",
                false,
                0, 0,
                0, emuButtonInteface);
        H_buttonDatas.add(item);
        //B
         x1 = x1 - w1 * 2 - marginb2;
         y1 = ay - w1;
         id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B;
         item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) w1,
                "B",
                false,
                0, 0,
                0, emuButtonInteface);
        H_buttonDatas.add(item);
        //Y
         y1 = y1 - w1 * 2 - marginb2;
         // The Y row here lives only in y1, since yy is not updated. The yaogan midpoint below
         // reads y1 directly, so nothing may reassign y1 between here and there.
         id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y;
         item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) w1,
                "Y",
                false,
                0, 0,
                0, emuButtonInteface);
        H_buttonDatas.add(item);


         ydwidth = DipPxUtils.dip2px(activity, 65);
         ydmx = DipPxUtils.dip2px(activity, 38);
         dingxw = (int) (ydmx + ydwidth);
         // dingxh averages ay with y1, which at this point still holds the second layout's Y row.
         dingxh = (int) ((ay + y1) / 2);
         x1 = dingxw;
         // After this, y1 holds the yaogan row. Select and start below never reset it, so in the
         // second layout they sit level with the yaogan row.
         y1 = dingxh;
        //yaogan
        item = new ButtonData(activity, 0, new MyPoint((int) x1, (int) y1), ydwidth, ydwidth, "yaogan", true,
                0, isYaogan ? 1 : 2, ydwidth / 2, emuButtonInteface);
        H_buttonDatas.add(item);


        //选择开始
         x1 = maxsize1 / 2 - w1 - DipPxUtils.dip2px(activity, 15);
         // tw is taken straight from 35 dip, equal to w1 in this layout, while th is still derived
         // from w1.
         tw = DipPxUtils.dip2px(activity, 35);
         th = w1 / 2;
         id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT;
         item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) tw, (int) th,
                "选  择",
                false,
                0, 3,
                0, emuButtonInteface);
        H_buttonDatas.add(item);

         x1 = maxsize1 / 2 + w1 + DipPxUtils.dip2px(activity, 15);
         id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START;
         item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) tw, (int) th,
                "开  始",
                false,
                0, 3,
                0, emuButtonInteface);
        H_buttonDatas.add(item);


        //菜单
         menuw = (int) (w1 * 0.8);
         menuh = menuw / 2;
         // maxsize1 / 2 is an int division, as in the first layout. The empty-label entry sits one
         // menuh above the short-side edge.
         x1 = maxsize1 / 2;
         y1 = minsize1 - menuh;
        item = new ButtonData(activity, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint((int) x1, (int) y1), menuw, menuh, "", false,
                0, 5,
                0, emuButtonInteface);
        H_buttonDatas.add(item);


        return alls;
    }


    /**
     * DC手柄
     */
    public static HVData configDc(Activity activity, int width, int height, ButtonData.EmuButtonInteface emuButtonInteface,boolean isYaogan) {
        // Four face keys in a diamond: B on the right, A one step left and down, Y one step left
        // and up, X two steps left at B's row. Both yaogan entries pass fixed mode arguments, 2
        // and 1, and isYaogan is not read in this method.
        ArrayList<ButtonData> V_buttonDatas = new ArrayList<>();
        ArrayList<ButtonData> H_buttonDatas = new ArrayList<>();
        HVData allbuttons = new HVData(V_buttonDatas, H_buttonDatas);

        int minsize = Math.min(width, height);
        int maxsize = Math.max(width, height);

        //竖屏
        int margint = DipPxUtils.dip2px(activity, 12);
        // marginm is 90 dip, so the B anchor sits well above the far edge, and A is then placed
        // lower than B.
        int marginm = DipPxUtils.dip2px(activity, 90);

        double w1 = DipPxUtils.dip2px(activity, 29);
        // l1 shortens every diamond step to w1 * 2 - l1. With w1 58 and l1 26 each step is 90 px
        // instead of 116.
        double l1 = DipPxUtils.dip2px(activity, 13);

        double x1;
        double y1;
        int id;
        ButtonData item;


        //B
        x1 = minsize - w1 - margint;
        y1 = maxsize - w1 - marginm;
        //B键的纵坐标，X键与它同高
        double by = y1;
        id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B;
        item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) w1,
                "B",
                false,
                0, 0,
                0, emuButtonInteface);
        V_buttonDatas.add(item);


        //A
        x1 = x1 - w1 * 2 + l1;
        y1 = y1 + w1 * 2 - l1;
        double ay = y1;
        id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A;
        item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) w1,
                "A",
                false,
                0,
                0,
                0, emuButtonInteface);
        V_buttonDatas.add(item);

        //Y
        y1 = by - w1 * 2 + l1;
        double yy = y1;
        id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y;
        item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) w1,
                "Y",
                false,
                0, 0,
                0, emuButtonInteface);
        V_buttonDatas.add(item);

        //X
        x1 = x1 - w1 * 2 + l1;
        y1 = by;
        id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X;
        item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) w1,
                "X",
                false,
                0, 0,
                0, emuButtonInteface);
        V_buttonDatas.add(item);


        // Both yaogan entries in the first layout use mxwidth, 56 dip, as their size.
        int mxwidth = DipPxUtils.dip2px(activity, 56);
        int mx = DipPxUtils.dip2px(activity, 25);
        //摇杆纵坐标取A键与Y键的中点
        double my = (ay + yy) / 2;
        int mxw = mx + mxwidth;
        int mxh = (int) my;

        // The second yaogan starts 45 dip from the left instead of 25 and sits above the first by
        // two mxwidth plus 33 dip. With my 1682 and mxwidth 112 that gives 1682 - 112 - 112 - 66 =
        // 1392.
        int mxw2 = DipPxUtils.dip2px(activity, 45) + mxwidth;
        int mxh2 = (int) (my - mxwidth - mxwidth - DipPxUtils.dip2px(activity, 33));

        //摇杆
        x1 = mxw;
        y1 = mxh;
        item = new ButtonData(activity, 0, new MyPoint((int) x1, (int) y1), (int) mxwidth, (int) mxwidth, "yaogan", true,
                0, 2, mxwidth / 2, emuButtonInteface);
        V_buttonDatas.add(item);

        //摇杆2
        x1 = mxw2;
        y1 = mxh2;
        item = new ButtonData(activity, 0, new MyPoint((int) x1, (int) y1), (int) mxwidth, (int) mxwidth, "yaogan", true,
                0, 1, mxwidth / 2, emuButtonInteface);
        V_buttonDatas.add(item);

        //开始按钮
        x1 = minsize / 2;
        // Start sits at 40 percent of the long side, 768 for 1920 px. minsize / 2 is an int
        // division done before widening.
        y1 = maxsize * 0.40;
        // From here w1 is reused for the start, L and R sizes, so it no longer holds the
        // face-button size.
        w1 = DipPxUtils.dip2px(activity, 37);
        double h1 = w1 / 2;
        id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START;
        item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) h1, "开 始",
                false,
                0, 3,
                0, emuButtonInteface);
        V_buttonDatas.add(item);


        //L
        w1 = DipPxUtils.dip2px(activity, 35);
        h1 = w1 / 2;
        // minsize / 3 truncates before the subtraction. With 1080 and w1 70, L lands at x = 360 -
        // 70 - 35 = 255, on start's row y1.
        x1 = minsize / 3 - w1 - w1 / 2;
        id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L;
        item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) h1, "L",
                false,
                0, 4,
                0, emuButtonInteface);
        V_buttonDatas.add(item);


        //R
        w1 = DipPxUtils.dip2px(activity, 35);
        h1 = w1 / 2;
        // minsize * 2 is computed before the division: 2160 / 3 = 720, then 720 + 70 + 35 = 825.
        // This mirrors L about the centre, since 255 + 825 = 1080.
        x1 = minsize * 2 / 3 + w1 + w1 / 2;
        id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R;
        item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) h1, "R",
                false,
                0, 4,
                0, emuButtonInteface);
        V_buttonDatas.add(item);

        //菜单
        int menuw = DipPxUtils.dip2px(activity, 28);
        int menuh = menuw / 2;
        x1 = minsize / 2;
        y1 = maxsize - menuh;
        item = new ButtonData(activity, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint((int) x1, (int) y1), menuw, menuh, "", false,
                0, 5,
                0, emuButtonInteface);
        V_buttonDatas.add(item);

        //横屏
        int maxsize1=Math.max(width, height);
        int minsize1=Math.min(width, height);
        // The second layout sets the edge gaps to 24 and 71 dip and recomputes w1 and l1,
        // replacing the values left by start, L and R above.
        margint = DipPxUtils.dip2px(activity, 24);
        marginm = DipPxUtils.dip2px(activity, 71);

         w1 = DipPxUtils.dip2px(activity, 29);
         l1 = DipPxUtils.dip2px(activity, 13);

        //B
         x1 = maxsize1 - w1 - margint;
         y1 = minsize1 - w1 - marginm;
         //B键的横坐标，R键与它对齐
         double bx = x1;
         by = y1;
         // by now holds this layout's B row; Y and X below read it.
         id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B;
         item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) w1,
                "B",
                false,
                0, 0,
                0, emuButtonInteface);
        H_buttonDatas.add(item);


        //A
         x1 = x1 - w1 * 2 + l1;
         y1 = y1 + w1 * 2 - l1;
         ay = y1;
         id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A;
         item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) w1,
                "A",
                false,
                0,
                0,
                0, emuButtonInteface);
        H_buttonDatas.add(item);

        //Y
         y1 = by - w1 * 2 + l1;
         yy = y1;
         id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y;
         item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) w1,
                "Y",
                false,
                0, 0,
                0, emuButtonInteface);
        H_buttonDatas.add(item);

        //X
         x1 = x1 - w1 * 2 + l1;
         y1 = by;
         //X键的横坐标，L键与它对齐
         double xx = x1;
         id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X;
         item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) w1,
                "X",
                false,
                0, 0,
                0, emuButtonInteface);
        H_buttonDatas.add(item);


         mxwidth = DipPxUtils.dip2px(activity, 56);
         mx = DipPxUtils.dip2px(activity, 24);
         // my is recomputed from this layout's A and Y rows, so mxh follows the new diamond.
         my = (ay + yy) / 2;
         mxw = mx + mxwidth;
         mxh = (int) my;

         int mxwidth2 = DipPxUtils.dip2px(activity, 50);
         // The second yaogan shares the first one's x and sits 75 dip plus its own 50 dip size
         // above my.
         mxw2 = mxw;
         mxh2 = (int) (my - DipPxUtils.dip2px(activity, 75) - mxwidth2);

        //摇杆
        x1 = mxw;
        y1 = mxh;
        item = new ButtonData(activity, 0, new MyPoint((int) x1, (int) y1), (int) mxwidth, (int) mxwidth, "yaogan", true,
                0, 2, mxwidth / 2, emuButtonInteface);
        H_buttonDatas.add(item);

        //摇杆2
        x1 = mxw2;
        y1 = mxh2;
        item = new ButtonData(activity, 0, new MyPoint((int) x1, (int) y1), mxwidth2, mxwidth2, "yaogan", true,
                0, 1, mxwidth2 / 2, emuButtonInteface);
        H_buttonDatas.add(item);

        //开始按钮
         x1 = maxsize1 / 2;
         // Start takes the first yaogan's row here, not a fraction of the long side as in the
         // first layout.
         y1 = mxh;
         w1 = DipPxUtils.dip2px(activity, 33);
         h1 = w1 / 2;
         id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START;
        item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) h1, "开  始",
                false,
                0, 3,
                0, emuButtonInteface);
        H_buttonDatas.add(item);



        //菜单
         menuw = DipPxUtils.dip2px(activity, 28);
         menuh = menuw / 2;
         x1 = maxsize1 / 2;
         y1 = minsize1 - menuh;
        item = new ButtonData(activity, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint((int) x1, (int) y1), menuw, menuh, "", false,
                0, 5,
                0, emuButtonInteface);
        H_buttonDatas.add(item);


        //L
         w1 = DipPxUtils.dip2px(activity, 28);
         h1 = w1 / 2;
         x1 = xx;
         // L sits above the Y row by 29 dip, its half height and 20 dip, and keeps X's column
         // through xx.
         y1 = yy - DipPxUtils.dip2px(activity, 29) - h1 - DipPxUtils.dip2px(activity, 20);
         id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L;
        item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) h1, "L",
                false,
                0, 4,
                0, emuButtonInteface);
        H_buttonDatas.add(item);


        //R
         x1 = bx;
         w1 = DipPxUtils.dip2px(activity, 28);
         h1 = w1 / 2;
         id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R;
        item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) h1, "R",
                false,
                0, 4,
                0, emuButtonInteface);
        H_buttonDatas.add(item);

        return allbuttons;
    }


	// mame
	public static HVData configMame(Activity activity, int vertical_width, int vertical_height, ButtonData.EmuButtonInteface buttonInete, boolean isYaogan) {
		// Four face keys on a square grid: A and B on the bottom row, X above A and Y above B. The
		// yaogan mode argument is always 1, and isYaogan is not read in this method.
		ArrayList<ButtonData> vertical = new ArrayList<ButtonData>();
		ArrayList<ButtonData> horizontal = new ArrayList<ButtonData>();
		HVData config = new HVData(vertical, horizontal);

		// 竖屏
		{
			int shortline = Math.min(vertical_width, vertical_height);
			int longline = Math.max(vertical_width, vertical_height);
			// 手柄边界距离整个屏幕边界
			int joyPading = DipPxUtils.dip2px(activity, 12.0F);
			int buttonDia = DipPxUtils.dip2px(activity, 37.0F); // 按钮到底边的距离
			int buttonPading = DipPxUtils.dip2px(activity, 5.0F); // 按钮之间的间隔
			double buttonSize = DipPxUtils.dip2px(activity, 35.0F); // 按钮大小

			// a_x and a_y are the A anchor. With 1080 x 1920 px, buttonSize 70, joyPading 24 and
			// buttonDia 74, A is at (986, 1776).
			double a_x = shortline - buttonSize - joyPading;
			double a_y = longline - buttonSize - buttonDia;
			// Each key value is a one-bit mask of its joypad id, 1 << id. The stick below uses 0
			// and the menu entry uses ACTIONS_SHOW_DIALOG, unshifted.
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint((int) a_x, (int) a_y), (int) buttonSize, (int) buttonSize, "A", false, 0, 0, 0, buttonInete));
			// B shares A's row one grid step to the left. The step is 2 * buttonSize +
			// buttonPading, 150 px with a 10 px gap, so x = 836.
			int secondx = (int) (a_x - buttonSize * 2 - buttonPading);
			int secondy = (int) a_y;
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(secondx, secondy), (int) buttonSize, (int) buttonSize, "B", false, 0, 0, 0, buttonInete));
			int threeX = (int) a_x;
			// threeY is one grid step above A's row, 1626 in the example, and is used for both X
			// and Y.
			int threeY = (int) (a_y - buttonSize * 2 - buttonPading);
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X, new MyPoint(threeX, threeY), (int) buttonSize, (int) buttonSize, "X", false, 0, 0, 0, buttonInete));
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y, new MyPoint(secondx, threeY), (int) buttonSize, (int) buttonSize, "Y", false, 0, 0, 0, buttonInete));

			// 摇杆
			int thumb_W = DipPxUtils.dip2px(activity, 25.0F);
			int thumb_H = DipPxUtils.dip2px(activity, 65.0F);
			int thumbRange = thumb_H / 2;
			// The yaogan row is the truncated mean of the A and X rows, (1776 + 1626) / 2 = 1701.
			// Its x is 25 dip plus the full 65 dip size.
			vertical.add(new ButtonData(activity, 0, new MyPoint(thumb_W + thumb_H, (int) ((a_y + threeY) / 2)), thumb_H, thumb_H, "yaogan", true, 0, 1,
					thumbRange,buttonInete));

			int start_select_w = DipPxUtils.dip2px(activity, 44.0F);
			int start_select_h = (int) (start_select_w / 2.0);
			int start_select_pading = DipPxUtils.dip2px(activity, 25.0F);
			// longline / 3 is an int division: 1920 / 3 = 640, the row shared by select and start.
			int start_select_y = longline / 3;
			// Select is measured from the left edge and start from the right edge, each by
			// buttonSize + 25 dip, rather than about the centre as in the second layout. The
			// select key gets a different label here than in the second layout.
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint((int) (start_select_pading + buttonSize), start_select_y), start_select_w, start_select_h, "投  币",false, 0, 3,0,buttonInete));
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint((int) (shortline - buttonSize - start_select_pading), start_select_y), start_select_w, start_select_h, "开  始", false, 0, 3,0,buttonInete));
			int menuSize = (int) (buttonSize * 0.8);
			// menuSize is 80 percent of buttonSize, 56 for 70. The entry sits menuSize / 2 above
			// the far edge, centred on the short side.
			vertical.add(new ButtonData(activity, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint(shortline / 2, longline - menuSize / 2), menuSize, menuSize / 2, "", false, 0, 5,0,buttonInete));
        }

		// 横屏幕
		{
			// In this block shortline holds the longer side and longline the shorter, so the same
			// formulas measure A from the right end of the long side.
			int shortline = Math.max(vertical_width, vertical_height);
			int longline = Math.min(vertical_width, vertical_height);
			int joyPading = DipPxUtils.dip2px(activity, 37.0F);
			int buttonDia = DipPxUtils.dip2px(activity, 33.0F); // 按钮到底边的距离
			int buttonPading = DipPxUtils.dip2px(activity, 5.0F); // 按钮之间的间隔
			double buttonSize = DipPxUtils.dip2px(activity, 35.0F); // 按钮大小

			double a_x = shortline - buttonSize - joyPading;
			double a_y = longline - buttonSize - buttonDia;
			horizontal.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint((int) a_x, (int) a_y), (int) buttonSize, (int) buttonSize, "A", false, 0, 0,0,buttonInete));
			int secondx = (int) (a_x - buttonSize * 2 - buttonPading);
			int secondy = (int) a_y;
			horizontal.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(secondx, secondy), (int) buttonSize, (int) buttonSize, "B", false, 0, 0,0,buttonInete));
			int threeX = (int) a_x;
			int threeY = (int) (a_y - buttonSize * 2 - buttonPading);
			horizontal.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X, new MyPoint(threeX, threeY), (int) buttonSize, (int) buttonSize, "X", false, 0, 0,0,buttonInete));
			horizontal.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y, new MyPoint(secondx, threeY), (int) buttonSize, (int) buttonSize, "Y", false, 0, 0,0,buttonInete));

			// 摇杆
			int thumb_W = DipPxUtils.dip2px(activity, 20.0F);
			int thumb_H = DipPxUtils.dip2px(activity, 65.0F);
			int thumbRange = thumb_H / 2;
			horizontal.add(new ButtonData(activity, 0, new MyPoint(thumb_W + thumb_H, (int) ((a_y + threeY) / 2)), thumb_H, thumb_H, "yaogan", true, 0, 1,
                    thumbRange,buttonInete));

			int start_select_w = DipPxUtils.dip2px(activity, 15.0F);
			// start_select_pading is half the long side and serves as the centre line for select
			// and start, not as a gap.
			int start_select_pading = shortline / 2;
			int start_select_h = (int) (buttonSize / 2.0);
			// The select/start row is half a button above A's row.
			int start_select_y = (int) (a_y - buttonSize / 2.0);
			// Select sits buttonSize + 15 dip left of centre and start the same distance right.
			// With centre 960, 70 and 30 they are at 860 and 1060.
			horizontal.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint((int) (start_select_pading - buttonSize - start_select_w), start_select_y), (int) buttonSize, start_select_h, "选  择",false, 0, 3,0,buttonInete));
			horizontal.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint((int) (start_select_w + (start_select_pading + buttonSize)), start_select_y), (int) buttonSize, start_select_h, "开  始", false, 0, 3,0,buttonInete));
			int menuSize = (int) (buttonSize * 0.8);
			horizontal.add(new ButtonData(activity, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint(shortline / 2, longline - menuSize / 2), menuSize, menuSize / 2, "", false, 0, 5,0,buttonInete));
        }
		return config;
	}

	// md
	public static HVData configMd(Activity activity, int vertical_width, int vertical_height, ButtonData.EmuButtonInteface buttonInete, boolean isYaogan) {
		// Six face keys in three columns of two: Y/L on the right, B/X in the middle, A/R on the
		// left, each column two thirds of a button lower than the one to its right. isYaogan only
		// selects the yaogan mode argument.
		ArrayList<ButtonData> vertical = new ArrayList<ButtonData>();
		ArrayList<ButtonData> horizontal = new ArrayList<ButtonData>();
		HVData config = new HVData(vertical, horizontal);

		// 竖屏
		{
			int shortline = Math.min(vertical_width, vertical_height);
			int longline = Math.max(vertical_width, vertical_height);
			int joyPading = DipPxUtils.dip2px(activity, 12.0F);
			// buttonDia is 88 dip, so the right column starts well above the far edge. The two
			// lower columns then add 2/3 and 4/3 of a button below it.
			int buttonDia = DipPxUtils.dip2px(activity, 88.0F); // 按钮到底边的距离
			int buttonPading = DipPxUtils.dip2px(activity, 4.0F);
			double buttonSize = DipPxUtils.dip2px(activity, 27.0F); // 按钮大小
			double a_x = shortline - buttonSize - joyPading;
			double a_y = longline - buttonSize - buttonDia;
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y, new MyPoint((int) a_x, (int) a_y), (int) buttonSize, (int) buttonSize, "Y", false, 0, 0,0,buttonInete));
			int secondx = (int) (a_x);
			// L is one step of 2 * buttonSize + buttonPading above Y in the same column. secondy
			// also bounds the yaogan row from above and is the base of the select/start row.
			int secondy = (int) (a_y - buttonSize * 2 - buttonPading);
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L, new MyPoint(secondx, secondy), (int) buttonSize, (int) buttonSize, "L", false, 0, 0,0,buttonInete));
			int threeX = (int) (a_x - buttonSize * 2 - buttonPading);
			// 每列比前一列下移三分之二个按钮
			double threeY = a_y + buttonSize * 2 / 3.0;
			// With buttonSize 54, buttonSize * 2 / 3.0 is 36.0, so B's row is 36 px below Y's, and
			// X stays one step above B.
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(threeX, (int) threeY), (int) buttonSize, (int) buttonSize, "B", false, 0, 0,0,buttonInete));
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X, new MyPoint(threeX, (int) (threeY - buttonSize * 2 - buttonPading)), (int) buttonSize, (int) buttonSize, "X", false, 0, 0,0,buttonInete));
			int forthx = (int) (threeX - buttonSize * 2 - buttonPading);
			// forthy adds another 36 px, putting A 72 px below Y; A and R fill the leftmost
			// column.
			double forthy = threeY + buttonSize * 2 / 3.0;
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(forthx, (int) forthy), (int) buttonSize, (int) buttonSize, "A", false, 0, 0,0,buttonInete));
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R, new MyPoint(forthx, (int) (forthy - buttonSize * 2 - buttonPading)), (int) buttonSize, (int) buttonSize, "R", false, 0, 0,0,buttonInete));
			// 摇杆
			int thumb_W = DipPxUtils.dip2px(activity, 16.0F);
			int thumb_H = DipPxUtils.dip2px(activity, 67.0F);
			int thumbRange = (int) (thumb_H / 2.0);
			int thumbStyle = 2;
			// isYaogan only chooses the stick style, 1 instead of the default 2.
			if (isYaogan)
				thumbStyle = 1;
			// The yaogan row is the truncated mean of A's row and L's row, the lowest and highest
			// rows in the cluster.
			vertical.add(new ButtonData(activity, 0, new MyPoint(thumb_W + thumb_H, (int) ((forthy + secondy) / 2)), thumb_H, thumb_H, "yaogan", true, 0, thumbStyle,
					thumbRange,buttonInete));
			int start_select_w = DipPxUtils.dip2px(activity, 16.0F);
			int start_select_pading = DipPxUtils.dip2px(activity, 25.0F);
			int start_select_h = DipPxUtils.dip2px(activity, 38.0F);
			// start_select_top steps up from L's row by twice the 38 dip key width plus 25 dip.
			// With 76 and 50 px that is secondy - 202.
			int start_select_top = secondy - start_select_h * 2 - start_select_pading;
			// Start sits right of the short-side centre and select left, each offset by 38 dip
			// plus 16 dip. Both keys are start_select_h wide and half that tall.
			int start_x = shortline / 2 + start_select_h + start_select_w;
			int select_x = shortline / 2 - start_select_h - start_select_w;
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint(select_x, start_select_top), start_select_h, start_select_h / 2, "选  择",false, 0, 3,0,buttonInete));
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint(start_x, start_select_top), start_select_h, start_select_h / 2, "开  始", false, 0, 3,0,buttonInete));
			// (int) buttonSize / 2 casts first and then divides as int, so 54 gives 27 and an odd
			// size drops the half.
			vertical.add(new ButtonData(activity, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint(shortline / 2, longline - (int) buttonSize / 2), (int) buttonSize, (int) buttonSize / 2, "", false, 0, 5,0,buttonInete));
        }

		// 横屏幕
		{
			// Here shortline holds the longer side, so the cluster is measured from the right end
			// of the long axis, with 33 and 56 dip gaps.
			int shortline = Math.max(vertical_width, vertical_height);
			int longline = Math.min(vertical_width, vertical_height);
			int joyPading = DipPxUtils.dip2px(activity, 33.0F);
			int buttonDia = DipPxUtils.dip2px(activity, 56.0F); // 按钮到底边的距离
			int buttonPading = DipPxUtils.dip2px(activity, 7.0F); // 按钮之间的间隔
			double buttonSize = DipPxUtils.dip2px(activity, 27.0F); // 按钮大小
			//右侧Y坐标
			double a_x = shortline - buttonSize - joyPading;
			double a_y = longline - buttonSize - buttonDia;
			horizontal.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y, new MyPoint((int) a_x, (int) a_y), (int) buttonSize, (int) buttonSize, "Y", false, 0, 0,0,buttonInete));
			int secondx = (int) (a_x);
			int secondy = (int) (a_y - buttonSize * 2 - buttonPading);
			horizontal.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L, new MyPoint(secondx, secondy), (int) buttonSize, (int) buttonSize, "L", false, 0, 0,0,buttonInete));
			int threeX = (int) (a_x - buttonSize * 2 - buttonPading);
			// 每列比前一列下移三分之二个按钮
			double threeY = a_y + buttonSize * 2 / 3.0;
			horizontal.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(threeX, (int) threeY), (int) buttonSize, (int) buttonSize, "B", false, 0, 0,0,buttonInete));
			horizontal.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X, new MyPoint(threeX, (int) (threeY - buttonSize * 2 - buttonPading)), (int) buttonSize, (int) buttonSize, "X", false, 0, 0,0,buttonInete));
			int forthx = (int) (threeX - buttonSize * 2 - buttonPading);
			double forthy = threeY + buttonSize * 2 / 3.0;
			horizontal.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(forthx, (int) forthy), (int) buttonSize, (int) buttonSize, "A", false, 0, 0,0,buttonInete));
			horizontal.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R, new MyPoint(forthx, (int) (forthy - buttonSize * 2 - buttonPading)), (int) buttonSize, (int) buttonSize, "R", false, 0, 0,0,buttonInete));
			// 摇杆
			int thumb_W = DipPxUtils.dip2px(activity, 16.0F);
			int thumb_H = DipPxUtils.dip2px(activity, 67.0F);
			int thumbRange = (int) (thumb_H / 2.0);
			int thumbStyle = 2;
			if (isYaogan)
				thumbStyle = 1;
			horizontal.add(new ButtonData(activity, 0, new MyPoint(thumb_W + thumb_H, (int) ((forthy + secondy) / 2)), thumb_H, thumb_H, "yaogan", true, 0, thumbStyle,
					thumbRange,buttonInete));
			int start_select_w = DipPxUtils.dip2px(activity, 16.0F);
			DipPxUtils.dip2px(activity, 25.0F);
			int start_select_h = DipPxUtils.dip2px(activity, 38.0F);
			int start_x = start_select_h + shortline / 2 + start_select_w;
			int select_x = shortline / 2 - start_select_h - start_select_w;

			// In this layout select and start sit on B's row, threeY, instead of above the
			// cluster.
			horizontal.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint(select_x, (int) threeY), start_select_h, start_select_h / 2, "选  择",false, 0, 3,0,buttonInete));
			horizontal.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint(start_x, (int) threeY), start_select_h, start_select_h / 2, "开  始", false, 0, 3,0,buttonInete));
			horizontal.add(new ButtonData(activity, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint(shortline / 2, longline - (int) buttonSize / 2), (int) buttonSize, (int) buttonSize / 2, "", false, 0, 5,0,buttonInete));
		}
		return config;
	}


    // nds
    public static HVData configNds(Activity activity, int screenWidth, int screenHeight, ButtonData.EmuButtonInteface emuButtonInteface, final boolean isYaogan) {
        // Four face keys in a diamond: A on the right, X up-left, B down-left and Y two steps left
        // on A's row. The yaogan entry, select/start, L/R and the empty-label entry follow, built
        // once per orientation.
        ArrayList<ButtonData> listVer = new ArrayList<>();
        ArrayList<ButtonData> listHor = new ArrayList<>();

        HVData datas = new HVData(listVer, listHor);

        /** 竖屏 */
        // 屏幕的宽高
        int mwidth = Math.min(screenWidth, screenHeight);
        int mheight = Math.max(screenWidth, screenHeight);

        // ABXY 右侧距离  20*0.3
        int abxyRight = DipPxUtils.dip2px(activity, 6.0f);
        int abxyBottom = DipPxUtils.dip2px(activity, 6.0f);
        // ABXY 圆之间的间隔  50*0.1
        int abxyDis = DipPxUtils.dip2px(activity, 5.0f);
        // ABXY 圆的半径
        int abxyRadiu = DipPxUtils.dip2px(activity, 24.0f);

        // A 所在圆的圆心 X = 屏幕的宽 - abxyRight - abxyRadiu
        double abyCyVer = mwidth - abxyRadiu - abxyRight;
        double abxyRadiuDouble = abxyRadiu;
        // A's y is the long side minus three radii and the bottom gap. With radius 48 and gap 12
        // that is 1920 - 96 - 48 - 12 = 1764.
        double abxyCxVer = mheight - 2 * abxyRadiuDouble - abxyRadiuDouble - abxyBottom;

        // ABXY 按键映射的值
        int abxyA = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A;
        MyPoint abyPointVer = new MyPoint((int) abyCyVer, (int) abxyCxVer);
        // The ninth argument groups the buttons: 0 for ABXY, 1 or 2 for the joystick (chosen by
        // isYaogan), 3 for select/start, 4 for L/R and 5 for the option button.
        ButtonData abyVer = new ButtonData(activity, abxyA, abyPointVer, abxyRadiu, abxyRadiu, "A", false, 0.0, 0, 0, emuButtonInteface);
        listVer.add(abyVer);

        // X 所在圆的圆心 X = A 所在圆的圆心 X - 2*半径  + 间隔
        double abxyCyVer = abyCyVer - 2 * abxyRadiuDouble + abxyDis;
        double abxyCxXVer = abxyCxVer - 2 * abxyRadiuDouble + abxyDis;
        // ABXY 按键映射的值
        int abxyX = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X;
        MyPoint abxyPointXVer = new MyPoint((int) abxyCyVer, (int) abxyCxXVer);
        ButtonData abxyXVer = new ButtonData(activity, abxyX, abxyPointXVer, abxyRadiu, abxyRadiu, "X", false, 0.0, 0, 0, emuButtonInteface);
        listVer.add(abxyXVer);

        // B 所在圆的圆心：与 X 同一 X，Y = A 所在圆的圆心 Y +  2*半径   - 相邻圆的间隔
        double abxyCxBVer = abxyCxVer + 2 * abxyRadiuDouble - abxyDis;
        // ABXY 按键映射的值
        int abxyB = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B;
        MyPoint abxyPointBVer = new MyPoint((int) abxyCyVer, (int) abxyCxBVer);
        ButtonData abxyBVer = new ButtonData(activity, abxyB, abxyPointBVer, abxyRadiu, abxyRadiu, "B", false, 0.0, 0, 0, emuButtonInteface);
        listVer.add(abxyBVer);

        // Y 所在圆的圆心 X = B 所在圆的圆心 X -  2*半径  + 相邻圆的间隔
        double abxyCyYVer = abxyCyVer - 2 * abxyRadiuDouble + abxyDis;
        // ABXY 按键映射的值
        int abxyY = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y;
        MyPoint abxyPointYVer = new MyPoint((int) abxyCyYVer, (int) abxyCxVer);
        ButtonData abxyYVer = new ButtonData(activity, abxyY, abxyPointYVer, abxyRadiu, abxyRadiu, "Y", false, 0.0, 0, 0, emuButtonInteface);
        listVer.add(abxyYVer);

        //摇杆 所在圆的圆心 X
        //上下边间隔相同
        int yaoganRadiu = DipPxUtils.dip2px(activity, 63);
        int yaoganLeftVer = DipPxUtils.dip2px(activity, 25);
        // The yaogan row averages X's and B's rows, which in exact arithmetic is A's row: (1678 +
        // 1850) / 2 = 1764.
        MyPoint yaoganPointVer = new MyPoint(yaoganLeftVer + yaoganRadiu, (int) ((abxyCxXVer + abxyCxBVer) / 2));
        ButtonData yaoganVer = new ButtonData(activity, 0, yaoganPointVer, yaoganRadiu, yaoganRadiu, "yaogan", true, 0.0, isYaogan ? 1 : 2, yaoganRadiu / 2, emuButtonInteface);
        listVer.add(yaoganVer);

        //select按键radius
        int selectRight = DipPxUtils.dip2px(activity, 7.0f);
        int selectBottom = DipPxUtils.dip2px(activity, 23.0f);
        int selectRadius = DipPxUtils.dip2px(activity, 28.0f);
        // 整数除法取屏幕中线
        double centerXVer = mwidth / 2;
        // Select sits right of the centre line by its width plus 7 dip, and start, below, mirrors
        // it to the left.
        double selectCenterX = centerXVer + selectRadius + selectRight;
        // selectCenterY is measured from y = 0: 23 dip plus half of 28 dip, 46 + 28 = 74 px.
        // Select and start therefore sit at the near end of the long side, not beside the face
        // keys.
        double selectCenterY = selectBottom + selectRadius / 2.0;

        int selected = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT;
        MyPoint pointSelect = new MyPoint((int) selectCenterX, (int) selectCenterY);
        ButtonData selectData = new ButtonData(activity, selected, pointSelect, selectRadius, (int) (selectRadius / 2.0), "选  择", false, 0.0, 3, 0, emuButtonInteface);
        listVer.add(selectData);

        //start按键radius
        int start = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START;
        MyPoint pointStart = new MyPoint((int) (centerXVer - selectRadius - selectRight), (int) selectCenterY);
        ButtonData startData = new ButtonData(activity, start, pointStart, selectRadius, (int) (selectRadius / 2.0), "开  始", false, 0.0, 3, 0, emuButtonInteface);
        listVer.add(startData);

        //scale L and R bouton
        int LRWidth = DipPxUtils.dip2px(activity, 39);
        int LRBottom = DipPxUtils.dip2px(activity, 16);

        int hotkeyLeft = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L;
        // L's x is LRBottom + LRWidth from the left, and R mirrors it from the right. Both reuse
        // select's row.
        MyPoint pointL = new MyPoint(LRBottom + LRWidth, (int) selectCenterY);

        ButtonData buttonL = new ButtonData(activity, hotkeyLeft, pointL, LRWidth, (int) (LRWidth / 2.0), "L", false, 0.0, 4, 0, emuButtonInteface);
        listVer.add(buttonL);

        int hotkeyRight = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R;
        MyPoint pointR = new MyPoint(mwidth - LRBottom - LRWidth, (int) selectCenterY);
        ButtonData buttonR = new ButtonData(activity, hotkeyRight, pointR, LRWidth, (int) (LRWidth / 2.0), "R", false, 0.0, 4, 0, emuButtonInteface);
        listVer.add(buttonR);

        //option button, scale is 0.8
        int optionWidth = (int) (abxyRadiu * 0.8);
        int optionHeight = optionWidth / 2;
        // The empty-label entry sits one optionHeight above the far long-side edge, on the
        // short-side centre line.
        MyPoint optionPoint = new MyPoint((int) centerXVer, mheight - optionHeight);
        ButtonData optionButton = new ButtonData(activity, DialogActivity.ACTIONS_SHOW_DIALOG, optionPoint, optionWidth, optionHeight, "", false, 0.0, 5, 0, emuButtonInteface);
        listVer.add(optionButton);

        /** 横屏 */
        int horMwidth = Math.max(screenWidth, screenHeight);
        int horMheight = Math.min(screenWidth, screenHeight);

        // ABXY 右侧距离  20*0.3
        int abxyRightHor = DipPxUtils.dip2px(activity, 6.0f);
        int abxyBottomHor = DipPxUtils.dip2px(activity, 10.0f);
        // ABXY 圆之间的间隔
        int abxyDisHor = DipPxUtils.dip2px(activity, 10.0f);
        // ABXY 圆的半径
        int abxyRadiuHor = DipPxUtils.dip2px(activity, 30.0f);

        // A 所在圆的圆心 X = 屏幕的宽 - abxyRight - abxyRadiu
        double abyCyHor = horMwidth - abxyRadiuHor - abxyRightHor;
        double abxyRadiuHorDouble = abxyRadiuHor;
        // abxyTopHor also places the select/start row just above the ABXY cluster.
        double abxyTopHor = horMheight - 2 * abxyRadiuHorDouble;
        // A's y is the short side minus three radii and the bottom gap. With radius 60, gap 20 and
        // 1080 px, abxyTopHor = 960 and A's y = 880.
        double abxyCxHor = abxyTopHor - abxyRadiuHorDouble - abxyBottomHor;

        // ABXY 按键映射的值
        int abyPointYHor = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A;
        MyPoint abxyPointAHor = new MyPoint((int) abyCyHor, (int) abxyCxHor);
        ButtonData abxyAHor = new ButtonData(activity, abyPointYHor, abxyPointAHor, abxyRadiuHor, abxyRadiuHor, "A", false, 0.0, 0, 0, emuButtonInteface);
        listHor.add(abxyAHor);

        // X 所在圆的圆心 X = A 所在圆的圆心 X - 2*半径  + 间隔
        double abxyCyYHor = abxyCxHor - 2 * abxyRadiuHorDouble + abxyDisHor;
        double abxyCxYHor = abyCyHor - 2 * abxyRadiuHorDouble + abxyDisHor;
        // ABXY 按键映射的值
        int abyXHor = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X;
        MyPoint abyPointXHor = new MyPoint((int) abxyCxYHor, (int) abxyCyYHor);
        ButtonData abxyXHor = new ButtonData(activity, abyXHor, abyPointXHor, abxyRadiuHor, abxyRadiuHor, "X", false, 0.0, 0, 0, emuButtonInteface);
        listHor.add(abxyXHor);

        // B 所在圆的圆心：与 X 同一 X，Y = A 所在圆的圆心 Y +  2*半径   - 相邻圆的间隔
        double abxyCyBHor = abxyCxHor + 2 * abxyRadiuHorDouble - abxyDisHor;
        // ABXY 按键映射的值
        int abyBHor = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B;
        MyPoint abyPointBHor = new MyPoint((int) abxyCxYHor, (int) abxyCyBHor);
        ButtonData abxyBHor = new ButtonData(activity, abyBHor, abyPointBHor, abxyRadiuHor, abxyRadiuHor, "B", false, 0.0, 0, 0, emuButtonInteface);
        listHor.add(abxyBHor);

        // Y 所在圆的圆心 X = B 所在圆的圆心 X -  2*半径  + 相邻圆的间隔
        double abxyCxBHor = abxyCxYHor - 2 * abxyRadiuHorDouble + abxyDisHor;
        // ABXY 按键映射的值
        int abxyYHor = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y;
        MyPoint abxyPointYHor = new MyPoint((int) abxyCxBHor, (int) abxyCxHor);
        ButtonData abxyYHorData = new ButtonData(activity, abxyYHor, abxyPointYHor, abxyRadiuHor, abxyRadiuHor, "Y", false, 0.0, 0, 0, emuButtonInteface);
        listHor.add(abxyYHorData);

        //摇杆的center位置
        int yaoganLeftHor = DipPxUtils.dip2px(activity, 45);
        int yaoganRadiuHor = DipPxUtils.dip2px(activity, 74);

        // The yaogan row averages X's and B's rows, (780 + 980) / 2 = 880, which is A's row. Its x
        // is 45 dip plus the 74 dip size.
        MyPoint yaoganPointHor = new MyPoint(yaoganLeftHor + yaoganRadiuHor, (int) ((abxyCyYHor + abxyCyBHor) / 2));
        ButtonData yaoganRockerHor = new ButtonData(activity, 0, yaoganPointHor, yaoganRadiuHor, yaoganRadiuHor, "yaogan", true, 0.0, isYaogan ? 1 : 2, yaoganRadiuHor / 2, emuButtonInteface);
        listHor.add(yaoganRockerHor);

        //start, select的center位置
        int selectRightHor = DipPxUtils.dip2px(activity, 42.0f);
        int selectRadiusHor = DipPxUtils.dip2px(activity, 36.0f);
        // 整数除法取屏幕中线
        double centerXHor = horMwidth / 2;
        double selectCenterHorX = centerXHor + abxyRadiuHor + selectRightHor;
        // The select/start row sits half the 36 dip key width above abxyTopHor: 960 - 36 = 924
        // with a 72 px key.
        double selectCenterHorY = abxyTopHor - selectRadiusHor / 2.0;
        // Select goes right of the centre line and start goes left, as in portrait.
        int selectHor = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT;
        MyPoint selectPointHor = new MyPoint((int) selectCenterHorX, (int) selectCenterHorY);
        ButtonData selectDataHor = new ButtonData(activity, selectHor, selectPointHor, selectRadiusHor, (int) (selectRadiusHor / 2.0), "选  择", false, 0.0, 3, 0, emuButtonInteface);
        listHor.add(selectDataHor);

        //start center
        double startCenterHorX = centerXHor - abxyRadiuHor - selectRightHor;
        double startCenterHorY = selectCenterHorY;
        int startHor = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START;
        MyPoint startPointHor = new MyPoint((int) startCenterHorX, (int) startCenterHorY);
        ButtonData startDataHor = new ButtonData(activity, startHor, startPointHor, selectRadiusHor, (int) (selectRadiusHor / 2.0), "开  始", false, 0.0, 3, 0, emuButtonInteface);
        listHor.add(startDataHor);

        //scale L and R bouton
        int LRWidthHor = DipPxUtils.dip2px(activity, 43);
        int LRBottomHor = DipPxUtils.dip2px(activity, 30);
        int LBottomHor = DipPxUtils.dip2px(activity, 23);
        // Landscape L/R take their first coordinate from LRBottomHor but their row from LBottomHor.
        // For example, 23 + 43 / 2.0 = 44.5 truncates to 44.
        double LCenterYHor = LBottomHor + LRWidthHor / 2.0;

        int hotkeyLeftHor = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L;
        MyPoint pointLHor = new MyPoint(LRBottomHor + LRWidthHor, (int) LCenterYHor);

        ButtonData buttonLHor = new ButtonData(activity, hotkeyLeftHor, pointLHor, LRWidthHor, (int) (LRWidthHor / 2.0), "L", false, 0.0, 4, 0, emuButtonInteface);
        listHor.add(buttonLHor);

        // R mirrors L's x from the far end of the long side.
        double RCenterXHor = horMwidth - LRBottomHor - LRWidthHor;

        int hotkeyRightHor = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R;
        MyPoint pointRHor = new MyPoint((int) RCenterXHor, (int) LCenterYHor);

        ButtonData buttonRHor = new ButtonData(activity, hotkeyRightHor, pointRHor, LRWidthHor, (int) (LRWidthHor / 2.0), "R", false, 0.0, 4, 0, emuButtonInteface);
        listHor.add(buttonRHor);
        //option button, scale is 0.8
        int optionWidthHor = (int) (abxyRadiuHor * 0.8);
        int optionHeightHor = optionWidthHor / 2;
        // As in portrait, the option button is centred, here on the long side, one height in
        // from the short-side edge.
        MyPoint optionPointHor = new MyPoint((int) centerXHor, horMheight - optionHeightHor);
        ButtonData optionButtonHor = new ButtonData(activity, DialogActivity.ACTIONS_SHOW_DIALOG, optionPointHor, optionWidthHor, optionHeightHor, "", false, 0.0, 5, 0, emuButtonInteface);
        listHor.add(optionButtonHor);
        return datas;
    }


    /**
     * Two face keys (A, and B placed diagonally from it), three yaogan entries with mode arguments
     * 1, 2 and 6, and start, L, R and L2 on or below a shared row. isYaogan is not read in this
     * method.
     */
    public static HVData configN64(Activity activity, int viewWidth, int viewHeight, ButtonData.EmuButtonInteface emuButtonInteface, boolean isYaogan) {
        ArrayList<ButtonData> vArrayList = new ArrayList<>();
        ArrayList<ButtonData> hArrayList = new ArrayList<>();
        HVData hvData = new HVData(vArrayList, hArrayList);
        int min = Math.min(viewWidth, viewHeight);
        int max = Math.max(viewWidth, viewHeight);
        int marginX = DipPxUtils.dip2px(activity, 12.0f);
        int marginY = DipPxUtils.dip2px(activity, 36.0f);
        int abOffset = DipPxUtils.dip2px(activity, 5.0f);

        // *********A****************************************************
        double abSize = DipPxUtils.dip2px(activity, 27.0f);
        // A's anchor: with 1080 x 1920 px, abSize 54, marginX 24 and marginY 72, aX = 1002 and aY
        // = 1794.
        double aX = min - abSize - marginX;
        double aY = max - abSize - marginY;
        int aKey = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A;
        MyPoint aPoint = new MyPoint((int) aX, (int) aY);
        int abSizePx = (int) abSize;
        vArrayList.add(new ButtonData(activity, aKey, aPoint, abSizePx, abSizePx, "A", false, 0.0, 0, 0, emuButtonInteface));

        // *********B****************************************************
        double abSpacing = abSize * 2.0d;
        // B is one diagonal step up and to the left. The step is 2 * abSize - abOffset, 98 px with
        // abOffset 10, giving (904, 1696).
        double bY = aY - abSpacing + abOffset;
        int bKey = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B;
        int bX = (int) (aX - abSpacing + abOffset);
        MyPoint bPoint = new MyPoint(bX, (int) bY);
        vArrayList.add(new ButtonData(activity, bKey, bPoint, abSizePx, abSizePx, "B", false, 0.0, 0, 0, emuButtonInteface));

        // *********yaogan****************************************************
        int stickMargin = DipPxUtils.dip2px(activity, 25.0f);
        double stickSize = DipPxUtils.dip2px(activity, 63.0f);
        // stickY is the exact midpoint of A and B, 1745.0. It stays a double, and the second and
        // third yaogan rows are derived from it before truncation.
        double stickY = (aY + bY) / 2.0d;
        MyPoint stickPoint = new MyPoint((int) (stickMargin + stickSize), (int) stickY);
        int stickSizePx = (int) stickSize;
        vArrayList.add(new ButtonData(activity, 0, stickPoint, stickSizePx, stickSizePx, "yaogan", true, 0.0, 1, stickSizePx / 2, emuButtonInteface));

        // *********yaogan****************************************************
        double secondMargin = DipPxUtils.dip2px(activity, 11.0f);
        double secondGap = DipPxUtils.dip2px(activity, 28.0f);
        double secondSize = DipPxUtils.dip2px(activity, 55.0f);
        // The second yaogan sits above the first by its own size, the first size and a 28 dip gap:
        // 1745 - 110 - 126 - 56 = 1453 with those sizes.
        MyPoint secondPoint = new MyPoint((int) (secondMargin + secondSize), (int) (stickY - secondSize - stickSize - secondGap));
        int secondSizePx = (int) secondSize;
        vArrayList.add(new ButtonData(activity, 0, secondPoint, secondSizePx, secondSizePx, "yaogan", true, 0.0, 2, secondSizePx / 2, emuButtonInteface));

        // *********yaogan****************************************************
        double thirdSize = DipPxUtils.dip2px(activity, 71.0f);
        // The third yaogan shares B's x and sits higher by the first and third sizes: 1745 - 126 -
        // 142 = 1477.
        MyPoint thirdPoint = new MyPoint(bX, (int) (stickY - stickSize - thirdSize));
        int thirdSizePx = (int) thirdSize;
        vArrayList.add(new ButtonData(activity, 0, thirdPoint, thirdSizePx, thirdSizePx, "yaogan", true, 0.0, 6, thirdSizePx / 2, emuButtonInteface));

        // *********开始****************************************************
        double centerX = min / 2;
        // Each division is an int division. With max 1920, (640 + 960) / 2 = 800, the row used by
        // start, L and R.
        double shoulderY = (max / 3 + max / 2) / 2;
        double startWidth = DipPxUtils.dip2px(activity, 36.0f);
        int startKey = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START;
        int centerXPx = (int) centerX;
        int shoulderYPx = (int) shoulderY;
        MyPoint startPoint = new MyPoint(centerXPx, shoulderYPx);
        vArrayList.add(new ButtonData(activity, startKey, startPoint, (int) startWidth, (int) (startWidth / 2.0d), "开  始", false, 0.0, 3, 0, emuButtonInteface));

        // *********L 和 L2****************************************************
        double shoulderWidth = DipPxUtils.dip2px(activity, 32.0f);
        double shoulderHeight = shoulderWidth / 2.0d;
        double shoulderMargin = DipPxUtils.dip2px(activity, 14.0f);
        int lKey = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L;
        // L's x adds startWidth, not the shoulder width, to its 14 dip margin. R mirrors it from
        // the far edge.
        MyPoint lPoint = new MyPoint((int) (shoulderMargin + startWidth), shoulderYPx);
        int shoulderWidthPx = (int) shoulderWidth;
        int shoulderHeightPx = (int) shoulderHeight;
        vArrayList.add(new ButtonData(activity, lKey, lPoint, shoulderWidthPx, shoulderHeightPx, "L", false, 0.0, 4, 0, emuButtonInteface));

        int rKey = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R;
        // rightX is kept because L2 goes in the same column as R.
        int rightX = (int) (min - shoulderMargin - startWidth);
        MyPoint rPoint = new MyPoint(rightX, shoulderYPx);
        vArrayList.add(new ButtonData(activity, rKey, rPoint, shoulderWidthPx, shoulderHeightPx, "R", false, 0.0, 4, 0, emuButtonInteface));

        // L2
        double l2Gap = DipPxUtils.dip2px(activity, 15.0f);
        int l2Key = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L2;
        // L2 sits below R by two shoulder heights plus 15 dip. With height 32 and gap 30 that is
        // 800 + 64 + 30 = 894.
        MyPoint l2Point = new MyPoint(rightX, (int) (shoulderY + shoulderHeight + shoulderHeight + l2Gap));
        vArrayList.add(new ButtonData(activity, l2Key, l2Point, shoulderWidthPx, shoulderHeightPx, "L2", false, 0.0, 4, 0, emuButtonInteface));

        // button at the bottom edge, centered
        int bottomWidth = (int) (abSize * 0.8d);
        int bottomHeight = bottomWidth / 2;
        MyPoint bottomPoint = new MyPoint(centerXPx, max - bottomHeight);
        vArrayList.add(new ButtonData(activity, DialogActivity.ACTIONS_SHOW_DIALOG, bottomPoint, bottomWidth, bottomHeight, "", false, 0.0, 5, 0, emuButtonInteface));

        // second layout: x spans the longer side
        int max2 = Math.max(viewWidth, viewHeight);
        int min2 = Math.min(viewWidth, viewHeight);

        int hMarginX = DipPxUtils.dip2px(activity, 49.0f);
        int hMarginY = DipPxUtils.dip2px(activity, 13.0f);
        int hAbOffset = DipPxUtils.dip2px(activity, 5.0f);

        // *********A****************************************************
        double hAbSize = DipPxUtils.dip2px(activity, 31.0f);
        double hAX = max2 - hAbSize - hMarginX;
        double hAY = min2 - hAbSize - hMarginY;
        int hAKey = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A;
        MyPoint hAPoint = new MyPoint((int) hAX, (int) hAY);
        int hAbSizePx = (int) hAbSize;
        hArrayList.add(new ButtonData(activity, hAKey, hAPoint, hAbSizePx, hAbSizePx, "A", false, 0.0, 0, 0, emuButtonInteface));

        // *********B****************************************************
        double hAbSpacing = hAbSize * 2.0d;
        // hBY, truncated to hBYPx, is shared by B and the first yaogan row.
        double hBY = hAY - hAbSpacing + hAbOffset;
        int hBKey = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B;
        int hBYPx = (int) hBY;
        MyPoint hBPoint = new MyPoint((int) (hAX - hAbSpacing + hAbOffset), hBYPx);
        hArrayList.add(new ButtonData(activity, hBKey, hBPoint, hAbSizePx, hAbSizePx, "B", false, 0.0, 0, 0, emuButtonInteface));

        // *********yaogan****************************************************
        int hStickMargin = DipPxUtils.dip2px(activity, 27.0f);
        double hStickSize = DipPxUtils.dip2px(activity, 82.0f);
        // The first yaogan sits level with B, 27 dip plus its 82 dip size from the left.
        MyPoint hStickPoint = new MyPoint((int) (hStickMargin + hStickSize), hBYPx);
        int hStickSizePx = (int) hStickSize;
        hArrayList.add(new ButtonData(activity, 0, hStickPoint, hStickSizePx, hStickSizePx, "yaogan", true, 0.0, 1, hStickSizePx / 2, emuButtonInteface));

        // *********yaogan****************************************************
        double hSecondMargin = DipPxUtils.dip2px(activity, 58.0f);
        double hSecondSize = DipPxUtils.dip2px(activity, 66.0f);
        double hCenterX = max2 / 2;
        int hCenterXPx = (int) hCenterX;
        // The second yaogan is centred on the long side and lifted from the short-side edge by 58
        // dip plus its own size.
        MyPoint hSecondPoint = new MyPoint(hCenterXPx, (int) (min2 - hSecondMargin - hSecondSize));
        int hSecondSizePx = (int) hSecondSize;
        hArrayList.add(new ButtonData(activity, 0, hSecondPoint, hSecondSizePx, hSecondSizePx, "yaogan", true, 0.0, 2, hSecondSizePx / 2, emuButtonInteface));

        // *********yaogan****************************************************
        double hThirdMargin = DipPxUtils.dip2px(activity, 6.0f);
        double hThirdSize = DipPxUtils.dip2px(activity, 64.0f);
        // The third yaogan sits near the right end, 6 dip plus its size in, and above B by hAbSize
        // plus its own size.
        MyPoint hThirdPoint = new MyPoint((int) (max2 - hThirdMargin - hThirdSize), (int) (hBY - hAbSize - hThirdSize));
        int hThirdSizePx = (int) hThirdSize;
        hArrayList.add(new ButtonData(activity, 0, hThirdPoint, hThirdSizePx, hThirdSizePx, "yaogan", true, 0.0, 6, hThirdSizePx / 2, emuButtonInteface));

        // *********开始****************************************************
        double hStartWidth = DipPxUtils.dip2px(activity, 41.0f);
        double hStartHeight = hStartWidth / 2.0d;
        double hTopMargin = DipPxUtils.dip2px(activity, 8.0f);
        // hShoulderY is a top margin plus the start key's half height, since hStartHeight is
        // hStartWidth / 2.0. Start, L and R share it.
        double hShoulderY = hTopMargin + hStartHeight;
        int hStartKey = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START;
        int hShoulderYPx = (int) hShoulderY;
        MyPoint hStartPoint = new MyPoint(hCenterXPx, hShoulderYPx);
        hArrayList.add(new ButtonData(activity, hStartKey, hStartPoint, (int) hStartWidth, (int) hStartHeight, "开  始", false, 0.0, 3, 0, emuButtonInteface));

        // *********L 和 L2****************************************************
        double hShoulderWidth = DipPxUtils.dip2px(activity, 39.0f);
        double hShoulderHeight = hShoulderWidth / 2.0d;
        double hShoulderMargin = DipPxUtils.dip2px(activity, 28.0f);
        int hLKey = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L;
        MyPoint hLPoint = new MyPoint((int) (hShoulderMargin + hStartWidth), hShoulderYPx);
        int hShoulderWidthPx = (int) hShoulderWidth;
        int hShoulderHeightPx = (int) hShoulderHeight;
        hArrayList.add(new ButtonData(activity, hLKey, hLPoint, hShoulderWidthPx, hShoulderHeightPx, "L", false, 0.0, 4, 0, emuButtonInteface));

        int hRKey = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R;
        int hRightX = (int) (max2 - hShoulderMargin - hStartWidth);
        MyPoint hRPoint = new MyPoint(hRightX, hShoulderYPx);
        hArrayList.add(new ButtonData(activity, hRKey, hRPoint, hShoulderWidthPx, hShoulderHeightPx, "R", false, 0.0, 4, 0, emuButtonInteface));

        // l2
        double hL2Gap = DipPxUtils.dip2px(activity, 15.0f);
        int hL2Key = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L2;
        // L2 again takes R's column and drops two shoulder heights plus 15 dip below the shared
        // row.
        MyPoint hL2Point = new MyPoint(hRightX, (int) (hShoulderY + hShoulderHeight + hShoulderHeight + hL2Gap));
        hArrayList.add(new ButtonData(activity, hL2Key, hL2Point, hShoulderWidthPx, hShoulderHeightPx, "L2", false, 0.0, 4, 0, emuButtonInteface));

        // button at the bottom edge, centered
        int hBottomWidth = (int) (hAbSize * 0.8d);
        int hBottomHeight = hBottomWidth / 2;
        MyPoint hBottomPoint = new MyPoint(hCenterXPx, min2 - hBottomHeight);
        hArrayList.add(new ButtonData(activity, DialogActivity.ACTIONS_SHOW_DIALOG, hBottomPoint, hBottomWidth, hBottomHeight, "", false, 0.0, 5, 0, emuButtonInteface));
        return hvData;
    }


	/**
	 * 3DO
	 * @param activity activity used for the dip conversion
	 * @param screenWidth screen width in px
	 * @param screenHeight screen height in px
	 * @param emuButtonInteface button callback
	 * @param isYaogan whether the joystick works in analog mode
	 * @return portrait and landscape button layouts
	 */
	public static HVData config3Do(Activity activity, int screenWidth, int screenHeight, ButtonData.EmuButtonInteface emuButtonInteface, boolean isYaogan) {
		// Four face keys in a diamond (A right, X up-left, B down-left, Y two steps left on A's
		// row), then the yaogan entry, select/start, L/R and the empty-label entry. All values are
		// int, so each (int) cast changes nothing unless a float division comes before it.
		final ArrayList<ButtonData> verticalDatas = new ArrayList<ButtonData>();
		final ArrayList<ButtonData> horizontalDatas = new ArrayList<ButtonData>();
		HVData result = new HVData(verticalDatas, horizontalDatas);
		//横竖屏
		final int mScreenWidths = Math.min(screenWidth, screenHeight);
		final int mScreenHeights = Math.max(screenWidth, screenHeight);
		//竖屏
		int bSpace = DipPxUtils.dip2px(activity, 6.0F);
		int paddingBottom = DipPxUtils.dip2px(activity, 6.0F);
		int butWPadding = DipPxUtils.dip2px(activity, 5.0f);
		int butWH = DipPxUtils.dip2px(activity, 24f);
		// A's row is the long side minus three butWH and the bottom gap: 1920 - 96 - 12 - 48 =
		// 1764 with butWH 48 and a 12 px gap.
		int Button_Bt_Y = (int) (mScreenHeights - butWH * 2 - paddingBottom - butWH);
		int Button_A_X = (int) (mScreenWidths - bSpace - butWH);

		verticalDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(Button_A_X, Button_Bt_Y), butWH, butWH, "A", false, 0.0f, 0, 0, emuButtonInteface));
		// Each diamond step is 2 * butWH - butWPadding, 86 px with a 10 px padding, so X is at
		// (Button_A_X - 86, 1678).
		int Button_X_L = (int) (Button_A_X - butWH * 2 + butWPadding);
		int Button_X_Y = (int) (Button_Bt_Y - butWH * 2 + butWPadding);
		verticalDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X, new MyPoint(Button_X_L, Button_X_Y), butWH, butWH, "X", false, 0.0f, 0, 0, emuButtonInteface));
		// B shares X's column, one step below A: 1764 + 86 = 1850.
		int Button_B_Y = (int) (Button_Bt_Y + butWH * 2 - butWPadding);
		verticalDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(Button_X_L, Button_B_Y), butWH, butWH, "B", false, 0.0f, 0, 0, emuButtonInteface));
		int Button_Y_L = (int) (Button_X_L - butWH * 2 + butWPadding);
		verticalDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y, new MyPoint(Button_Y_L, Button_Bt_Y), butWH, butWH, "Y", false, 0.0f, 0, 0, emuButtonInteface));

		int Button_Left_Paddng = DipPxUtils.dip2px(activity, 25.0f);
		int Button_Left_w = DipPxUtils.dip2px(activity, 63.0f);
		int Button_Left_X = (int) (Button_Left_Paddng + Button_Left_w);
		// The yaogan row is the float mean of the X and B rows, cast back to int: (1678 + 1850) /
		// 2.0f = 1764.
		int Button_Left_Y = (int) ((Button_X_Y + Button_B_Y) / 2.0f);

		// MODE_ANALOG ends up 1 when isYaogan is true and 2 otherwise, and is passed as the yaogan
		// mode argument.
		int MODE_ANALOG =1;
		if (!isYaogan) {
			MODE_ANALOG=2;
		}

		verticalDatas.add(new ButtonData(activity, 0, new MyPoint(Button_Left_X, Button_Left_Y), Button_Left_w, Button_Left_w, "yaogan", true, 0, MODE_ANALOG, Button_Left_w / 2, emuButtonInteface));

		int Space_sr = DipPxUtils.dip2px(activity, 7f);
		// Button_Left_Y_1 is the short-side centre and is used as an x. Button_Left_Y_2 is a third
		// of the long side, 640 for 1920, and is the row for select/start and L/R.
		int Button_Left_Y_1 = (int) (mScreenWidths / 2.0f);
		int Button_Left_Y_2 = (int) (mScreenHeights / 3.0f);
		int Button_Left_srw = DipPxUtils.dip2px(activity, 28f);
		// Select sits right of the centre by its width plus 7 dip, and start, below, mirrors it to
		// the left.
		int Button_Left_srw_1 = (int) (Button_Left_Y_1 + Button_Left_srw + Space_sr);
		verticalDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint(Button_Left_srw_1, Button_Left_Y_2), Button_Left_srw, (int)(Button_Left_srw/2.0f), "选  择", false, 0.0f, 3, 0, emuButtonInteface));
		int Button_Left_srw_2 = (int) (Button_Left_Y_1 - Button_Left_srw - Space_sr);
		verticalDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint(Button_Left_srw_2, Button_Left_Y_2), Button_Left_srw, (int)(Button_Left_srw/2.0f), "开  始", false, 0.0f, 3, 0, emuButtonInteface));

		int Button_linshen_sr_1 = DipPxUtils.dip2px(activity, 39f);
		int Button_linshen_l2 = DipPxUtils.dip2px(activity, 16f);
		// L sits 16 dip plus its 39 dip width from the left, R mirrors it from the right, and both
		// share the third-of-long-side row.
		int Button_linshen_l_1 = (int) (Button_linshen_l2 + Button_linshen_sr_1);
		verticalDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L, new MyPoint(Button_linshen_l_1, Button_Left_Y_2), Button_linshen_sr_1, (int)(Button_linshen_sr_1/2.0f), "L", false, 0.0f, 4, 0, emuButtonInteface));

		int Button_linshen_r_1 = (int) (mScreenWidths - Button_linshen_l2 - Button_linshen_sr_1);
		verticalDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R, new MyPoint(Button_linshen_r_1, Button_Left_Y_2), Button_linshen_sr_1, (int)(Button_linshen_sr_1/2.0f), "R", false, 0.0f, 4, 0, emuButtonInteface));

		// rockRR is 80 percent of butWH, 38 for 48. The entry is rockRR / 2 tall and sits that far
		// above the far edge.
		int rockRR = (int) (butWH * 0.8);
		int roleRo = (int) (rockRR / 2.0f);
		int roleRoX = (int) Button_Left_Y_1;
		int roleRoY = mScreenHeights - roleRo;
		verticalDatas.add(new ButtonData(activity, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint(roleRoX, roleRoY), rockRR, rockRR / 2, "", false, 0.0f, 5, 0, emuButtonInteface));
		//横竖屏
		final int mScreenWidths1 = Math.max(screenWidth, screenHeight);
		final int mScreenHeights1 = Math.min(screenWidth, screenHeight);
		//横屏
		int bSpace1 = DipPxUtils.dip2px(activity, 6.0F);
		int paddingBottom1 = DipPxUtils.dip2px(activity, 10.0f);
		int butWPadding1 = DipPxUtils.dip2px(activity, 10f);
		int butWH1 = DipPxUtils.dip2px(activity, 30f);
		// Second-layout A row: with butWH1 60 and a 20 px gap on a 1080 px short side, 1080 - 60 -
		// 120 - 20 = 880.
		int Button_Bt_Y1 = (int) (mScreenHeights1 - butWH1 - butWH1 * 2 - paddingBottom1);//按A 的Y
		int Button_A_X1 = (int) (mScreenWidths1 - bSpace1 - butWH1);

		horizontalDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(Button_A_X1, Button_Bt_Y1), butWH1, butWH1, "A", false, 0.0f, 0, 0, emuButtonInteface));
		// The first-layout locals Button_X_L, Button_X_Y, Button_B_Y and Button_Y_L are
		// overwritten here. Their first-layout buttons were already built, so nothing still needs
		// the old values.
		Button_X_L = (int) (Button_A_X1 - butWH1 * 2 + butWPadding1);
		Button_X_Y = (int) (Button_Bt_Y1 - butWH1 * 2 + butWPadding1);
		horizontalDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X, new MyPoint(Button_X_L, Button_X_Y), butWH1, butWH1, "X", false, 0.0f, 0, 0, emuButtonInteface));
		Button_B_Y = (int) (Button_Bt_Y1 + butWH1 * 2 - butWPadding1);
		horizontalDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(Button_X_L, Button_B_Y), butWH1, butWH1, "B", false, 0.0f, 0, 0, emuButtonInteface));
		Button_Y_L = (int) (Button_X_L - butWH1 * 2 + butWPadding1);
		horizontalDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y, new MyPoint(Button_Y_L, Button_Bt_Y1), butWH1, butWH1, "Y", false, 0.0f, 0, 0, emuButtonInteface));

		int Button_Left_Paddng1 = DipPxUtils.dip2px(activity, 45.0f);
		int Button_Left_w1 = DipPxUtils.dip2px(activity, 74.0f);
		int Button_Left_X1 = (int) (Button_Left_Paddng1 + Button_Left_w1);
		int Button_Left_Y01 = (int) ((Button_X_Y + Button_B_Y) / 2.0f);

		int MODE_ANALOG1 =1;
		if (!isYaogan) {
			MODE_ANALOG1=2;
		}

		horizontalDatas.add(new ButtonData(activity, 0, new MyPoint(Button_Left_X1, Button_Left_Y01), Button_Left_w1, Button_Left_w1, "yaogan", true, 0, MODE_ANALOG1, Button_Left_w1 / 2, emuButtonInteface));

		int Space_sr1 = DipPxUtils.dip2px(activity, 42f);
		int Button_Left_Y_11 = (int) (mScreenWidths1 / 2.0f);
		// The select/start row is the short side minus 2 * butWH1 and half of 36 dip: 1080 - 120 -
		// 36 = 924, truncated to int.
		int Button_Left_Y_21 = (int) (mScreenHeights1 - butWH1 * 2 - DipPxUtils.dip2px(activity, 36f) / 2.0f);
		int Button_Left_srw1 = DipPxUtils.dip2px(activity, 36f);
		// This offset from the centre uses butWH1, the face-key size, plus 42 dip, not the 36 dip
		// select width.
		int Button_Left_srw_11 = (int) (Button_Left_Y_11 + butWH1 + Space_sr1);
		horizontalDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint(Button_Left_srw_11, Button_Left_Y_21), Button_Left_srw1, (int)(Button_Left_srw1/2.0f), "选  择", false, 0.0f, 3, 0, emuButtonInteface));
		int Button_Left_srw_21 = (int) (Button_Left_Y_11 - butWH1 - Space_sr1);
		horizontalDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint(Button_Left_srw_21, Button_Left_Y_21), Button_Left_srw1, (int)(Button_Left_srw1/2.0f), "开  始", false, 0.0f, 3, 0, emuButtonInteface));

		// Button_linshen_l_11 is half of 43 dip. It is passed as the L/R height and, plus 23 dip,
		// gives their row.
		int Button_linshen_l_11 = (int) (DipPxUtils.dip2px(activity, 43f) / 2.0f);
		int Button_linshen_l_21 = DipPxUtils.dip2px(activity, 30f);
		int Button_linshen_l_31 = DipPxUtils.dip2px(activity, 23f);
		int Button_linshen_l_41 = (int) (Button_linshen_l_11 + Button_linshen_l_31);
		// L's x is 30 dip plus the 43 dip width; R, below, mirrors it from the far end of the long
		// side.
		int Button_linshen_l_l1 = (int) (Button_linshen_l_21 + DipPxUtils.dip2px(activity, 43f));
		horizontalDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L, new MyPoint(Button_linshen_l_l1, Button_linshen_l_41), DipPxUtils.dip2px(activity, 43f), (int)(Button_linshen_l_11), "L", false, 0.0f, 4, 0, emuButtonInteface));

		int Button_linshen_r_11 = (int) (mScreenWidths1 - Button_linshen_l_21 - DipPxUtils.dip2px(activity, 43f));
		horizontalDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R, new MyPoint(Button_linshen_r_11, Button_linshen_l_41), DipPxUtils.dip2px(activity, 43f), (int)(Button_linshen_l_11), "R", false, 0.0f, 4, 0, emuButtonInteface));

		int rockRR1 = (int) (butWH1 * 0.8);
		int roleRo1 = (int) (rockRR1 / 2.0f);
		int roleRoX1 = (int) Button_Left_Y_11;
		int roleRoY1 = mScreenHeights1 - roleRo1;
		horizontalDatas.add(new ButtonData(activity, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint(roleRoX1, roleRoY1), rockRR1, rockRR1 / 2, "", false, 0.0f, 5, 0, emuButtonInteface));

		return result;
	}

	/**
	 * NGP
	 * @param activity activity used for the dip conversion
	 * @param screenWidth screen width in px
	 * @param screenHeight screen height in px
	 * @param emuButtonInteface button callback
	 * @param isYaogan not used by this layout
	 * @return portrait and landscape button layouts
	 */
	public static HVData configNgp(Activity activity, int screenWidth, int screenHeight, ButtonData.EmuButtonInteface emuButtonInteface, boolean isYaogan) {
		// Two face keys, A and B, with B one column left of A and butWH higher. A yaogan entry, a
		// SELECT-keyed entry labelled Option near the right edge, and the empty-label entry
		// follow.
		final ArrayList<ButtonData> verticalDatas = new ArrayList<ButtonData>();
		final ArrayList<ButtonData> horizontalDatas = new ArrayList<ButtonData>();
		HVData result = new HVData(verticalDatas, horizontalDatas);

		//横竖屏
		final int mScreenWidths = Math.min(screenWidth, screenHeight);
		final int mScreenHeights = Math.max(screenWidth, screenHeight);
		//竖屏
		int bSpace = DipPxUtils.dip2px(activity, 12.0F);
		int paddingBottom = DipPxUtils.dip2px(activity, 9.0F);
		int butWPadding = DipPxUtils.dip2px(activity, 1f);
		int butWH = DipPxUtils.dip2px(activity, 35f);
		// A's row and column: with butWH 70, paddingBottom 18 and bSpace 24 on 1080 x 1920 px, A
		// is at (986, 1832).
		int Button_Bt_Y = (int) (mScreenHeights - butWH - paddingBottom);
		int Button_A_X = (int) (mScreenWidths - bSpace - butWH);

		verticalDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(Button_A_X, Button_Bt_Y), butWH, butWH, "A", false, 0.0f, 0, 0, emuButtonInteface));
		// B's column is 2 * butWH + 1 dip left of A, 986 - 142 = 844. Its row, passed inline, is
		// butWH above A's.
		int Button_B_L = (int) (Button_A_X - butWH * 2 - butWPadding);
		verticalDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(Button_B_L, Button_Bt_Y - butWH), butWH, butWH, "B", false, 0.0f, 0, 0, emuButtonInteface));

		int Button_Left_Paddng = DipPxUtils.dip2px(activity, 21.0f);
		int Button_Left_w = DipPxUtils.dip2px(activity, 73.0f);
		int Button_Left_X = (int) (Button_Left_Paddng + Button_Left_w);
		// The yaogan row is two butWH above A's row, 1832 - 140 = 1692. Its x is 21 dip plus the
		// 73 dip size.
		int Button_Left_Y = (int) (Button_Bt_Y - butWH * 2);

		// The joystick mode is always 1 here, whatever isYaogan says.
		verticalDatas.add(new ButtonData(activity, 0, new MyPoint(Button_Left_X, Button_Left_Y), Button_Left_w, Button_Left_w, "yaogan", true, 0, 1, Button_Left_w / 2, emuButtonInteface));

		int Space_sr = DipPxUtils.dip2px(activity, 23f);
		int Button_Left_OTWH = DipPxUtils.dip2px(activity, 36f);
		int Button_Left_WH = DipPxUtils.dip2px(activity, 41f);
		// The select row is above the yaogan row by 36 dip and half its own 41 dip width: 1692 -
		// 72 - 41 = 1579.
		int Button_Left_Y_1 = (int) (Button_Left_Y - Button_Left_OTWH - Button_Left_WH / 2.0f);
		// Select sits near the right end of the short side, 23 dip plus its width in from the
		// edge.
		int Button_Left_X_1 = (int) (mScreenWidths - Space_sr - Button_Left_WH);
		verticalDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint(Button_Left_X_1, Button_Left_Y_1), Button_Left_WH, (int)(Button_Left_WH/2.0f), "Option", false, 0.0f, 3, 0, emuButtonInteface));


		int rockRR = (int) (butWH * 0.8);
		int roleRo = (int) (rockRR / 2.0f);
		int roleRoX = (int) (mScreenWidths / 2.0f);
		int roleRoY = mScreenHeights - roleRo;
		verticalDatas.add(new ButtonData(activity, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint(roleRoX, roleRoY), rockRR, rockRR / 2, "", false, 0.0f, 5, 0, emuButtonInteface));

		//横竖屏
		final int mScreenWidths1 = Math.max(screenWidth, screenHeight);
		final int mScreenHeights1 = Math.min(screenWidth, screenHeight);
		//横屏
		int bSpace1 = DipPxUtils.dip2px(activity, 21.0F);
		int paddingBottom1 = DipPxUtils.dip2px(activity, 11f);
		int butWPadding1 = DipPxUtils.dip2px(activity, 1f);
		int butWH1 = DipPxUtils.dip2px(activity, 35f);
		int Button_Bt_Y1 = (int) (mScreenHeights1 - butWH1 - paddingBottom1);
		int Button_A_X1 = (int) (mScreenWidths1 - bSpace1 - butWH1);

		horizontalDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(Button_A_X1, Button_Bt_Y1), butWH1, butWH1, "A", false, 0.0f, 0, 0, emuButtonInteface));
		int Button_B_L1 = (int) (Button_A_X1 - butWH1 * 2 - butWPadding1);
		horizontalDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(Button_B_L1, Button_Bt_Y1 - butWH1), butWH1, butWH1, "B", false, 0.0f, 0, 0, emuButtonInteface));

		int Button_Left_Paddng1 = DipPxUtils.dip2px(activity, 36.0f);
		int Button_Left_w1 = DipPxUtils.dip2px(activity, 78.0f);
		int Button_Left_X1 = (int) (Button_Left_Paddng1 + Button_Left_w1);
		// In this layout the yaogan row is measured up from the short-side edge by its 78 dip size
		// plus 23 dip, not from A.
		int Button_Left_Y01 = (int) (mScreenHeights1 - Button_Left_w1 - DipPxUtils.dip2px(activity, 23f));

		horizontalDatas.add(new ButtonData(activity, 0, new MyPoint(Button_Left_X1, Button_Left_Y01), Button_Left_w1, Button_Left_w1, "yaogan", true, 0, 1, Button_Left_w1 / 2, emuButtonInteface));

		int Space_sr1 = DipPxUtils.dip2px(activity, 41f);
		int Button_Left_srw_11 = (int) (mScreenWidths1 / 2.0f);
		// halfway between the A and B rows
		int Button_Left_srw_21 = (int) ((Button_Bt_Y1 + Button_Bt_Y1 - butWH1) / 2.0f);
		// Here select's width is Space_sr1, 41 dip, and its height half of that; it is centred on
		// the long side.
		horizontalDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint(Button_Left_srw_11, Button_Left_srw_21), Space_sr1, (int)(Space_sr1/2.0f), "Option", false, 0.0f, 3, 0, emuButtonInteface));

		int rockRR1 = (int) (butWH1 * 0.8);
		int roleRo1 = (int) (rockRR1 / 2.0f);
		int roleRoX1 = (int) (mScreenWidths1 / 2.0f);
		int roleRoY1 = mScreenHeights1 - roleRo1;
		horizontalDatas.add(new ButtonData(activity, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint(roleRoX1, roleRoY1), rockRR1, rockRR1 / 2, "", false, 0.0f, 5, 0, emuButtonInteface));
		return result;
	}


	/**
	 * 静态配置 A、B、摇杆、菜单的按键布局
	 * @return 两种屏幕方向的按钮list
	 */
	public static HVData configOns(Activity context,int screenWidth,int screenHeight,
								   ButtonData.EmuButtonInteface emuButtonInteface, boolean isYaogan){
		// Builds A, B, a yaogan entry, a SELECT-keyed entry and the empty-label entry for each
		// orientation. isYaogan is not read; both yaogan entries pass a fixed 2 as their mode
		// argument.
		ArrayList<ButtonData> verticalDatas = new ArrayList<ButtonData>();
		ArrayList<ButtonData> horizontalDatas = new ArrayList<ButtonData>();

		HVData list=new HVData(verticalDatas,horizontalDatas);
		// These locals only hold each ButtonData until it is added to its list right after
		// construction.
		ButtonData b1,b2,b3,b5,b6;
		// hj is the shorter side and sj the longer, so this first list is the portrait
		// layout.
		int hj = Math.min(screenWidth, screenHeight);
		int sj = Math.max(screenWidth, screenHeight);
		int x1=DipPxUtils.dip2px(context, 12);
		int y1=DipPxUtils.dip2px(context, 9);
		int p=DipPxUtils.dip2px(context, 1);
		double xt=DipPxUtils.dip2px(context, 35);
		
		// A's anchor: with 1080 x 1920 px, xt 70, x1 24 and y1 18, A is at (986, 1832).
		double x=hj-xt-x1;
		double y=sj-xt-y1;
	
		//A
		b1=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_A,new MyPoint((int) x, (int) y), (int)xt,(int)xt, "A", false, 0, 0, 0,emuButtonInteface);
		verticalDatas.add(b1);
		//B
		y+=-xt;
		// B moves up by one xt and left by 2 * xt + p; with p at 2 px, B is at (844, 1762).
		x+=-2*xt-p;
		b2=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint((int) x, (int) y), (int)xt,(int)xt, "B", false, 0, 0, 0,emuButtonInteface);
		verticalDatas.add(b2);
		//遥感
		x=DipPxUtils.dip2px(context, 21)+DipPxUtils.dip2px(context, 73);
		y=y-xt;
		b3=new ButtonData(context, 0, new MyPoint((int) x, (int) y), (int)DipPxUtils.dip2px(context, 73),(int)DipPxUtils.dip2px(context, 73), "yaogan", true, 0, 2, (int)DipPxUtils.dip2px(context, 73)/2,emuButtonInteface);
		verticalDatas.add(b3);
		
		//菜单
		int x2=DipPxUtils.dip2px(context, 23);
		int h=DipPxUtils.dip2px(context, 36);
		int w=DipPxUtils.dip2px(context, 41);
		double hw=w/2.0;
		x=(hj-x2-w);
		// The select entry sits above the yaogan row by 36 dip and half its 41 dip width, 1692 -
		// 72 - 41 = 1579, near the right edge.
		y=y-h-hw;
		b5=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT,new MyPoint((int) x, (int) y), w,(int) hw, "菜单", false, 0, 3, 0,emuButtonInteface);
		verticalDatas.add(b5);
		
		// Despite their names, centerX and centerY are the width and height of the empty-label
		// entry: 56 and 28 for xt 70.
		int centerX=(int)(xt*0.8);
		int centerY=(int)(centerX/2);
		
		// ACTIONS_SHOW_DIALOG is passed as is, not shifted like the joypad ids.
		b6=new ButtonData(context, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint(hj/2, sj-centerY), centerX,centerY, "", false, 0, 5, 0,emuButtonInteface);
		verticalDatas.add(b6);
		
		ButtonData bs1,bs2,bs3,bs5,bs6;
		// From here hj is the longer side, so the second list is the landscape layout.
		hj = Math.max(screenWidth, screenHeight);
		sj = Math.min(screenWidth, screenHeight);
		x1=DipPxUtils.dip2px(context, 21);
		y1=DipPxUtils.dip2px(context, 11);
		p=DipPxUtils.dip2px(context, 1);
		xt=DipPxUtils.dip2px(context, 35);

		x=hj-xt-x1;
		y=sj-xt-y1;
		//A
		bs1=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_A,new MyPoint((int) x, (int) y), (int)xt,(int)xt, "A", false, 0, 0, 0,emuButtonInteface);
		horizontalDatas.add(bs1);
		// ay and by record this layout's A and B rows; the select entry below is centred between
		// them.
		double ay=y;
		//B
		y+=-xt;
		x+=-2*xt-p;
		double by=y;
		bs2=new ButtonData(context,1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint((int) x, (int) y), (int)xt,(int)xt, "B", false, 0, 0, 0,emuButtonInteface);
		horizontalDatas.add(bs2);
		//遥感
		int right_x1=DipPxUtils.dip2px(context, 36);
		int right_x2=DipPxUtils.dip2px(context, 23);
		x=right_x1+DipPxUtils.dip2px(context, 78);
		// In this layout the yaogan row is measured up from the short-side edge by the 78 dip size
		// plus 23 dip.
		y=sj-DipPxUtils.dip2px(context, 78)-right_x2;
		bs3=new ButtonData(context, 0, new MyPoint((int) x, (int) y), (int)DipPxUtils.dip2px(context, 78),(int)DipPxUtils.dip2px(context, 78), "yaogan", true, 0, 2, (int)DipPxUtils.dip2px(context, 78)/2,emuButtonInteface);
		horizontalDatas.add(bs3);
		
		//菜单，纵向位于A和B之间
		x=hj/2;
		y=(ay+by)/2.0;
		// w and hw are not recomputed for this layout, so the select entry keeps the 41 dip width
		// and half-width set in the first layout.
		bs5=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT,new MyPoint((int) x, (int) y), w,(int) hw, "菜单", false, 0, 3, 0,emuButtonInteface);
		horizontalDatas.add(bs5);
		
		int centerX1=(int)(xt*0.8);
		int centerY1=(int)(centerX1/2);
		x=hj/2;
		y=sj-centerY1;
		bs6=new ButtonData(context, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint((int) x, (int) y), centerX1,centerY1, "", false, 0, 5, 0,emuButtonInteface);
		horizontalDatas.add(bs6);
		
		
		return list;
	}


	/**
	 * 静态配置 pce
	 * @return 两种屏幕方向的按钮list
	 */
	public static HVData configPce(Activity context,int screenWidth,int screenHeight,
								   ButtonData.EmuButtonInteface emuButtonInteface, boolean isYaogan){
		// Four face keys on two staggered columns: A and X on the right, B and Y one column left
		// and one xt higher. A yaogan entry, select/start and the empty-label entry follow.
		ArrayList<ButtonData> verticalDatas = new ArrayList<ButtonData>();
		ArrayList<ButtonData> horizontalDatas = new ArrayList<ButtonData>();
		
		HVData list=new HVData(verticalDatas,horizontalDatas);
	
		ButtonData b1,b2,b3,b4,b5,b6,b7,b8;
		int hj = Math.min(screenWidth, screenHeight);
		int sj = Math.max(screenWidth, screenHeight);
		int x1=DipPxUtils.dip2px(context, 12);
		int y1=DipPxUtils.dip2px(context, 9);
		int p=DipPxUtils.dip2px(context, 1);
		double xt=DipPxUtils.dip2px(context, 35);
		
		// A's anchor, as in configOns: (986, 1832) for 1080 x 1920 px with xt 70, x1 24 and y1 18.
		double x=hj-xt-x1;
		double y=sj-xt-y1;
		//A
		b1=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_A,new MyPoint((int) x, (int) y), (int)xt,(int)xt, "A", false, 0, 0, 0,emuButtonInteface);
		verticalDatas.add(b1);
		//X
		y+=-xt*2-p;
		// X sits directly above A, 2 * xt + p higher: 1832 - 142 = 1690 with p at 2 px.
		b3=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_X,new MyPoint((int) x, (int) y), (int)xt,(int)xt, "X", false, 0, 0, 0,emuButtonInteface);
		verticalDatas.add(b3);
		//B
		y+=xt+p;
		// B's row comes from X's by adding xt + p back, which nets out to one xt above A, 1762.
		// Its column is 2 * xt + p to the left, 844.
		x+=-2*xt-p;
		b2=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint((int) x, (int) y), (int)xt,(int)xt, "B", false, 0, 0, 0,emuButtonInteface);
		verticalDatas.add(b2);
		//Y
		y+=-xt*2-p;
		// Y is one step above B, 1762 - 142 = 1620, in B's column.
		b4=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y, new MyPoint((int) x, (int) y), (int)xt,(int)xt, "Y", false, 0, 0, 0,emuButtonInteface);
		verticalDatas.add(b4);
		
		//遥感，纵向位于A和Y之间
		x=DipPxUtils.dip2px(context, 25)+DipPxUtils.dip2px(context, 67);
		// The joystick is centred vertically between Y's row and A's row, which is recomputed from
		// sj-xt-y1. isYaogan picks 1 or 2 for this argument.
		b5=new ButtonData(context, 0, new MyPoint((int) x, (int) ((y+(sj-xt-y1))/2)), (int)DipPxUtils.dip2px(context, 67),(int)DipPxUtils.dip2px(context, 67), "yaogan", true, 0, isYaogan?1:2, (int)DipPxUtils.dip2px(context, 67)/2,emuButtonInteface);
		verticalDatas.add(b5);
		
		int x2=DipPxUtils.dip2px(context, 15);
		int h=DipPxUtils.dip2px(context, 50);
		// The select/start row rises from Y's row by two xt plus 50 dip: 1620 - 140 - 100 = 1380.
		y=y-xt*2-h;
		x=hj/2-xt-x2;
		// (int) xt/2 casts before dividing, so the height is an int division of the truncated
		// size.
		b6=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT,new MyPoint((int) x, (int) y), (int)xt,(int) xt/2, "选  择", false, 0, 3, 0,emuButtonInteface);
		verticalDatas.add(b6);
		
		// Start mirrors select about hj / 2, which is an int division.
		x=hj/2+xt+x2;
		b7=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint((int) x, (int) y), (int)xt,(int)xt/2, "开  始", false, 0, 3, 0,emuButtonInteface);
		verticalDatas.add(b7);
		
		int centerX=(int)(xt*0.8);
		int centerY=(int)(centerX/2);
		
		b8=new ButtonData(context, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint(hj/2, sj-centerY), centerX,centerY, "", false, 0, 5, 0,emuButtonInteface);
		verticalDatas.add(b8);
		
		ButtonData bs1,bs2,bs3,bs4,bs5,bs6,bs7,bs8;
		hj = Math.max(screenWidth, screenHeight);
		sj = Math.min(screenWidth, screenHeight);
		x1=DipPxUtils.dip2px(context, 21);
		y1=DipPxUtils.dip2px(context, 12);
		// p grows to 5 dip in this layout, widening every step of the staggered grid.
		p=DipPxUtils.dip2px(context, 5);
		xt=DipPxUtils.dip2px(context, 35);
	
		x=hj-xt-x1;
		y=sj-xt-y1;
		//A
		bs1=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_A,new MyPoint((int) x, (int) y), (int)xt,(int)xt, "A", false, 0, 0, 0,emuButtonInteface);
		horizontalDatas.add(bs1);
		//X
		y+=-xt*2-p;
		bs3=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_X,new MyPoint((int) x, (int) y), (int)xt,(int)xt, "X", false, 0, 0, 0,emuButtonInteface);
		horizontalDatas.add(bs3);
		//B
		y+=xt+p;
		x+=-2*xt-p;
		bs2=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint((int) x, (int) y), (int)xt,(int)xt, "B", false, 0, 0, 0,emuButtonInteface);
		horizontalDatas.add(bs2);
		//Y
		y+=-xt*2-p;
		bs4=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y, new MyPoint((int) x, (int) y), (int)xt,(int)xt, "Y", false, 0, 0, 0,emuButtonInteface);
		horizontalDatas.add(bs4);
		
		//遥感，纵向位于A和Y之间
		x=DipPxUtils.dip2px(context, 38)+DipPxUtils.dip2px(context, 67);
		// y is truncated to an int and stored back in the double; select and start below reuse it
		// as their row.
		y=(int)((y+(sj-xt-y1))/2);
		bs5=new ButtonData(context, 0, new MyPoint((int) x, (int) y), (int)DipPxUtils.dip2px(context, 67),(int)DipPxUtils.dip2px(context, 67), "yaogan", true, 0, 2, (int)DipPxUtils.dip2px(context, 67)/2,emuButtonInteface);
		horizontalDatas.add(bs5);
		
		int x3=DipPxUtils.dip2px(context, 15);
		// Select and start sit on the yaogan row, xt + 15 dip either side of the long-side centre.
		x=hj/2-xt-x3;
		bs6=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT,new MyPoint((int) x, (int) y), (int)xt,(int) xt/2, "选  择", false, 0, 3, 0,emuButtonInteface);
		horizontalDatas.add(bs6);
		
		x=hj/2+xt+x3;
		bs7=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint((int) x, (int) y), (int)xt,(int)xt/2, "开  始", false, 0, 3, 0,emuButtonInteface);
		horizontalDatas.add(bs7);
		
		int centerX1=(int)(xt*0.8);
		int centerY1=(int)(centerX1/2);
		x=hj/2;
		y=sj-centerY1;
		bs8=new ButtonData(context, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint((int) x, (int) y), centerX1,centerY1, "", false, 0, 5, 0,emuButtonInteface);
		horizontalDatas.add(bs8);
		
		return list;
	}


    /**
     * Returns portrait buttons in the first list and landscape buttons in the second. Positions
     * are in pixels derived from wx and wy; isYaogan only changes the mode of the large stick.
     */
    public static HVData configPs(Activity a, int wx, int wy, ButtonData.EmuButtonInteface listener, boolean isYaogan){

        // Each orientation lives in its own block, so h, h1, x and y are scoped per block and
        // reassigned many times inside it.
        ArrayList<ButtonData> buttonsDatasV = new ArrayList<>();
        ArrayList<ButtonData> buttonsDatasH = new ArrayList<>();
        HVData buttonsDatas = new HVData(buttonsDatasV, buttonsDatasH);

        /**
         * 竖屏按键UI配置
         */
        {
            int V_width = Math.min(wx, wy);
            int V_height = Math.max(wx, wy);

            int h = DipPxUtils.dip2px(a, 27);
            int h1 = h / 2;
            int x = V_width / 2;
            // The empty-label entry comes first: h is 27 dip, h1 its half, and the entry sits h1
            // above the far edge at the short-side centre.
            int y = V_height - h1;

            //---------------------
            // 底部中间按钮
            //---------------------
            ButtonData eb = new ButtonData(a,
                    DialogActivity.ACTIONS_SHOW_DIALOG,
                    new MyPoint(x, y),
                    h, h1,
                    "",
                    false,
                    0.0, 5, 0, listener);
            // The bottom-middle button passes ACTIONS_SHOW_DIALOG directly, while the others pass a shifted joypad
            // id bit. Sticks pass 0.
            buttonsDatasV.add(eb);

            //---------------------
            // 选择 开始
            //---------------------
            int h2 = DipPxUtils.dip2px(a, 36);
            int h3 = h2 / 2;
            int d1 = DipPxUtils.dip2px(a, 11);//x之间的距离
            int d11 =  DipPxUtils.dip2px(a, 13);
            // The select/start row stacks above the bottom entry by that entry's full height, 13
            // dip, and half the 36 dip key. With h1 27, d11 26 and h3 36 that is 1920 - 54 - 26 -
            // 36 = 1804.
            y = V_height - h1 * 2 - d11 - h3;
            // ABXY按键以这一行为基准
            int row2y = y;
            //选择
            buttonsDatasV.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT),
                    new MyPoint(x - h2 - d1, y),
                    h2, h3,
                    "选  择",
                    false,
                    0.0, 3, 0, listener));
            //开始
            buttonsDatasV.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START),
                    new MyPoint(x + h2 + d1, y),
                    h2, h3,
                    "开  始",
                    false,
                    0.0, 3, 0, listener));


            //---------------------
            // L ,R键
            //---------------------
            x = DipPxUtils.dip2px(a, 14);
            h = DipPxUtils.dip2px(a, 32);
            h1 = h / 2;
            y = DipPxUtils.dip2px(a, 18) + h1;
            buttonsDatasV.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L),
                    new MyPoint(x + h, y),
                    h, h1,
                    "L",
                    false,
                    0.0, 4, 0, listener));

            // L2 sits two key widths plus 12 dip right of L: x + 3h + 12 dip against L's x + h.
            buttonsDatasV.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L2),
                    new MyPoint(x + h * 3 + DipPxUtils.dip2px(a, 12), y),
                    h, h1,
                    "L2",
                    false,
                    0.0, 4, 0, listener));

            buttonsDatasV.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R),
                    new MyPoint(V_width - x - h, y),
                    h, h1,
                    "R",
                    false,
                    0.0, 4, 0, listener));

            // R2 mirrors L2 from the right edge, just as R mirrors L.
            buttonsDatasV.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R2),
                    new MyPoint(V_width - x - h * 3 - DipPxUtils.dip2px(a, 12), y),
                    h, h1,
                    "R2",
                    false,
                    0.0, 4, 0, listener));

            //---------------------
            // ABXY按键
            //---------------------
            h = DipPxUtils.dip2px(a, 27);
            x = V_width - h - DipPxUtils.dip2px(a, 10);
            // A's row is 20 dip plus three keys above the select/start row: 1804 - 40 - 162 = 1602
            // with h 54.
            y = row2y - DipPxUtils.dip2px(a, 20) - h * 3;

            buttonsDatasV.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A),
                    new MyPoint(x, y),
                    h, h,
                    "A",
                    false,
                    0.0, 0, 0, listener));

            // pad is negative, so subtracting it pulls B and X toward A. With h 54 and pad -16, B
            // is 92 px left of A and 92 px lower.
            int pad = -DipPxUtils.dip2px(a, 8);//负数
            buttonsDatasV.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B),
                    new MyPoint(x - h * 2 - pad, y + h * 2 + pad),
                    h, h,
                    "B",
                    false,
                    0.0, 0, 0, listener));


            buttonsDatasV.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X),
                    new MyPoint(x - h * 2 - pad, y - h * 2 - pad),
                    h, h,
                    "X",
                    false,
                    0.0, 0, 0, listener));


            // Y takes two such steps left, x - 4h - 2 * pad, on A's row, closing the diamond.
            buttonsDatasV.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y),
                    new MyPoint(x - h * 4 - pad * 2, y),
                    h, h,
                    "Y",
                    false,
                    0.0, 0, 0, listener));




            //---------------------
            // 摇杆
            //---------------------
            // X键的y减去间距, 小摇杆以此为基准
            int row1end = y - h * 2 - pad - h - DipPxUtils.dip2px(a, 31);
            // h and h1 are reassigned only after row1end is computed, so that bound still uses the
            // face-key size.
            h = DipPxUtils.dip2px(a, 65);
            h1 = h / 2;

            // The large stick sits on the same row as A and Y. The isYaogan mapping (true gives 1,
            // false gives 2) must stay identical to the landscape block, which writes it as
            // !isYaogan ? 2 : 1.
            buttonsDatasV.add(new ButtonData(a,
                    0,
                    new MyPoint(DipPxUtils.dip2px(a, 11) + h, y),
                    h, h,
                    "yaogan",
                    true,
                    0.0, isYaogan ? 1 : 2, h1, listener));

            //---------------------
            // 两侧小摇杆
            //---------------------
            h = DipPxUtils.dip2px(a, 53);
            // The two small yaogan entries mirror across the short side at x and V_width - x, one
            // size above row1end. Their last argument is h1, still half of 65 dip, since h1 is not
            // recomputed for 53 dip.
            x = DipPxUtils.dip2px(a, 8) + h;
            y = row1end - h;

            buttonsDatasV.add(new ButtonData(a,
                    0,
                    new MyPoint(x, y),
                    h, h,
                    "yaogan",
                    true,
                    0.0, 1, h1, listener));
            buttonsDatasV.add(new ButtonData(a,
                    0,
                    new MyPoint(V_width - x, y),
                    h, h,
                    "yaogan",
                    true,
                    0.0, 1, h1, listener));

        }



        /**
         * 横屏按键UI配置
         */
        {

            int H_width = Math.max(wx, wy);
            int H_height = Math.min(wx, wy);


            int h = DipPxUtils.dip2px(a, 27);
            int h1 = h / 2;
            // The second block follows the same order, starting with the empty-label entry at the
            // long-side centre.
            int x = H_width / 2;
            int y = H_height - h1;

            //---------------------
            // 底部中间按钮
            //---------------------
            ButtonData eb = new ButtonData(a,
                    DialogActivity.ACTIONS_SHOW_DIALOG,
                    new MyPoint(x, y),
                    h, h1,
                    "",
                    false,
                    0.0, 5, 0, listener);
            buttonsDatasH.add(eb);

            //---------------------
            // 选择 开始
            //---------------------
            int h0 = DipPxUtils.dip2px(a, 10);
            int h2 = DipPxUtils.dip2px(a, 11);//x之间的距离
            h = DipPxUtils.dip2px(a, 41);
            // y is computed while h1 still holds half of 27 dip from the bottom entry. h1 switches
            // to half of 41 dip only afterwards, so swapping these two lines would move the
            // select/start row.
            y = H_height - h1 * 2 - h0 - h / 2;
            h1 = h / 2;
            buttonsDatasH.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT),
                    new MyPoint(x - h - h2, y),
                    h, h1,
                    "选  择",
                    false,
                    0.0, 3, 0, listener));

            buttonsDatasH.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START),
                    new MyPoint(x + h + h2, y),
                    h, h1,
                    "开  始",
                    false,
                    0.0, 3, 0, listener));

            //---------------------
            // L ,R键
            //---------------------
            h = DipPxUtils.dip2px(a, 32);
            h1 = h / 2;
            x = DipPxUtils.dip2px(a, 14);
            // h2 is reused as the 12 dip gap for L2 and R2 after serving as the select/start gap.
            h2 = DipPxUtils.dip2px(a, 12);
            y = DipPxUtils.dip2px(a, 18) + h1;
            //左侧L--L2
            buttonsDatasH.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L),
                    new MyPoint(x + h, y),
                    h, h1,
                    "L",
                    false,
                    0.0, 4, 0, listener));


            buttonsDatasH.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L2),
                    new MyPoint(x + h * 3 + h2, y),
                    h, h1,
                    "L2",
                    false,
                    0.0, 4, 0, listener));

            //右侧R--R2
            buttonsDatasH.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R),
                    new MyPoint(H_width - x - h, y),
                    h, h1,
                    "R",
                    false,
                    0.0, 4, 0, listener));

            buttonsDatasH.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R2),
                    new MyPoint(H_width - x - h * 3 - h2, y),
                    h, h1,
                    "R2",
                    false,
                    0.0, 4, 0, listener));

            //具体ABXY按钮
            int x1 = DipPxUtils.dip2px(a, 25);
            int y1 = DipPxUtils.dip2px(a, 12);

            h = DipPxUtils.dip2px(a, 28);
            x = H_width - h - x1;
            // Here A's row is measured from the short-side edge, 12 dip plus three keys, not from
            // the select/start row.
            y = H_height - y1 - 2 * h - h;

            buttonsDatasH.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A),
                    new MyPoint(x, y),
                    h, h,
                    "A",
                    false,
                    0.0, 0, 0, listener));

            h0 = -DipPxUtils.dip2px(a, 8);//负数
            buttonsDatasH.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B),
                    new MyPoint(x - h * 2 - h0, y + h * 2 + h0),
                    h, h,
                    "B",
                    false,
                    0.0, 0, 0, listener));

            buttonsDatasH.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X),
                    new MyPoint(x - h * 2 - h0, y - h * 2 - h0),
                    h, h,
                    "X",
                    false,
                    0.0, 0, 0, listener));

            buttonsDatasH.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y),
                    new MyPoint(x - h * 4 - h0 * 2, y),
                    h, h,
                    "Y",
                    false,
                    0.0, 0, 0, listener));

            //-----------------------------------
            //摇杆
            //-----------------------------------
            // X键的y减去间距, 小摇杆以此为基准
            int row1end = y - h * 2 - h0 - h - DipPxUtils.dip2px(a, 20);
            h = DipPxUtils.dip2px(a, 65);
            h1 = h / 2;

            // h0 is reused as the 49 dip left margin of the large yaogan entry.
            h0 = DipPxUtils.dip2px(a, 49);
            // Same isYaogan mapping as the portrait stick, written in inverted form. Keep the two
            // in step.
            buttonsDatasH.add(new ButtonData(a,
                    0,
                    new MyPoint(h0 + h, y),
                    h, h,
                    "yaogan",
                    true,
                    0.0, !isYaogan ? 2 : 1, h1, listener));

            //-----------------------------------
            //两侧小摇杆
            //-----------------------------------
            h = DipPxUtils.dip2px(a, 53);
            // h2 is reused again, as a 92 dip margin, and the small entries mirror across the long
            // side. Their last argument is h1, half of 65 dip.
            h2 = DipPxUtils.dip2px(a, 92);
            y = row1end - h;
            buttonsDatasH.add(new ButtonData(a,
                    0,
                    new MyPoint(h2 + h, y),
                    h, h,
                    "yaogan",
                    true,
                    0.0, 1, h1, listener));
            buttonsDatasH.add(new ButtonData(a,
                    0,
                    new MyPoint(H_width - h2 - h, y),
                    h, h,
                    "yaogan",
                    true,
                    0.0, 1, h1, listener));


        }

        return buttonsDatas;
    }


    /**
     * Same order as configPs: the empty-label entry first, select/start above it, L/R at the top,
     * a four-key diamond, one large yaogan whose mode comes from isYaogan, and one small yaogan
     * with fixed mode 1.
     */
    public static HVData configPsp(Activity activity, int w, int h, ButtonData.EmuButtonInteface emuButtonInteface, boolean isYaogan) {
        ArrayList<ButtonData> verticalDatas = new ArrayList<>();
        ArrayList<ButtonData> horizontalDatas = new ArrayList<>();
        HVData hvData = new HVData(verticalDatas, horizontalDatas);

        /** 竖屏 */
        int width = Math.min(w, h);
        int height = Math.max(w, h);

        int a = DipPxUtils.dip2px(activity, 26);
        int a_ = a / 2;
        int centerX = width / 2;

        ButtonData buttonData = new ButtonData(activity, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint(centerX, height - a_), a, a_, "", false, 0, 5, 0,emuButtonInteface);
        verticalDatas.add(buttonData);
        // menuTop is the far edge minus twice a_, 1920 - 52 = 1868 for a 52 px entry; the select
        // row is measured up from it.
        int menuTop = height - a_ * 2;

        a = DipPxUtils.dip2px(activity, 36);
        a_ = a / 2;
        int padding = DipPxUtils.dip2px(activity, 11);
        int paddingTop = DipPxUtils.dip2px(activity, 13);
        // With paddingTop 26 and a 72 px key, a_ is 36, so selectY = 1868 - 26 - 36 = 1806.
        int selectY = menuTop - paddingTop - a_;
        // 0 | 1 << id parses as 0 | (1 << id), because shift binds tighter than OR, so the key
        // equals 1 << id.
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint((int) (centerX - a - padding), (int) (selectY)), a, a_, "选  择", false, 0, 3, 0,emuButtonInteface);
        verticalDatas.add(buttonData);
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint((int) (centerX + a + padding), (int) (selectY)), a, a_, "开  始", false, 0, 3, 0,emuButtonInteface);
        verticalDatas.add(buttonData);

        padding = DipPxUtils.dip2px(activity, 14);
        paddingTop = DipPxUtils.dip2px(activity, 18);
        a = DipPxUtils.dip2px(activity, 32);
        a_ = a / 2;
        // L and R share a row 18 dip plus half the 32 dip key below the top edge, mirrored about
        // the short side.
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L, new MyPoint((int) (padding + a), (int) (a_ + paddingTop)), a, a_, "L", false, 0, 4, 0,emuButtonInteface);
        verticalDatas.add(buttonData);
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R, new MyPoint((int) (width - padding - a), (int) (a_ + paddingTop)), a, a_, "R", false, 0, 4, 0,emuButtonInteface);
        verticalDatas.add(buttonData);

        padding = DipPxUtils.dip2px(activity, 10);
        paddingTop = DipPxUtils.dip2px(activity, 20);
        int margin = -DipPxUtils.dip2px(activity, 8);
        a = DipPxUtils.dip2px(activity, 27);
        int btnAX = width - padding - a;
        // A's row is 20 dip plus three face keys above selectY: 1806 - 40 - 162 = 1604 with a 54
        // px key.
        int btnAY = selectY - paddingTop - a * 3;
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint((int) (btnAX), (int) (btnAY)), a, a, "A", false, 0, 0, 0,emuButtonInteface);
        verticalDatas.add(buttonData);
        // margin is negative, so B and X step 2a - 8 dip toward A diagonally, 92 px for a 54 px
        // key.
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint((int) (btnAX - a * 2 - margin), (int) (btnAY + a * 2 + margin)), a, a, "B", false, 0, 0, 0,emuButtonInteface);
        verticalDatas.add(buttonData);
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X, new MyPoint((int) (btnAX - a * 2 - margin), (int) (btnAY - a * 2 - margin)), a, a, "X", false, 0, 0, 0,emuButtonInteface);
        verticalDatas.add(buttonData);
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y, new MyPoint((int) (btnAX - a * 4 - margin * 2), (int) (btnAY)), a, a, "Y", false, 0, 0, 0,emuButtonInteface);
        verticalDatas.add(buttonData);

        padding = DipPxUtils.dip2px(activity, 11);
        int padding02 = DipPxUtils.dip2px(activity, 65);
        // The row expression is the mean of X's and B's rows. The a and margin terms cancel, so it
        // equals btnAY.
        buttonData = new ButtonData(activity, 0, new MyPoint((int) (padding + padding02), (int) ((btnAY - a * 2 - margin + btnAY + a * 2 + margin) / 2.0d)), padding02, padding02, "yaogan", true, 0, isYaogan ? 1 : 2, padding02 / 2, emuButtonInteface);
        verticalDatas.add(buttonData);

        int paddingsize01 = DipPxUtils.dip2px(activity, 31);
        int paddingsize02 = DipPxUtils.dip2px(activity, 8);
        int paddingsize03 = DipPxUtils.dip2px(activity, 53);
        // The small yaogan sits one key, 31 dip and its own 53 dip size above X's row. Its last
        // argument is half of padding02 (65 dip), not half of its 53 dip size.
        buttonData = new ButtonData(activity, 0, new MyPoint((int) (paddingsize02 + paddingsize03), (int) (btnAY - a * 2 - margin - a - paddingsize01 - paddingsize03)), paddingsize03, paddingsize03, "yaogan", true, 0, 1, padding02 / 2, emuButtonInteface);
        verticalDatas.add(buttonData);

        /** 横屏 */
        width = Math.max(w, h);
        height = Math.min(w, h);

        a = DipPxUtils.dip2px(activity, 27);
        a_ = a / 2;
        centerX = width / 2;

        buttonData = new ButtonData(activity, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint(centerX, height - a_), a, a_, "", false, 0, 5, 0, emuButtonInteface);
        horizontalDatas.add(buttonData);
        menuTop = height - a_ * 2;

        a = DipPxUtils.dip2px(activity, 41);
        a_ = a / 2;
        padding = DipPxUtils.dip2px(activity, 11);
        paddingTop = DipPxUtils.dip2px(activity, 10);
        selectY = menuTop - paddingTop - a_;
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint((int) (centerX - a - padding), (int) (selectY)), a, a_, "选  择", false, 0, 3, 0,emuButtonInteface);
        horizontalDatas.add(buttonData);
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint((int) (centerX + a + padding), (int) (selectY)), a, a_, "开  始", false, 0, 3, 0,emuButtonInteface);
        horizontalDatas.add(buttonData);

        padding = DipPxUtils.dip2px(activity, 14);
        paddingTop = DipPxUtils.dip2px(activity, 18);
        a = DipPxUtils.dip2px(activity, 32);
        a_ = a / 2;
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L, new MyPoint((int) (padding + a), (int) (a_ + paddingTop)), a, a_, "L", false, 0, 4, 0, emuButtonInteface);
        horizontalDatas.add(buttonData);
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R, new MyPoint((int) (width - padding - a), (int) (a_ + paddingTop)), a, a_, "R", false, 0, 4, 0, emuButtonInteface);
        horizontalDatas.add(buttonData);

        padding = DipPxUtils.dip2px(activity, 25);
        paddingTop = DipPxUtils.dip2px(activity, 12);
        margin = -DipPxUtils.dip2px(activity, 8);
        a = DipPxUtils.dip2px(activity, 28);
        btnAX = width - padding - a;
        // Here A's row is measured from the short-side edge, 12 dip plus three keys, rather than
        // from selectY.
        btnAY = height - paddingTop - a * 3;
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint((int) (btnAX), (int) (btnAY)), a, a, "A", false, 0, 0, 0, emuButtonInteface);
        horizontalDatas.add(buttonData);
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint((int) (btnAX - a * 2 - margin), (int) (btnAY + a * 2 + margin)), a, a, "B", false, 0, 0, 0, emuButtonInteface);
        horizontalDatas.add(buttonData);
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X, new MyPoint((int) (btnAX - a * 2 - margin), (int) (btnAY - a * 2 - margin)), a, a, "X", false, 0, 0, 0, emuButtonInteface);
        horizontalDatas.add(buttonData);
        buttonData = new ButtonData(activity, 0 | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y, new MyPoint((int) (btnAX - a * 4 - margin * 2), (int) (btnAY)), a, a, "Y", false, 0, 0, 0, emuButtonInteface);
        horizontalDatas.add(buttonData);

        int paddingsize00 = DipPxUtils.dip2px(activity, 49);
        padding02 = DipPxUtils.dip2px(activity, 65);
        buttonData = new ButtonData(activity, 0, new MyPoint((int) (paddingsize00 + padding02), (int) ((btnAY - a * 2 - margin + btnAY + a * 2 + margin) / 2.0d)), padding02, padding02, "yaogan", true, 0, isYaogan ? 1 : 2, padding02 / 2, emuButtonInteface);
        horizontalDatas.add(buttonData);

        paddingsize01 = DipPxUtils.dip2px(activity, 20);
        paddingsize02 = DipPxUtils.dip2px(activity, 92);
        paddingsize03 = DipPxUtils.dip2px(activity, 53);
        // In this layout the small yaogan starts 92 dip from the left and sits 20 dip plus one key
        // and its own size above X's row.
        buttonData = new ButtonData(activity, 0, new MyPoint((int) (paddingsize02 + paddingsize03), (int) (btnAY - a * 2 - margin - a - paddingsize01 - paddingsize03)), paddingsize03, paddingsize03, "yaogan", true, 0, 1, padding02 / 2,emuButtonInteface);
        horizontalDatas.add(buttonData);

        return hvData;
    }

	/**
	 * Four face keys in a diamond (A right, X up-left, B down-left, Y two steps left on A's row),
	 * then a yaogan entry, select/start, L/R and the empty-label entry for each orientation. The
	 * if below is an explicit min/max of width and height.
	 */
	public static HVData configSfc(Activity context, int width, int height,
			ButtonData.EmuButtonInteface buttonInteface, boolean isYaogan) {
		ArrayList<ButtonData> btList_V = new ArrayList<ButtonData>();
		ArrayList<ButtonData> btList_H = new ArrayList<ButtonData>();
		
		HVData hvData = new HVData(btList_V, btList_H);

		int widthSmall, heightBig;
		// When width equals height the else branch runs and both sides get the same value, so the
		// result matches the min/max form.
		if (width < height) {
			widthSmall = width;
			heightBig = height;
		}
		else {
			widthSmall = height;
			heightBig = width;
		}

		// A按钮
		int space = DipPxUtils.dip2px(context, 6);
		int space2 = DipPxUtils.dip2px(context, 6);
		int lineSpace = DipPxUtils.dip2px(context, 5);
		double r = DipPxUtils.dip2px(context, 24);
		double Alocx = widthSmall - r - space;
		// A's row is the long side minus three r and the 6 dip gap: 1920 - 144 - 12 = 1764 with r
		// 48.
		double Alocy = heightBig - r * 2 - r - space2;
		int btId = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A;
		MyPoint btLoc = new MyPoint((int) Alocx, (int) Alocy);
		btList_V.add(new ButtonData(context, btId, btLoc, (int) r, (int) r,
				"A", false, 0, 0, 0, buttonInteface));

		// X按钮
		double Xlocx = Alocx - 2 * r + lineSpace;
		double Xlocy = Alocy - 2 * r + lineSpace;
		btId = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X;
		btLoc = new MyPoint((int) Xlocx, (int) Xlocy);
		btList_V.add(new ButtonData(context, btId, btLoc, (int) r, (int) r,
				"X", false, 0, 0, 0, buttonInteface));

		// B按钮
		double Block = Alocy + 2 * r - lineSpace;
		btId = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B;
		btLoc = new MyPoint((int) Xlocx, (int) Block);
		btList_V.add(new ButtonData(context, btId, btLoc, (int) r, (int) r,
				"B", false, 0, 0, 0, buttonInteface));

		// Y按钮
		btId = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y;
		btLoc = new MyPoint((int) (Xlocx - 2 * r + lineSpace), (int) Alocy);
		btList_V.add(new ButtonData(context, btId, btLoc, (int) r, (int) r,
				"Y", false, 0, 0, 0, buttonInteface));

		// yaogan按钮
		space = DipPxUtils.dip2px(context, 25);
		int jr = DipPxUtils.dip2px(context, 63);
		// The yaogan row is the truncated mean of X's and B's rows, 1764, which is A's row.
		btLoc = new MyPoint(space + jr, (int) ((Xlocy + Block) / 2));
		int jyj = 2;
		if (isYaogan) {
			jyj = 1;
		}
		btList_V.add(new ButtonData(context, 0, btLoc, jr, jr, "yaogan", true,
				0, jyj, jr/2, buttonInteface));

		// select按钮

		space = DipPxUtils.dip2px(context, 7);

		// Both are int divisions widened afterwards: 1080 / 2 = 540 and 1920 / 3 = 640.
		double bsi = widthSmall/2;
		double by = heightBig/3;

		double size = DipPxUtils.dip2px(context, 28);
		btId = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT;
		// Select's offset from the centre adds r, the face-key size, to the 7 dip gap, while its
		// own width is size, 28 dip.
		btLoc = new MyPoint((int) (bsi + r + space), (int) by);
		btList_V.add(new ButtonData(context, btId, btLoc, (int) size, (int) size/2,
				"选  择", false, 0, 3, 0, buttonInteface));

		// start按钮
		btId = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START;
		btLoc = new MyPoint((int) (bsi - r - space), (int) by);
		btList_V.add(new ButtonData(context, btId, btLoc, (int) size, (int) size/2,
				"开  始", false, 0, 3, 0, buttonInteface));

		// l按钮
		size = DipPxUtils.dip2px(context, 39);
		space = DipPxUtils.dip2px(context, 16);
		btId = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L;
		btLoc = new MyPoint((int) (space + size), (int) by);
		btList_V.add(new ButtonData(context, btId, btLoc, (int) size, (int) size/2,
				"L", false, 0, 4, 0, buttonInteface));
		// R按钮
		btId = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R;
		btLoc = new MyPoint((int) (widthSmall - space - size), (int) by);
		btList_V.add(new ButtonData(context, btId, btLoc, (int) size, (int) size/2,
				"R", false, 0, 4, 0, buttonInteface));

		// 遥感背景
		int bgWidth = (int) (r * 0.8);
		btId = DialogActivity.ACTIONS_SHOW_DIALOG;
		btLoc = new MyPoint((int) bsi, heightBig - bgWidth / 2);
		btList_V.add(new ButtonData(context, btId, btLoc, bgWidth, bgWidth / 2,
				"", false, 0, 5, 0, buttonInteface));
		// 横屏：widthSmall 为长边，heightBig 为短边
		space = DipPxUtils.dip2px(context, 6);
		// space and space2 are set before the sides are swapped; A's row in this layout uses a 10
		// dip gap.
		space2 = DipPxUtils.dip2px(context, 10);

		widthSmall = Math.max(width, height);
		heightBig = Math.min(width, height);

		// lineSpace grows to 10 dip and r to 30 dip, enlarging the diamond: with r 60 and
		// lineSpace 20 the step is 100 px.
		lineSpace = DipPxUtils.dip2px(context, 10);
		r = DipPxUtils.dip2px(context, 30);
		Alocx = widthSmall - r - space;
		Alocy = heightBig - r * 2 - r - space2;
		btId = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A;
		btLoc = new MyPoint((int) Alocx, (int) Alocy);
		btList_H.add(new ButtonData(context, btId, btLoc, (int) r, (int) r,
				"A", false, 0, 0, 0, buttonInteface));

		// X按钮
		Xlocx = Alocx - 2 * r + lineSpace;
		Xlocy = Alocy - 2 * r + lineSpace;
		btId = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X;
		btLoc = new MyPoint((int) Xlocx, (int) Xlocy);
		btList_H.add(new ButtonData(context, btId, btLoc, (int) r, (int) r,
				"X", false, 0, 0, 0, buttonInteface));

		// B按钮
		Block = Alocy + 2 * r - lineSpace;
		btId = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B;
		btLoc = new MyPoint((int) Xlocx, (int) Block);
		btList_H.add(new ButtonData(context, btId, btLoc, (int) r, (int) r,
				"B", false, 0, 0, 0, buttonInteface));

		// Y按钮
		btId = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y;
		btLoc = new MyPoint((int) (Xlocx - 2 * r + lineSpace), (int) Alocy);
		btList_H.add(new ButtonData(context, btId, btLoc, (int) r, (int) r,
				"Y", false, 0, 0, 0, buttonInteface));

		// yaogan按钮
		space = DipPxUtils.dip2px(context, 45);
		jr = DipPxUtils.dip2px(context, 74);
		btLoc = new MyPoint(space + jr, (int) ((Xlocy + Block) / 2));
		jyj = 2;
		if (isYaogan)
			jyj = 1;
		btList_H.add(new ButtonData(context, 0, btLoc, jr, jr, "yaogan", true,
				0, jyj, jr/2, buttonInteface));

		// select按钮

		space = DipPxUtils.dip2px(context, 42);
		bsi = widthSmall / 2;
		by = DipPxUtils.dip2px(context, 36);

		// by has been reassigned to 36 dip, the select/start width, so it is no longer a row. The
		// row is heightBig - 2r - by / 2, 1080 - 120 - 36 = 924.
		btId = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT;
		btLoc = new MyPoint((int) (bsi + r + space), (int) (heightBig - r * 2 - by / 2));
		btList_H.add(new ButtonData(context, btId, btLoc, (int) by, (int) by / 2,
				"选  择", false, 0, 3, 0, buttonInteface));

		// start按钮
		btId = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START;
		btLoc = new MyPoint((int) (bsi - r - space), (int) (heightBig - r * 2 - by / 2));
		btList_H.add(new ButtonData(context, btId, btLoc, (int) by, (int) by / 2,
				"开  始", false, 0, 3, 0, buttonInteface));

		// l按钮
		size = DipPxUtils.dip2px(context, 43);
		space = DipPxUtils.dip2px(context, 30);
		double topDistance = DipPxUtils.dip2px(context, 23);
		btId = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L;
		// L's row is 23 dip plus half its 43 dip size from the top; R mirrors its x from the far
		// end.
		btLoc = new MyPoint((int) (space + size), (int) (topDistance + size / 2));
		btList_H.add(new ButtonData(context, btId, btLoc, (int) size, (int) size / 2,
				"L", false, 0, 4, 0, buttonInteface));
		// R按钮
		btId = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R;
		btLoc = new MyPoint((int) (widthSmall - space - size),
				(int) (topDistance + size / 2));
		btList_H.add(new ButtonData(context, btId, btLoc, (int) size, (int) size / 2,
				"R", false, 0, 4, 0, buttonInteface));

		// 遥感背景
		bgWidth = (int) (r * 0.8);
		btId = DialogActivity.ACTIONS_SHOW_DIALOG;
		btLoc = new MyPoint((int) bsi, heightBig - bgWidth / 2);
		btList_H.add(new ButtonData(context, btId, btLoc, bgWidth, bgWidth / 2,
				"", false, 0, 5, 0, buttonInteface));

		return hvData;
	}


	/// 配置竖屏和横屏的游戏Button
	public static HVData configSS(Activity mContext, int width, int height,
			ButtonData.EmuButtonInteface eventListener, boolean isYaogan) {
		// Builds both layouts in one call: vbds holds the portrait buttons and hbds the landscape
		// buttons, both wrapped in the returned HVData.
		ArrayList<ButtonData> vbds = new ArrayList<ButtonData>();
		ArrayList<ButtonData> hbds = new ArrayList<ButtonData>();
		HVData hvData = new HVData(vbds, hbds);

		// btnH is reused throughout: mostly as the key mask for the next button, once as half the
		// select width, and finally as the empty-label entry's height.
		int btnH = 0;

		int mi = Math.min(width, height);
		int ma = Math.max(width, height);

		int abxy_size = DipPxUtils.dip2px(mContext, 88);
		int abxy_margin = DipPxUtils.dip2px(mContext, 12);

		//按键的宽高
		int dpad_size = DipPxUtils.dip2px(mContext, 27);
		int dpad_margin = DipPxUtils.dip2px(mContext, 4);
		//基准点
		int bx = (int) (mi - abxy_margin - dpad_size);
		// Y is the anchor. With 1080 x 1920 px, dpad_size 54, abxy_margin 24 and abxy_size 176, bx
		// = 1002 and by = 1690.
		int by = (int) (ma - abxy_size - dpad_size);

		//按键 Y
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y;

		vbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, by), dpad_size,
				dpad_size, "Y", false, 0, 0, 0, eventListener));
		//按键 L
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L;
		by = (int) (by - dpad_size * 2 - dpad_margin);
		// by has just moved up one step, 2 * 54 + 8 = 116 px, to 1574. It stays as L's row and is
		// read later for the yaogan and select/start rows.
		vbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, by), dpad_size,
				dpad_size, "L", false, 0, 0, 0, eventListener));
		//按键 B A X R
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B;
		// B、A 依次下移 2/3 个按键高度
		double offset = dpad_size * 2 / 3.0;
		// byB starts again from Y's row, not from by, and adds offset 36 for a 54 px key: 1690 +
		// 36 = 1726.
		double byB = ma - abxy_size - dpad_size + offset;
		// The B/X column is one step left of Y's, three keys plus the margin from the edge: 1080 -
		// 24 - 162 - 8 = 886.
		bx = (int) (mi - abxy_margin - dpad_size * 3 - dpad_margin);
		vbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, (int) byB), dpad_size,
				dpad_size, "B", false, 0, 0, 0, eventListener));
		//按键 X
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X;
		vbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, (int) (byB - dpad_size * 2 - dpad_margin)), dpad_size,
				dpad_size, "X", false, 0, 0, 0, eventListener));
		//按键 A
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A;
		double byA = byB + offset;
		// A is another 36 px lower, at 1762, and the A/R column a further step left: 1080 - 24 -
		// 270 - 16 = 770.
		bx = (int) (mi - abxy_margin - dpad_size * 5 - dpad_margin * 2);
		vbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, (int) byA), dpad_size,
				dpad_size, "A", false, 0, 0, 0, eventListener));
		//按键 R
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R;
		vbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, (int) (byA - dpad_size * 2 - dpad_margin)), dpad_size,
				dpad_size, "R", false, 0, 0, 0, eventListener));

		/// ////////////////////////////////////////////////////////////////////L2
		// R2button尺寸
		float L2R2_dpi_x = 35;
		int bbt_Width = DipPxUtils.dip2px(mContext, 21);
		int l2r2Width = DipPxUtils.dip2px(mContext, L2R2_dpi_x);
		// L2's x is 21 dip plus its own 35 dip width; R2 mirrors it from the right edge.
		int bXl2 = (int) (bbt_Width + l2r2Width);// L2R2
		// button位置高度为屏幕长度的3分之1
		int bYl2r2 = (int) (ma / 3);
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L2;
		vbds.add(new ButtonData(mContext, btnH, new MyPoint(bXl2, bYl2r2), l2r2Width, l2r2Width / 2, "L2", false, 0, 4, 0, eventListener));
		// R2
		bXl2 = (int) (mi - bbt_Width - l2r2Width);
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R2;
		vbds.add(new ButtonData(mContext, btnH, new MyPoint(bXl2, bYl2r2), l2r2Width, l2r2Width / 2, "R2", false, 0, 4, 0, eventListener));

		/// ////////////////////////////////////////////////////////////////////yaogan
		/// ////////////////////////////////////////////////////////////////////
		/// 左手摇杆, 纵向位于 L 键与 A 键之间
		int rockerSize = DipPxUtils.dip2px(mContext, 67);
		// by still holds L's row here, so the yaogan row is the mean of the lowest and highest
		// cluster rows: (1762 + 1574) / 2 = 1668.
		int by2 = (int) ((byA + by) / 2.0);
		int rockerX = (int) (DipPxUtils.dip2px(mContext, 16) + rockerSize);
		vbds.add(new ButtonData(mContext, 0, new MyPoint(rockerX, by2),
				rockerSize, rockerSize, "yaogan", true, 0,
				((isYaogan ? 1 : 2)), (rockerSize / 2), eventListener));

		/// ////////////////////////////////////////////////////////////////////
		// 开始选择button
		int ssbt_Margin_x = DipPxUtils.dip2px(mContext, 16);
		int ssbt_Margin_7 = DipPxUtils.dip2px(mContext, 25);
		int ssbt_size_x = DipPxUtils.dip2px(mContext, 38);
		bx = (int) (mi / 2 - ssbt_size_x - ssbt_Margin_x);

		btnH = ssbt_size_x / 2;
		// btnH is half the 38 dip width at this point, so btnH * 2 is that width rounded down to
		// even. The row is L's row minus that and 25 dip: 1574 - 76 - 50 = 1448.
		int ssbh = (int) (by - btnH * 2 - ssbt_Margin_7);
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT;
		vbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, ssbh), ssbt_size_x,
				ssbt_size_x / 2, "选  择", false, 0, 3, 0, eventListener));
		bx = (int) (mi / 2 + ssbt_size_x + ssbt_Margin_x);
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START;
		vbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, ssbh), ssbt_size_x,
				ssbt_size_x / 2, "开  始", false, 0, 3, 0, eventListener));

		// ////////////////////////////////////////////////////////////////////底部按钮
		btnH = dpad_size / 2;
		// ACTIONS_SHOW_DIALOG is passed as it stands rather than as 1 << id, unlike every other button except the
		// stick.
		vbds.add(new ButtonData(mContext, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint(mi / 2, ma - btnH),
				dpad_size, btnH, "", false, 0, 5, 0, eventListener));


		/////////////////////////////////////////////////////////////////////以上竖屏 以下横屏

		mi = Math.max(width, height);
		// mi and ma now hold the longer and shorter sides, and the locals below are reused with
		// second-layout values.
		ma = Math.min(width, height);

		// abxy_size changes role: here it is the 33 dip right margin and abxy_height the 56 dip
		// bottom margin. In the first layout abxy_margin was the side margin and abxy_size the
		// bottom one.
		abxy_size = DipPxUtils.dip2px(mContext, 33);
		int abxy_height = DipPxUtils.dip2px(mContext, 56);
		dpad_margin = DipPxUtils.dip2px(mContext, 7);
		//按键的宽高
		dpad_size = DipPxUtils.dip2px(mContext, 28);
		//基准点
		bx = (int) (mi - abxy_size - dpad_size);
		by = (int) (ma - abxy_height - dpad_size);

		//按键 Y
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y;

		hbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, by), dpad_size,
				dpad_size, "Y", false, 0, 0, 0, eventListener));
		//按键 L
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L;
		by = (int) (by - dpad_size * 2 - dpad_margin);
		hbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, by), dpad_size,
				dpad_size, "L", false, 0, 0, 0, eventListener));
		//按键 B A X R
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B;

		offset = dpad_size * 2 / 3.0;
		byB = ma - abxy_height - dpad_size + offset;// 增加Y轴位置

		// The B/X and A/R columns each step left by 2 * dpad_size + dpad_margin, as in the first
		// layout.
		bx = (int) (mi - abxy_size - dpad_size * 3 - dpad_margin);
		hbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, (int) byB), dpad_size,
				dpad_size, "B", false, 0, 0, 0, eventListener));
		//按键 X
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X;
		hbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, (int) (byB - dpad_size * 2 - dpad_margin)), dpad_size,
				dpad_size, "X", false, 0, 0, 0, eventListener));
		//按键 A
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A;
		byA = byB + offset;
		bx = (int) (mi - abxy_size - dpad_size * 5 - dpad_margin * 2);
		hbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, (int) byA), dpad_size,
				dpad_size, "A", false, 0, 0, 0, eventListener));
		//按键 R
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R;
		hbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, (int) (byA - dpad_size * 2 - dpad_margin)), dpad_size,
				dpad_size, "R", false, 0, 0, 0, eventListener));

		// ////////////////////////////////////////////////////////////////////L2
		/// R2
		// L2 R2 button尺寸及边距 26 20 35
		int l2r2MarginV = DipPxUtils.dip2px(mContext, 26);
		int l2r2TopV = DipPxUtils.dip2px(mContext, 20);
		float L2R2_dpi_xv = 35;
		int l2r2WidthV = DipPxUtils.dip2px(mContext, L2R2_dpi_xv);
		double l2r2HeightV = l2r2WidthV / 2.0;
		// L2 sits 26 dip plus its width from the left and 20 dip plus its half height from the
		// top; R2 mirrors its x.
		int bX2v = (int) (l2r2MarginV + l2r2WidthV);
		int bY2v = (int) (l2r2TopV + l2r2HeightV);
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L2;
		hbds.add(new ButtonData(mContext, btnH, new MyPoint(bX2v, bY2v), l2r2WidthV, (int) l2r2HeightV, "L2", false, 0, 4, 0, eventListener));
		// R2
		bX2v = (int) (mi - l2r2MarginV - l2r2WidthV);
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R2;
		hbds.add(new ButtonData(mContext, btnH, new MyPoint(bX2v, bY2v), l2r2WidthV, (int) l2r2HeightV, "R2", false, 0, 4, 0, eventListener));

		int rockerSizeV = DipPxUtils.dip2px(mContext, 67);
		// by still holds this layout's L row, so the yaogan row is again the mean of A's and L's
		// rows.
		by2 = (int) ((byA + by) / 2.0);
		bx = (int) (DipPxUtils.dip2px(mContext, 16) + rockerSizeV);
		hbds.add(new ButtonData(mContext, 0, new MyPoint(bx, by2), rockerSizeV,
				rockerSizeV, "yaogan", true, 0, (isYaogan ? 1 : 2),
				(rockerSizeV / 2), eventListener));

		// 开始选择button
		ssbt_Margin_x = DipPxUtils.dip2px(mContext, 16);

		ssbt_Margin_7 = DipPxUtils.dip2px(mContext, 25);
		ssbt_size_x = DipPxUtils.dip2px(mContext, 38);
		bx = (int) (mi / 2 - ssbt_size_x - ssbt_Margin_x);

		// 与 B 键同一高度
		ssbh = (int) byB;
		// Select and start are mirrored about mi / 2 by their width plus 16 dip.
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT;
		hbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, ssbh), ssbt_size_x,
				ssbt_size_x / 2, "选  择", false, 0, 3, 0, eventListener));
		bx = (int) (mi / 2 + ssbt_size_x + ssbt_Margin_x);
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START;
		hbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, ssbh), ssbt_size_x,
				ssbt_size_x / 2, "开  始", false, 0, 3, 0, eventListener));
		/////////////////////////////////////

		btnH = dpad_size / 2;

		// The empty-label entry is half a face-key size tall and sits that far above the
		// short-side edge, centred on the long side.
		hbds.add(new ButtonData(mContext, DialogActivity.ACTIONS_SHOW_DIALOG, new MyPoint((int) (mi / 2), ma - btnH),
				dpad_size, btnH, "", false, 0, 5, 0, eventListener));

		return hvData;
	}


    /**
     * WSC
     */
    public static HVData configWsc(Activity activity, int width, int height, ButtonData.EmuButtonInteface emuButtonInteface, boolean isYaogan) {
        // Builds both button sets at once. Each set depends only on the shorter and longer screen
        // side, so passing width and height in either order gives the same result. isYaogan
        // is not read here.
        ArrayList<ButtonData> verticals = new ArrayList<>();
        ArrayList<ButtonData> landscapes = new ArrayList<>();
        HVData hvData = new HVData(verticals, landscapes);

        /**=======vertical=========*/
        int w_vertical = Math.min(width, height);
        int h_vertical = Math.max(width, height);

        // These are dip counts, not px: each use passes them through dip2px again instead of
        // storing the converted value.
        int pad_marg_x = 10;
        int pad_marg_y = 45;
        int pad_marg_y_top = 12;
        int A_size = 31;

        double p_a_x = w_vertical - DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, pad_marg_x);
        // If dip2px maps 31 to 62, 45 to 90 and 12 to 24, A's row is 1920 - 124 - 62 - 90 + 24 =
        // 1668.
        double p_a_y = h_vertical - 2 * DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, pad_marg_y) + DipPxUtils.dip2px(activity, pad_marg_y_top);
        verticals.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A),
                new MyPoint((int) p_a_x, (int) p_a_y), (int) DipPxUtils.dip2px(activity, A_size), (int) DipPxUtils.dip2px(activity, A_size), "A", false, 0, 0, 0, emuButtonInteface));

        // B moves one step left, 2 * A_size - 12 dip, and its row is computed separately: 1920 -
        // 90 - 62 = 1768, 100 px below A.
        double p_b_x = p_a_x - 2 * DipPxUtils.dip2px(activity, A_size) + DipPxUtils.dip2px(activity, pad_marg_y_top);
        double p_b_y = h_vertical - DipPxUtils.dip2px(activity, pad_marg_y) - DipPxUtils.dip2px(activity, A_size);
        verticals.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B),
                new MyPoint((int) p_b_x, (int) p_b_y), (int) DipPxUtils.dip2px(activity, A_size), (int) DipPxUtils.dip2px(activity, A_size), "B", false, 0, 0, 0, emuButtonInteface));


        int yoagan_padmarg_x = 9;
        int yoagan_marg_y = 14;
        int yaogan_size = 66;
        double p_y_1x = DipPxUtils.dip2px(activity, yoagan_padmarg_x) + DipPxUtils.dip2px(activity, yaogan_size);
        // The first yaogan is centred between A's and B's rows and passes a fixed mode argument of
        // 2.
        double p_y_1y = (p_a_y + p_b_y) / 2;
        verticals.add(new ButtonData(activity, 0, new MyPoint((int) p_y_1x, (int) p_y_1y), (int) DipPxUtils.dip2px(activity, yaogan_size), (int) DipPxUtils.dip2px(activity, yaogan_size), "yaogan", true, 0, 2, (int) DipPxUtils.dip2px(activity, yaogan_size) / 2, emuButtonInteface));
        // The second yaogan shares the first one's x and sits two sizes plus 14 dip above it.
        double p_y_2y = (p_a_y + p_b_y) / 2 - 2 * DipPxUtils.dip2px(activity, yaogan_size) - DipPxUtils.dip2px(activity, yoagan_marg_y);
        verticals.add(new ButtonData(activity, 0, new MyPoint((int) p_y_1x, (int) p_y_2y), (int) DipPxUtils.dip2px(activity, yaogan_size), (int) DipPxUtils.dip2px(activity, yaogan_size), "yaogan", true, 0, 2, (int) DipPxUtils.dip2px(activity, yaogan_size) / 2, emuButtonInteface));

        double p_start_x = w_vertical / 2;
        // Start shares B's row and is centred on the short side, A_size wide and half that tall.
        double p_start_y = h_vertical - DipPxUtils.dip2px(activity, pad_marg_y) - DipPxUtils.dip2px(activity, A_size);
        verticals.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START),
                new MyPoint((int) p_start_x, (int) p_start_y), (int) DipPxUtils.dip2px(activity, A_size), (int) DipPxUtils.dip2px(activity, A_size) / 2, "开  始", false, 0, 3, 0, emuButtonInteface));

        int other_size = 27;
        double p_other_x = w_vertical / 2;
        // other_size, 27 dip, is reused for the second layout's empty-label entry.
        double p_other_y = h_vertical - DipPxUtils.dip2px(activity, other_size) / 2;
        verticals.add(new ButtonData(activity, DialogActivity.ACTIONS_SHOW_DIALOG,
                new MyPoint((int) p_other_x, (int) p_other_y), (int) DipPxUtils.dip2px(activity, other_size), (int) DipPxUtils.dip2px(activity, other_size) / 2, "", false, 0, 5, 0, emuButtonInteface));

        /**=======landscape=========**/
        int w_landscape = Math.max(width, height);
        int h_landscape = Math.min(width, height);

        int p_marg_x = 21;
        int p_marg_y = 16;
        // A_size_ is a 12 dip offset used like pad_marg_y_top above; the face keys still use
        // A_size.
        int A_size_ = 12;

        double p_a_x_ = w_landscape - DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, p_marg_x);
        double p_a_y_ = h_landscape - 2 * DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, p_marg_y) + DipPxUtils.dip2px(activity, A_size_);
        landscapes.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A),
                new MyPoint((int) p_a_x_, (int) p_a_y_), (int) DipPxUtils.dip2px(activity, A_size), (int) DipPxUtils.dip2px(activity, A_size), "A", false, 0, 0, 0, emuButtonInteface));

        double p_b_x_ = p_a_x_ - 2 * DipPxUtils.dip2px(activity, A_size) + DipPxUtils.dip2px(activity, A_size_);
        double p_b_y_ = h_landscape - DipPxUtils.dip2px(activity, p_marg_y) - DipPxUtils.dip2px(activity, A_size);
        landscapes.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B),
                new MyPoint((int) p_b_x_, (int) p_b_y_), (int) DipPxUtils.dip2px(activity, A_size), (int) DipPxUtils.dip2px(activity, A_size), "B", false, 0, 0, 0, emuButtonInteface));

        int yoagan_padmarg_x_ = 50;
        // In this layout the second yaogan sits 92 dip plus two sizes above the first.
        int yoagan_marg_y_ = 92;
        int yaogan_size_ = 60;
        double p_y_1x_ = DipPxUtils.dip2px(activity, yoagan_padmarg_x_) + DipPxUtils.dip2px(activity, yaogan_size_);
        double p_y_1y_ = (p_a_y_ + p_b_y_) / 2;
        landscapes.add(new ButtonData(activity, 0, new MyPoint((int) p_y_1x_, (int) p_y_1y_), (int) DipPxUtils.dip2px(activity, yaogan_size_), (int) DipPxUtils.dip2px(activity, yaogan_size_), "yaogan", true, 0, 2, (int) DipPxUtils.dip2px(activity, yaogan_size_) / 2, emuButtonInteface));
        double p_y_2y_ = (p_a_y_ + p_b_y_) / 2 - 2 * DipPxUtils.dip2px(activity, yaogan_size_) - DipPxUtils.dip2px(activity, yoagan_marg_y_);
        landscapes.add(new ButtonData(activity, 0, new MyPoint((int) p_y_1x_, (int) p_y_2y_), (int) DipPxUtils.dip2px(activity, yaogan_size_), (int) DipPxUtils.dip2px(activity, yaogan_size_), "yaogan", true, 0, 2, (int) DipPxUtils.dip2px(activity, yaogan_size_) / 2, emuButtonInteface));

        int start_size_ = 42;
        // Start is 42 dip wide here, larger than the A_size width used in the first layout.
        double p_start_x_ = w_landscape / 2;
        double p_start_y_ = h_landscape - DipPxUtils.dip2px(activity, p_marg_y) - DipPxUtils.dip2px(activity, A_size);
        landscapes.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START),
                new MyPoint((int) p_start_x_, (int) p_start_y_), (int) DipPxUtils.dip2px(activity, start_size_), (int) DipPxUtils.dip2px(activity, start_size_) / 2, "开  始", false, 0, 3, 0, emuButtonInteface));

        double p_other_x_ = w_landscape / 2;
        double p_other_y_ = h_landscape - DipPxUtils.dip2px(activity, other_size) / 2;
        landscapes.add(new ButtonData(activity, DialogActivity.ACTIONS_SHOW_DIALOG,
                new MyPoint((int) p_other_x_, (int) p_other_y_), (int) DipPxUtils.dip2px(activity, other_size), (int) DipPxUtils.dip2px(activity, other_size) / 2, "", false, 0, 5, 0, emuButtonInteface));
        return hvData;
    }

    /**
     * NEO
     */
    public static HVData configNeo(Activity activity, int width, int height, ButtonData.EmuButtonInteface emuButtonInteface, boolean isYaogan) {
        // Builds both button sets from the shorter and longer screen side, so the order of width
        // and height does not matter. isYaogan is not read here.
        ArrayList<ButtonData> verticals = new ArrayList<>();
        ArrayList<ButtonData> landscapes = new ArrayList<>();
        HVData hvData = new HVData(verticals, landscapes);

        /**=======vertical=========*/
        int w_vertical = Math.min(width, height);
        int h_vertical = Math.max(width, height);

        // pad_marg_y_third is the 5 dip gap added to each 2 * A_size grid step.
        int pad_marg_x = 12;
        int pad_marg_y = 37;
        int pad_marg_y_third = 5;
        int A_size = 31;

        double p_a_x = w_vertical - DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, pad_marg_x);
        // If dip2px maps 31 to 62, 12 to 24 and 37 to 74, A is at (994, 1784) on a 1080 x 1920 px
        // screen.
        double p_a_y = h_vertical - DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, pad_marg_y);
        verticals.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A),
                new MyPoint((int) p_a_x, (int) p_a_y), (int) DipPxUtils.dip2px(activity, A_size), (int) DipPxUtils.dip2px(activity, A_size), "A", false, 0, 0, 0, emuButtonInteface));

        double p_x_x = p_a_x;
        // X is one grid step above A, 1784 - 124 - 10 = 1650. B is one step left on A's row, and Y
        // completes the square in B's column on X's row.
        double p_x_y = p_a_y - 2 * DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, pad_marg_y_third);
        verticals.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X),
                new MyPoint((int) p_x_x, (int) p_x_y), (int) DipPxUtils.dip2px(activity, A_size), (int) DipPxUtils.dip2px(activity, A_size), "X", false, 0, 0, 0, emuButtonInteface));

        double p_b_x = p_a_x - 2 * DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, pad_marg_y_third);
        double p_b_y = p_a_y;
        verticals.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B),
                new MyPoint((int) p_b_x, (int) p_b_y), (int) DipPxUtils.dip2px(activity, A_size), (int) DipPxUtils.dip2px(activity, A_size), "B", false, 0, 0, 0, emuButtonInteface));

        double p_y_x = p_b_x;
        double p_y_y = p_x_y;
        verticals.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y),
                new MyPoint((int) p_y_x, (int) p_y_y), (int) DipPxUtils.dip2px(activity, A_size), (int) DipPxUtils.dip2px(activity, A_size), "Y", false, 0, 0, 0, emuButtonInteface));

        int yoagan_padmarg_x = 25;
        int yaogan_size = 65;
        int yoagan_padmarg_y = 25;
        double p_y_1x = DipPxUtils.dip2px(activity, yoagan_padmarg_x) + DipPxUtils.dip2px(activity, yaogan_size);
        // The yaogan row is the mean of B's and Y's rows, (1784 + 1650) / 2 = 1717; its mode
        // argument is fixed at 1.
        double p_y_1y = (p_b_y + p_y_y) / 2;
        verticals.add(new ButtonData(activity, 0, new MyPoint((int) p_y_1x, (int) p_y_1y), (int) DipPxUtils.dip2px(activity, yaogan_size), (int) DipPxUtils.dip2px(activity, yaogan_size), "yaogan", true, 0, 1, (int) DipPxUtils.dip2px(activity, yaogan_size) / 2, emuButtonInteface));

        // h_vertical / 3 is an int division, 640 for 1920, giving the row shared by select and
        // start.
        double p_coin_y = h_vertical / 3;
        int coin_size_w = 44;
        // Select is measured 25 dip plus A_size from the left and start mirrored from the right,
        // so they sit near the edges rather than around the centre.
        verticals.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT),
                new MyPoint((int) (DipPxUtils.dip2px(activity, yoagan_padmarg_y) + DipPxUtils.dip2px(activity, A_size)), (int) p_coin_y), (int) DipPxUtils.dip2px(activity, coin_size_w), (int) DipPxUtils.dip2px(activity, coin_size_w) / 2, "投  币", false, 0, 3, 0, emuButtonInteface));
        verticals.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START),
                new MyPoint((int) (w_vertical - DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, yoagan_padmarg_y)), (int) p_coin_y), (int) DipPxUtils.dip2px(activity, coin_size_w), (int) DipPxUtils.dip2px(activity, coin_size_w) / 2, "开  始", false, 0, 3, 0, emuButtonInteface));


        // other_size is 80 percent of the converted A_size, 49 for 62, and other_size / 2 is an
        // int division, 24.
        int other_size = (int) (DipPxUtils.dip2px(activity, A_size) * 0.8);
        double p_other_x = w_vertical / 2;
        double p_other_y = h_vertical - other_size / 2;
        verticals.add(new ButtonData(activity, DialogActivity.ACTIONS_SHOW_DIALOG,
                new MyPoint((int) p_other_x, (int) p_other_y), other_size, other_size / 2, "", false, 0, 5, 0, emuButtonInteface));

        /**=======landscape=========**/
        int w_landscape = Math.max(width, height);
        int h_landscape = Math.min(width, height);

        int pad_marg_x2 = 37;
        int pad_marg_y2 = 33;
        int pad_marg_x_third2 = 5;

        double p_a_x_ = w_landscape - DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, pad_marg_x2);
        double p_a_y_ = h_landscape - DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, pad_marg_y2);
        landscapes.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A),
                new MyPoint((int) p_a_x_, (int) p_a_y_), (int) DipPxUtils.dip2px(activity, A_size), (int) DipPxUtils.dip2px(activity, A_size), "A", false, 0, 0, 0, emuButtonInteface));

        double p_x_x_ = p_a_x_;
        double p_x_y_ = p_a_y_ - 2 * DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, pad_marg_x_third2);
        landscapes.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X),
                new MyPoint((int) p_x_x_, (int) p_x_y_), (int) DipPxUtils.dip2px(activity, A_size), (int) DipPxUtils.dip2px(activity, A_size), "X", false, 0, 0, 0, emuButtonInteface));

        double p_b_x_ = p_a_x_ - 2 * DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, pad_marg_x_third2);
        double p_b_y_ = p_a_y_;
        landscapes.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B),
                new MyPoint((int) p_b_x_, (int) p_b_y_), (int) DipPxUtils.dip2px(activity, A_size), (int) DipPxUtils.dip2px(activity, A_size), "B", false, 0, 0, 0, emuButtonInteface));

        double p_y_x_ = p_b_x_;
        double p_y_y_ = p_x_y_;
        landscapes.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y),
                new MyPoint((int) p_y_x_, (int) p_y_y_), (int) DipPxUtils.dip2px(activity, A_size), (int) DipPxUtils.dip2px(activity, A_size), "Y", false, 0, 0, 0, emuButtonInteface));


        int yoagan_padmarg_x2 = 20;
        int yaogan_size3 = 65;
        double p_y_1x2 = DipPxUtils.dip2px(activity, yoagan_padmarg_x2) + DipPxUtils.dip2px(activity, yaogan_size3);
        // The second-layout yaogan row averages A's and X's rows, which equals the B/Y midpoint
        // because the rows are shared.
        double p_y_1y2 = (p_a_y_ + p_x_y_) / 2;
        landscapes.add(new ButtonData(activity, 0, new MyPoint((int) p_y_1x2, (int) p_y_1y2), (int) DipPxUtils.dip2px(activity, yaogan_size3), (int) DipPxUtils.dip2px(activity, yaogan_size3), "yaogan", true, 0, 1, (int) DipPxUtils.dip2px(activity, yaogan_size3) / 2, emuButtonInteface));

        int other_padmarg_y2 = 15;
        double p_coin_x2 = w_landscape / 2;
        // Select and start sit half an A_size above A's row, A_size plus 15 dip either side of the
        // long-side centre.
        double p_coin_y2 = p_a_y_ - DipPxUtils.dip2px(activity, A_size) / 2.0;
        landscapes.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT),
                new MyPoint((int) (p_coin_x2 - DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, other_padmarg_y2)), (int) p_coin_y2), (int) DipPxUtils.dip2px(activity, A_size), (int) DipPxUtils.dip2px(activity, A_size) / 2, "选  择", false, 0, 3, 0, emuButtonInteface));
        landscapes.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START),
                new MyPoint((int) (p_coin_x2 + DipPxUtils.dip2px(activity, A_size) + DipPxUtils.dip2px(activity, other_padmarg_y2)), (int) p_coin_y2), (int) DipPxUtils.dip2px(activity, A_size), (int) DipPxUtils.dip2px(activity, A_size) / 2, "开  始", false, 0, 3, 0, emuButtonInteface));

        int other_size2 = (int) (DipPxUtils.dip2px(activity, A_size) * 0.8);
        double p_other_x2 = w_landscape / 2;
        double p_other_y2 = h_landscape - other_size2 / 2;
        landscapes.add(new ButtonData(activity, DialogActivity.ACTIONS_SHOW_DIALOG,
                new MyPoint((int) p_other_x2, (int) p_other_y2), other_size2, other_size2 / 2, "", false, 0, 5, 0, emuButtonInteface));

        return hvData;
    }
}
