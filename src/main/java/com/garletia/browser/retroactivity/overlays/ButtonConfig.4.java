package com.garletia.browser.retroactivity.overlays;

import android.app.Activity;

import com.garletia.browser.retroactivity.ActionPannal;
import com.garletia.browser.retroactivity.datas.ButtonData;
import com.garletia.browser.retroactivity.datas.HVData;
import com.garletia.browser.retroactivity.datas.MyPoint;
import com.garletia.browser.retroactivity.utils.DipPxUtils;

import java.util.ArrayList;

/**
 * 加载 Button 设置
 */
public class ButtonConfig {

    // nds
    public static HVData configNds(Activity activity, int screenWidth, int screenHeight, ButtonData.EmuButtonInteface emuButtonInteface, final boolean indexAnalog) {
        ArrayList<ButtonData> listHor = new ArrayList<>();
        ArrayList<ButtonData> listVer = new ArrayList<>();

        HVData datas = new HVData(listHor, listVer);

        /** 横屏 */
        // 屏幕的宽高
        int mwidth = Math.min(screenWidth, screenHeight);
        // MyPoint's first coordinate always runs along the short side and its second along the
        // long side. Because min/max are used, the result does not depend on which order the
        // caller passes width and height.
        int mheight = Math.max(screenWidth, screenHeight);

        // ABXY 右侧距离  20*0.3
        int abxyRight = DipPxUtils.dip2px(activity, 6.0f);
        int abxyBottom = DipPxUtils.dip2px(activity, 6.0f);
        // ABXY 圆之间的间隔  50*0.1
        int abxyDis = DipPxUtils.dip2px(activity, 5.0f);
        // ABXY 圆的半径
        int abxyRadiu = DipPxUtils.dip2px(activity, 24.0f);

        // A 所在圆的圆心 X = 屏幕的宽 - abxyRight - abxyRadiu
        double abyCyHor = mwidth - abxyRadiu - abxyRight;
        double abxyRadiuDouble = abxyRadiu;
        // A sits three radii plus the bottom margin in from the long edge, which leaves room for B
        // one step further out. For example, with a radius of 24, a margin of 6 and a long side of
        // 800, this gives 800 - 48 - 24 - 6 = 722.
        double abxyCxHor = mheight - 2 * abxyRadiuDouble - abxyRadiuDouble - abxyBottom;

        // ABXY 按键映射的值
        int abxyA = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A;
        MyPoint abyPointHor = new MyPoint((int) abyCyHor, (int) abxyCxHor);
        // The ninth argument groups the buttons: 0 for ABXY, 1 or 2 for the joystick (chosen by
        // indexAnalog), 3 for select/start, 4 for L/R and 5 for the option button.
        ButtonData abyHor = new ButtonData(activity, abxyA, abyPointHor, abxyRadiu, abxyRadiu, "A", false, 0.0, 0, 0, emuButtonInteface);
        listHor.add(abyHor);

        // X 所在圆的圆心 X = A 所在圆的圆心 X - 2*半径  + 间隔
        double abxyCyHor = abyCyHor - 2 * abxyRadiuDouble + abxyDis;
        // Neighbouring centres are 2*radius - abxyDis apart, so the circles overlap by abxyDis.
        // For example, 48 - 5 = 43 puts X at 722 - 43 = 679 and B at 722 + 43 = 765, symmetric
        // about A.
        double abxyCxXHor = abxyCxHor - 2 * abxyRadiuDouble + abxyDis;
        // ABXY 按键映射的值
        int abxyX = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X;
        MyPoint abxyPointXHor = new MyPoint((int) abxyCyHor, (int) abxyCxXHor);
        ButtonData abxyXHor = new ButtonData(activity, abxyX, abxyPointXHor, abxyRadiu, abxyRadiu, "X", false, 0.0, 0, 0, emuButtonInteface);
        listHor.add(abxyXHor);

        // B 所在圆的圆心：与 X 同一 X，Y = A 所在圆的圆心 Y +  2*半径   - 相邻圆的间隔
        double abxyCxBHor = abxyCxHor + 2 * abxyRadiuDouble - abxyDis;
        // ABXY 按键映射的值
        int abxyB = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B;
        MyPoint abxyPointBHor = new MyPoint((int) abxyCyHor, (int) abxyCxBHor);
        ButtonData abxyBHor = new ButtonData(activity, abxyB, abxyPointBHor, abxyRadiu, abxyRadiu, "B", false, 0.0, 0, 0, emuButtonInteface);
        listHor.add(abxyBHor);

        // Y 所在圆的圆心 X = B 所在圆的圆心 X -  2*半径  + 相邻圆的间隔
        double abxyCyYHor = abxyCyHor - 2 * abxyRadiuDouble + abxyDis;
        // ABXY 按键映射的值
        int abxyY = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y;
        MyPoint abxyPointYHor = new MyPoint((int) abxyCyYHor, (int) abxyCxHor);
        ButtonData abxyYHor = new ButtonData(activity, abxyY, abxyPointYHor, abxyRadiu, abxyRadiu, "Y", false, 0.0, 0, 0, emuButtonInteface);
        listHor.add(abxyYHor);

        //摇杆 所在圆的圆心 X
        //上下边间隔相同
        int yaoganRadiu = DipPxUtils.dip2px(activity, 63);
        int yaoganLeftHor = DipPxUtils.dip2px(activity, 25);
        // The midpoint of X and B works out to A's second coordinate, so the joystick lines up
        // with the A row.
        MyPoint yaoganPointHor = new MyPoint(yaoganLeftHor + yaoganRadiu, (int) ((abxyCxXHor + abxyCxBHor) / 2));
        ButtonData yaoganHor = new ButtonData(activity, 0, yaoganPointHor, yaoganRadiu, yaoganRadiu, "yaogan", true, 0.0, indexAnalog ? 1 : 2, yaoganRadiu / 2, emuButtonInteface);
        listHor.add(yaoganHor);

        //select按键radius
        int selectRight = DipPxUtils.dip2px(activity, 7.0f);
        int selectBottom = DipPxUtils.dip2px(activity, 23.0f);
        int selectRadius = DipPxUtils.dip2px(activity, 28.0f);
        // 整数除法取屏幕中线
        double centerXHor = mwidth / 2;
        double selectCenterX = centerXHor + selectRadius + selectRight;
        // With a bottom of 23 and a radius of 28, the centre is at 23 + 14 = 37.
        double selectCenterY = selectBottom + selectRadius / 2.0;

        int selected = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT;
        MyPoint pointSelect = new MyPoint((int) selectCenterX, (int) selectCenterY);
        // Select goes right of the centre line and start goes left, each offset by selectRadius +
        // selectRight.
        ButtonData selectData = new ButtonData(activity, selected, pointSelect, selectRadius, (int) (selectRadius / 2.0), "选  择", false, 0.0, 3, 0, emuButtonInteface);
        listHor.add(selectData);

        //start按键radius
        int start = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START;
        MyPoint pointStart = new MyPoint((int) (centerXHor - selectRadius - selectRight), (int) selectCenterY);
        ButtonData startData = new ButtonData(activity, start, pointStart, selectRadius, (int) (selectRadius / 2.0), "开  始", false, 0.0, 3, 0, emuButtonInteface);
        listHor.add(startData);

        //scale L and R bouton
        int LRWidth = DipPxUtils.dip2px(activity, 39);
        int LRBottom = DipPxUtils.dip2px(activity, 16);

        int hotkeyLeft = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L;
        // L and R mirror each other across the short side and share the select/start row.
        MyPoint pointL = new MyPoint(LRBottom + LRWidth, (int) selectCenterY);

        ButtonData buttonL = new ButtonData(activity, hotkeyLeft, pointL, LRWidth, (int) (LRWidth / 2.0), "L", false, 0.0, 4, 0, emuButtonInteface);
        listHor.add(buttonL);

        int hotkeyRight = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R;
        MyPoint pointR = new MyPoint(mwidth - LRBottom - LRWidth, (int) selectCenterY);
        ButtonData buttonR = new ButtonData(activity, hotkeyRight, pointR, LRWidth, (int) (LRWidth / 2.0), "R", false, 0.0, 4, 0, emuButtonInteface);
        listHor.add(buttonR);

        //option button, scale is 0.8
        int optionWidth = (int) (abxyRadiu * 0.8);
        int optionHeight = optionWidth / 2;
        // The option button is centred on the short side, one height in from the far long edge.
        // For a radius of 24, the width is (int) 19.2 = 19 and the height is 19 / 2 = 9.
        MyPoint optionPoint = new MyPoint((int) centerXHor, mheight - optionHeight);
        ButtonData optionButton = new ButtonData(activity, 20, optionPoint, optionWidth, optionHeight, "", false, 0.0, 5, 0, emuButtonInteface);
        listHor.add(optionButton);

        /** 竖屏 */
        int verMwidth = Math.max(screenWidth, screenHeight);
        int verMheight = Math.min(screenWidth, screenHeight);

        // ABXY 右侧距离  20*0.3
        int abxyRightVer = DipPxUtils.dip2px(activity, 6.0f);
        int abxyBottomVer = DipPxUtils.dip2px(activity, 10.0f);
        // ABXY 圆之间的间隔
        int abxyDisVer = DipPxUtils.dip2px(activity, 10.0f);
        // ABXY 圆的半径
        int abxyRadiuVer = DipPxUtils.dip2px(activity, 30.0f);

        // A 所在圆的圆心 X = 屏幕的宽 - abxyRight - abxyRadiu
        double abyCyVer = verMwidth - abxyRadiuVer - abxyRightVer;
        double abxyRadiuVerDouble = abxyRadiuVer;
        // abxyTopVer also places the select/start row just above the ABXY cluster.
        double abxyTopVer = verMheight - 2 * abxyRadiuVerDouble;
        double abxyCxVer = abxyTopVer - abxyRadiuVerDouble - abxyBottomVer;

        // ABXY 按键映射的值
        int abyPointYVer = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A;
        MyPoint abxyPointAVer = new MyPoint((int) abyCyVer, (int) abxyCxVer);
        ButtonData abxyAVer = new ButtonData(activity, abyPointYVer, abxyPointAVer, abxyRadiuVer, abxyRadiuVer, "A", false, 0.0, 0, 0, emuButtonInteface);
        listVer.add(abxyAVer);

        // X 所在圆的圆心 X = A 所在圆的圆心 X - 2*半径  + 间隔
        double abxyCyYVer = abxyCxVer - 2 * abxyRadiuVerDouble + abxyDisVer;
        // X and B share one first coordinate. Y steps one more neighbour distance along it, giving
        // a diamond around the A/Y axis.
        double abxyCxYVer = abyCyVer - 2 * abxyRadiuVerDouble + abxyDisVer;
        // ABXY 按键映射的值
        int abyXVer = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X;
        MyPoint abyPointXVer = new MyPoint((int) abxyCxYVer, (int) abxyCyYVer);
        ButtonData abxyXVer = new ButtonData(activity, abyXVer, abyPointXVer, abxyRadiuVer, abxyRadiuVer, "X", false, 0.0, 0, 0, emuButtonInteface);
        listVer.add(abxyXVer);

        // B 所在圆的圆心：与 X 同一 X，Y = A 所在圆的圆心 Y +  2*半径   - 相邻圆的间隔
        double abxyCyBVer = abxyCxVer + 2 * abxyRadiuVerDouble - abxyDisVer;
        // ABXY 按键映射的值
        int abyBVer = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B;
        MyPoint abyPointBVer = new MyPoint((int) abxyCxYVer, (int) abxyCyBVer);
        ButtonData abxyBVer = new ButtonData(activity, abyBVer, abyPointBVer, abxyRadiuVer, abxyRadiuVer, "B", false, 0.0, 0, 0, emuButtonInteface);
        listVer.add(abxyBVer);

        // Y 所在圆的圆心 X = B 所在圆的圆心 X -  2*半径  + 相邻圆的间隔
        double abxyCxBVer = abxyCxYVer - 2 * abxyRadiuVerDouble + abxyDisVer;
        // ABXY 按键映射的值
        int abxyYVer = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y;
        MyPoint abxyPointYVer = new MyPoint((int) abxyCxBVer, (int) abxyCxVer);
        ButtonData abxyYVerData = new ButtonData(activity, abxyYVer, abxyPointYVer, abxyRadiuVer, abxyRadiuVer, "Y", false, 0.0, 0, 0, emuButtonInteface);
        listVer.add(abxyYVerData);

        //摇杆的center位置
        int yaoganLeftVer = DipPxUtils.dip2px(activity, 45);
        int yaoganRadiuVer = DipPxUtils.dip2px(activity, 74);

        // The midpoint of X and B equals A's second coordinate, so the joystick sits level with A
        // and Y.
        MyPoint yaoganPointVer = new MyPoint(yaoganLeftVer + yaoganRadiuVer, (int) ((abxyCyYVer + abxyCyBVer) / 2));
        ButtonData yaoganRockerVer = new ButtonData(activity, 0, yaoganPointVer, yaoganRadiuVer, yaoganRadiuVer, "yaogan", true, 0.0, indexAnalog ? 1 : 2, yaoganRadiuVer / 2, emuButtonInteface);
        listVer.add(yaoganRockerVer);

        //start, select的center位置
        int selectRightVer = DipPxUtils.dip2px(activity, 42.0f);
        int selectRadiusVer = DipPxUtils.dip2px(activity, 36.0f);
        // 整数除法取屏幕中线
        double centerXVer = verMwidth / 2;
        double startCenterVerX = centerXVer + abxyRadiuVer + selectRightVer;
        double startCenterVerY = abxyTopVer - selectRadiusVer / 2.0;
        // The SELECT bit and label go on the button right of centre and START on the one left of
        // it, matching landscape, whatever the variable names say.
        int startVer = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT;
        MyPoint startPointVer = new MyPoint((int) startCenterVerX, (int) startCenterVerY);
        ButtonData startDataVer = new ButtonData(activity, startVer, startPointVer, selectRadiusVer, (int) (selectRadiusVer / 2.0), "选  择", false, 0.0, 3, 0, emuButtonInteface);
        listVer.add(startDataVer);

        //start center
        double selectCenterVerX = centerXVer - abxyRadiuVer - selectRightVer;
        double selectCenterVerY = startCenterVerY;
        int selectVer = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START;
        MyPoint selectPointVer = new MyPoint((int) selectCenterVerX, (int) selectCenterVerY);
        ButtonData selectDataVer = new ButtonData(activity, selectVer, selectPointVer, selectRadiusVer, (int) (selectRadiusVer / 2.0), "开  始", false, 0.0, 3, 0, emuButtonInteface);
        listVer.add(selectDataVer);

        //scale L and R bouton
        int LRWidthVer = DipPxUtils.dip2px(activity, 43);
        int LRBottomVer = DipPxUtils.dip2px(activity, 30);
        int LBottomVer = DipPxUtils.dip2px(activity, 23);
        // Portrait L/R take their first coordinate from LRBottomVer but their row from LBottomVer.
        // For example, 23 + 43 / 2.0 = 44.5 truncates to 44.
        double LCenterYVer = LBottomVer + LRWidthVer / 2.0;

        int hotkeyLeftVer = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L;
        MyPoint pointLVer = new MyPoint(LRBottomVer + LRWidthVer, (int) LCenterYVer);

        ButtonData buttonLVer = new ButtonData(activity, hotkeyLeftVer, pointLVer, LRWidthVer, (int) (LRWidthVer / 2.0), "L", false, 0.0, 4, 0, emuButtonInteface);
        listVer.add(buttonLVer);

        double RCenterXVer = verMwidth - LRBottomVer - LRWidthVer;

        int hotkeyRightVer = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R;
        MyPoint pointRVer = new MyPoint((int) RCenterXVer, (int) LCenterYVer);

        ButtonData buttonRVer = new ButtonData(activity, hotkeyRightVer, pointRVer, LRWidthVer, (int) (LRWidthVer / 2.0), "R", false, 0.0, 4, 0, emuButtonInteface);
        listVer.add(buttonRVer);
        //option button, scale is 0.8
        int optionWidthVer = (int) (abxyRadiuVer * 0.8);
        int optionHeightVer = optionWidthVer / 2;
        // As in landscape, the option button is centred on the long side, one height in from the
        // short-side edge.
        MyPoint optionPointVer = new MyPoint((int) centerXVer, verMheight - optionHeightVer);
        ButtonData optionButtonVer = new ButtonData(activity, 20, optionPointVer, optionWidthVer, optionHeightVer, "", false, 0.0, 5, 0, emuButtonInteface);
        listVer.add(optionButtonVer);
        return datas;
    }

}
