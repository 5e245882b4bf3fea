package com.garletia.browser.retroactivity.overlays;

import android.app.Activity;

import com.garletia.browser.retroactivity.ActionPannal;
import com.garletia.browser.retroactivity.datas.ButtonData;
import com.garletia.browser.retroactivity.datas.HVData;
import com.garletia.browser.retroactivity.datas.MyPoint;
import com.garletia.browser.retroactivity.utils.DipPxUtils;

import java.util.ArrayList;

public class ButtonConfig {

    /**
     * Builds two touch layouts for N64 from the view size and returns both in one HVData. The
     * first list lays x along the shorter side and y along the longer side, and the second lays x
     * along the longer side. Only min and max of the two sizes are used, so swapping viewWidth and
     * viewHeight gives the same result. Nothing clamps coordinates, so a view smaller than the
     * margins plus button sizes yields negative positions.
     */
    public static HVData configN64(Activity activity, int viewWidth, int viewHeight, ButtonData.EmuButtonInteface emuButtonInteface, boolean isSupportVirtual) {
        ArrayList<ButtonData> hArrayList = new ArrayList();
        ArrayList<ButtonData> vArrayList = new ArrayList();
        HVData hvData = new HVData(hArrayList, vArrayList);
        int min = Math.min(viewWidth, viewHeight);
        int max = Math.max(viewWidth, viewHeight);
        int marginX = DipPxUtils.dip2px(activity, 12.0f);
        int marginY = DipPxUtils.dip2px(activity, 36.0f);
        int abOffset = DipPxUtils.dip2px(activity, 5.0f);

        // *********A****************************************************
        double abSize = (double) DipPxUtils.dip2px(activity, 27.0f);
        double minD = (double) min;
        // A sits in from the far corner by its size plus a margin. For example, with min 1080,
        // abSize 81 and marginX 36, aX = 1080 - 81 - 36 = 963.
        double aX = minD - abSize - (double) marginX;
        double maxD = (double) max;
        double aY = maxD - abSize - (double) marginY;
        // Each key is a mask with a single bit set at the joypad id. The analog stick entries pass
        // 0 instead.
        int aKey = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A;
        MyPoint aPoint = new MyPoint((int) aX, (int) aY);
        int abSizePx = (int) abSize;
        hArrayList.add(new ButtonData(activity, aKey, aPoint, abSizePx, abSizePx, "A", false, 0.0, 0, 0, emuButtonInteface));

        // *********B****************************************************
        double abSpacing = abSize * 2.0d;
        double offset = (double) abOffset;
        // B is placed diagonally up and to the left of A, two button sizes back and then pulled in
        // by abOffset. With abSize 81 and offset 15, B sits 147 px left of A and 147 px above it.
        double bY = aY - abSpacing + offset;
        int bKey = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B;
        int bX = (int) (aX - abSpacing + offset);
        MyPoint bPoint = new MyPoint(bX, (int) bY);
        hArrayList.add(new ButtonData(activity, bKey, bPoint, abSizePx, abSizePx, "B", false, 0.0, 0, 0, emuButtonInteface));

        // *********yaogan****************************************************
        int stickMargin = DipPxUtils.dip2px(activity, 25.0f);
        double stickSize = (double) DipPxUtils.dip2px(activity, 63.0f);
        // The first stick is centred vertically between A and B, so this line must stay after both
        // aY and bY are computed.
        double stickY = (aY + bY) / 2.0d;
        MyPoint stickPoint = new MyPoint((int) ((double) stickMargin + stickSize), (int) stickY);
        int stickSizePx = (int) stickSize;
        hArrayList.add(new ButtonData(activity, 0, stickPoint, stickSizePx, stickSizePx, "yaogan", true, 0.0, 1, stickSizePx / 2, emuButtonInteface));

        // *********yaogan****************************************************
        double secondMargin = (double) DipPxUtils.dip2px(activity, 11.0f);
        double secondGap = (double) DipPxUtils.dip2px(activity, 28.0f);
        double secondSize = (double) DipPxUtils.dip2px(activity, 55.0f);
        // The second stick is stacked above the first, with secondGap between them.
        MyPoint secondPoint = new MyPoint((int) (secondMargin + secondSize), (int) (stickY - secondSize - stickSize - secondGap));
        int secondSizePx = (int) secondSize;
        hArrayList.add(new ButtonData(activity, 0, secondPoint, secondSizePx, secondSizePx, "yaogan", true, 0.0, 2, secondSizePx / 2, emuButtonInteface));

        // *********yaogan****************************************************
        double thirdSize = (double) DipPxUtils.dip2px(activity, 71.0f);
        // The third stick shares B's x, so moving B moves this stick too.
        MyPoint thirdPoint = new MyPoint(bX, (int) (stickY - stickSize - thirdSize));
        int thirdSizePx = (int) thirdSize;
        hArrayList.add(new ButtonData(activity, 0, thirdPoint, thirdSizePx, thirdSizePx, "yaogan", true, 0.0, 6, thirdSizePx / 2, emuButtonInteface));

        // *********开始****************************************************
        double centerX = (double) (min / 2);
        // The integer divisions run before the cast. For max 2160, (720 + 1080) / 2 = 900, about
        // five twelfths of the long side. Start, L and R all share this y.
        double shoulderY = (double) ((max / 3 + max / 2) / 2);
        double startWidth = (double) DipPxUtils.dip2px(activity, 36.0f);
        int startKey = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START;
        int centerXPx = (int) centerX;
        int shoulderYPx = (int) shoulderY;
        MyPoint startPoint = new MyPoint(centerXPx, shoulderYPx);
        hArrayList.add(new ButtonData(activity, startKey, startPoint, (int) startWidth, (int) (startWidth / 2.0d), "开  始", false, 0.0, 3, 0, emuButtonInteface));

        // *********L 和 L2****************************************************
        double shoulderWidth = (double) DipPxUtils.dip2px(activity, 32.0f);
        double shoulderHeight = shoulderWidth / 2.0d;
        double shoulderMargin = (double) DipPxUtils.dip2px(activity, 14.0f);
        int lKey = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L;
        MyPoint lPoint = new MyPoint((int) (shoulderMargin + startWidth), shoulderYPx);
        int shoulderWidthPx = (int) shoulderWidth;
        int shoulderHeightPx = (int) shoulderHeight;
        hArrayList.add(new ButtonData(activity, lKey, lPoint, shoulderWidthPx, shoulderHeightPx, "L", false, 0.0, 4, 0, emuButtonInteface));

        int rKey = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R;
        // rightX mirrors L's inset from the opposite edge, and L2 reuses it below.
        int rightX = (int) (minD - shoulderMargin - startWidth);
        MyPoint rPoint = new MyPoint(rightX, shoulderYPx);
        hArrayList.add(new ButtonData(activity, rKey, rPoint, shoulderWidthPx, shoulderHeightPx, "R", false, 0.0, 4, 0, emuButtonInteface));

        // L2
        double l2Gap = (double) DipPxUtils.dip2px(activity, 15.0f);
        int l2Key = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L2;
        // L2 sits directly under R, two shoulder heights plus l2Gap further down.
        MyPoint l2Point = new MyPoint(rightX, (int) (shoulderY + shoulderHeight + shoulderHeight + l2Gap));
        hArrayList.add(new ButtonData(activity, l2Key, l2Point, shoulderWidthPx, shoulderHeightPx, "L2", false, 0.0, 4, 0, emuButtonInteface));

        // button at the bottom edge, centered
        int bottomWidth = (int) (abSize * 0.8d);
        int bottomHeight = bottomWidth / 2;
        MyPoint bottomPoint = new MyPoint(centerXPx, max - bottomHeight);
        hArrayList.add(new ButtonData(activity, 20, bottomPoint, bottomWidth, bottomHeight, "", false, 0.0, 5, 0, emuButtonInteface));

        // second layout: x spans the longer side
        int max2 = Math.max(viewWidth, viewHeight);
        int min2 = Math.min(viewWidth, viewHeight);

        int vMarginX = DipPxUtils.dip2px(activity, 49.0f);
        int vMarginY = DipPxUtils.dip2px(activity, 13.0f);
        int vAbOffset = DipPxUtils.dip2px(activity, 5.0f);

        // *********A****************************************************
        double vAbSize = (double) DipPxUtils.dip2px(activity, 31.0f);
        double max2D = (double) max2;
        double vAX = max2D - vAbSize - (double) vMarginX;
        double min2D = (double) min2;
        double vAY = min2D - vAbSize - (double) vMarginY;
        int vAKey = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A;
        MyPoint vAPoint = new MyPoint((int) vAX, (int) vAY);
        int vAbSizePx = (int) vAbSize;
        vArrayList.add(new ButtonData(activity, vAKey, vAPoint, vAbSizePx, vAbSizePx, "A", false, 0.0, 0, 0, emuButtonInteface));

        // *********B****************************************************
        double vAbSpacing = vAbSize * 2.0d;
        double vOffset = (double) vAbOffset;
        double vBY = vAY - vAbSpacing + vOffset;
        int vBKey = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B;
        int vBYPx = (int) vBY;
        MyPoint vBPoint = new MyPoint((int) (vAX - vAbSpacing + vOffset), vBYPx);
        vArrayList.add(new ButtonData(activity, vBKey, vBPoint, vAbSizePx, vAbSizePx, "B", false, 0.0, 0, 0, emuButtonInteface));

        // *********yaogan****************************************************
        int vStickMargin = DipPxUtils.dip2px(activity, 27.0f);
        double vStickSize = (double) DipPxUtils.dip2px(activity, 82.0f);
        // In this layout the stick takes B's y directly instead of the midpoint between A and B.
        MyPoint vStickPoint = new MyPoint((int) ((double) vStickMargin + vStickSize), vBYPx);
        int vStickSizePx = (int) vStickSize;
        vArrayList.add(new ButtonData(activity, 0, vStickPoint, vStickSizePx, vStickSizePx, "yaogan", true, 0.0, 1, vStickSizePx / 2, emuButtonInteface));

        // *********yaogan****************************************************
        double vSecondMargin = (double) DipPxUtils.dip2px(activity, 58.0f);
        double vSecondSize = (double) DipPxUtils.dip2px(activity, 66.0f);
        double vCenterX = (double) (max2 / 2);
        int vCenterXPx = (int) vCenterX;
        // The second stick is at the horizontal centre of the long side, raised from the bottom by
        // its margin and its size.
        MyPoint vSecondPoint = new MyPoint(vCenterXPx, (int) (min2D - vSecondMargin - vSecondSize));
        int vSecondSizePx = (int) vSecondSize;
        vArrayList.add(new ButtonData(activity, 0, vSecondPoint, vSecondSizePx, vSecondSizePx, "yaogan", true, 0.0, 2, vSecondSizePx / 2, emuButtonInteface));

        // *********yaogan****************************************************
        double vThirdMargin = (double) DipPxUtils.dip2px(activity, 6.0f);
        double vThirdSize = (double) DipPxUtils.dip2px(activity, 64.0f);
        // The third stick is near the right edge, above B by one A/B size plus its own size.
        MyPoint vThirdPoint = new MyPoint((int) (max2D - vThirdMargin - vThirdSize), (int) (vBY - vAbSize - vThirdSize));
        int vThirdSizePx = (int) vThirdSize;
        vArrayList.add(new ButtonData(activity, 0, vThirdPoint, vThirdSizePx, vThirdSizePx, "yaogan", true, 0.0, 6, vThirdSizePx / 2, emuButtonInteface));

        // *********开始****************************************************
        double vStartWidth = (double) DipPxUtils.dip2px(activity, 41.0f);
        double vStartHeight = vStartWidth / 2.0d;
        double vTopMargin = (double) DipPxUtils.dip2px(activity, 8.0f);
        // Start, L and R share this y, which is one start height below the top margin.
        double vShoulderY = vTopMargin + vStartHeight;
        int vStartKey = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START;
        int vShoulderYPx = (int) vShoulderY;
        MyPoint vStartPoint = new MyPoint(vCenterXPx, vShoulderYPx);
        vArrayList.add(new ButtonData(activity, vStartKey, vStartPoint, (int) vStartWidth, (int) vStartHeight, "开  始", false, 0.0, 3, 0, emuButtonInteface));

        // *********L 和 L2****************************************************
        double vShoulderWidth = (double) DipPxUtils.dip2px(activity, 39.0f);
        double vShoulderHeight = vShoulderWidth / 2.0d;
        double vShoulderMargin = (double) DipPxUtils.dip2px(activity, 28.0f);
        int vLKey = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L;
        MyPoint vLPoint = new MyPoint((int) (vShoulderMargin + vStartWidth), vShoulderYPx);
        int vShoulderWidthPx = (int) vShoulderWidth;
        int vShoulderHeightPx = (int) vShoulderHeight;
        vArrayList.add(new ButtonData(activity, vLKey, vLPoint, vShoulderWidthPx, vShoulderHeightPx, "L", false, 0.0, 4, 0, emuButtonInteface));

        int vRKey = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R;
        int vRightX = (int) (max2D - vShoulderMargin - vStartWidth);
        MyPoint vRPoint = new MyPoint(vRightX, vShoulderYPx);
        vArrayList.add(new ButtonData(activity, vRKey, vRPoint, vShoulderWidthPx, vShoulderHeightPx, "R", false, 0.0, 4, 0, emuButtonInteface));

        // l2
        double vL2Gap = (double) DipPxUtils.dip2px(activity, 15.0f);
        int vL2Key = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L2;
        // As in the first layout, L2 shares R's x and sits below R.
        MyPoint vL2Point = new MyPoint(vRightX, (int) (vShoulderY + vShoulderHeight + vShoulderHeight + vL2Gap));
        vArrayList.add(new ButtonData(activity, vL2Key, vL2Point, vShoulderWidthPx, vShoulderHeightPx, "L2", false, 0.0, 4, 0, emuButtonInteface));

        // button at the bottom edge, centered
        int vBottomWidth = (int) (vAbSize * 0.8d);
        int vBottomHeight = vBottomWidth / 2;
        MyPoint vBottomPoint = new MyPoint(vCenterXPx, min2 - vBottomHeight);
        vArrayList.add(new ButtonData(activity, 20, vBottomPoint, vBottomWidth, vBottomHeight, "", false, 0.0, 5, 0, emuButtonInteface));
        return hvData;
    }

}
