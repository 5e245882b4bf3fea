package com.garletia.browser.retroactivity.overlays;

import android.app.Activity;

import com.garletia.browser.retroactivity.ActionPannal;
import com.garletia.browser.retroactivity.datas.ButtonData;
import com.garletia.browser.retroactivity.datas.HVData;
import com.garletia.browser.retroactivity.datas.MyPoint;
import com.garletia.browser.retroactivity.utils.DipPxUtils;

import java.util.ArrayList;

/**
 * Builds the on-screen button layouts for both screen orientations from fixed dp sizes.
 */
public class ButtonConfig {

    /**
     * Returns portrait buttons in the first list and landscape buttons in the second. Positions
     * are in pixels derived from wx and wy; do_turn only changes the mode of the large stick.
     */
    public static HVData configPs(Activity a, int wx, int wy, ButtonData.EmuButtonInteface listener, boolean do_turn){

        ArrayList<ButtonData> buttonsDatasV = new ArrayList<>();
        ArrayList<ButtonData> buttonsDatasH = new ArrayList<>();
        HVData buttonsDatas = new HVData(buttonsDatasV, buttonsDatasH);

        /**
         * 竖屏按键UI配置
         */
        {
            // min and max make the portrait layout independent of whether wx or wy is the current
            // width. Both layouts are always built from the same two numbers.
            int V_width = Math.min(wx, wy);
            int V_height = Math.max(wx, wy);

            int h = DipPxUtils.dip2px(a, 27);
            int h1 = h / 2;
            int x = V_width / 2;
            int y = V_height - h1;

            //---------------------
            // 底部中间按钮
            //---------------------
            ButtonData eb = new ButtonData(a,
                    20,
                    new MyPoint(x, y),
                    h, h1,
                    "",
                    false,
                    0.0, 5, 0, listener);
            // The bottom-middle button passes 20 directly, while the others pass a shifted joypad
            // id bit. Sticks pass 0.
            buttonsDatasV.add(eb);

            //---------------------
            // 选择 开始
            //---------------------
            int h2 = DipPxUtils.dip2px(a, 36);
            int h3 = h2 / 2;
            int d1 = DipPxUtils.dip2px(a, 11);//x之间的距离
            int d11 =  DipPxUtils.dip2px(a, 13);
            // 2 * h1 is used rather than h. With an odd h such as 81, this gives 80, one pixel
            // less than the bottom button's full height.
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

            buttonsDatasV.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L2),
                    new MyPoint(x + h * 3 + DipPxUtils.dip2px(a, 12), y),
                    h, h1,
                    "L2",
                    false,
                    0.0, 4, 0, listener));

            // R and L2/R2 mirror L and L2 across the screen width. Changing x or the 12dp gap on
            // one side needs the matching change on the other.
            buttonsDatasV.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R),
                    new MyPoint(V_width - x - h, y),
                    h, h1,
                    "R",
                    false,
                    0.0, 4, 0, listener));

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
            // A is placed so that B, drawn 2h + pad below it, stays 20dp - h + |pad| clear of the
            // select/start row.
            y = row2y - DipPxUtils.dip2px(a, 20) - h * 3;

            buttonsDatasV.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A),
                    new MyPoint(x, y),
                    h, h,
                    "A",
                    false,
                    0.0, 0, 0, listener));

            // pad is negative, so subtracting it pulls B and X 8dp toward A on each axis. Y is
            // pulled in by 2 * 8dp, which keeps the four buttons symmetric around the middle
            // column.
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
            h = DipPxUtils.dip2px(a, 65);
            h1 = h / 2;

            // The large stick sits on the same row as A and Y. The do_turn mapping (true gives 1,
            // false gives 2) must stay identical to the landscape block, which writes it as
            // !do_turn ? 2 : 1.
            buttonsDatasV.add(new ButtonData(a,
                    0,
                    new MyPoint(DipPxUtils.dip2px(a, 11) + h, y),
                    h, h,
                    "yaogan",
                    true,
                    0.0, do_turn ? 1 : 2, h1, listener));

            //---------------------
            // 两侧小摇杆
            //---------------------
            h = DipPxUtils.dip2px(a, 53);
            x = DipPxUtils.dip2px(a, 8) + h;
            y = row1end - h;

            // Both small sticks reuse h1 from the 65dp stick, because h1 is not recomputed for the
            // 53dp size. Their last argument therefore matches the large stick's, not half of h.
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

            // Landscape takes the long side as width. Both blocks run on every call, so the result
            // holds both orientations.
            int H_width = Math.max(wx, wy);
            int H_height = Math.min(wx, wy);


            int h = DipPxUtils.dip2px(a, 27);
            int h1 = h / 2;
            int x = H_width / 2;
            int y = H_height - h1;

            //---------------------
            // 底部中间按钮
            //---------------------
            ButtonData eb = new ButtonData(a,
                    20,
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
            // y must be computed before h1 is reassigned on the next line, because it still uses
            // the 27dp bottom-button half size. With dip2px giving 81 for 27dp and 123 for 41dp, y
            // = H_height - 80 - 30 - 61. Swapping the two lines changes the row height.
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
            y = H_height - y1 - 2 * h - h;

            buttonsDatasH.add(new ButtonData(a,
                    (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A),
                    new MyPoint(x, y),
                    h, h,
                    "A",
                    false,
                    0.0, 0, 0, listener));

            // h0 is reused here as the negative diamond pull-in. Its earlier 10dp value is no
            // longer needed.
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

            // h0 is reused as the 49dp left inset of the large stick.
            h0 = DipPxUtils.dip2px(a, 49);
            // Same do_turn mapping as the portrait stick, written in inverted form. Keep the two
            // in step.
            buttonsDatasH.add(new ButtonData(a,
                    0,
                    new MyPoint(h0 + h, y),
                    h, h,
                    "yaogan",
                    true,
                    0.0, !do_turn ? 2 : 1, h1, listener));

            //-----------------------------------
            //两侧小摇杆
            //-----------------------------------
            h = DipPxUtils.dip2px(a, 53);
            // h2 is reused as the 92dp inset of the small sticks from each side edge.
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
}
