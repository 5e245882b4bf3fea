package com.garletia.browser.retroactivity.overlays;

import android.app.Activity;

import com.garletia.browser.retroactivity.ActionPannal;
import com.garletia.browser.retroactivity.datas.ButtonData;
import com.garletia.browser.retroactivity.datas.HVData;
import com.garletia.browser.retroactivity.datas.MyPoint;
import com.garletia.browser.retroactivity.utils.DipPxUtils;

import java.util.ArrayList;

/**
 * Builds the on-screen button layouts for two pad styles. Each method fills a portrait (V) list
 * and a landscape (H) list, with all sizes and positions in pixels from DipPxUtils.dip2px.
 */
public class ButtonConfig {

    /**
     * GBC手柄
     */
    public static HVData configGbc(Activity activity, int width, int height, ButtonData.EmuButtonInteface emuButtonInteface, boolean isliandong) {
        ArrayList<ButtonData> V_buttonDatas = new ArrayList<>();
        ArrayList<ButtonData> H_buttonDatas = new ArrayList<>();
        HVData alls = new HVData(V_buttonDatas, H_buttonDatas);

        // The shorter and longer sides are taken regardless of current orientation, so 1080x2340
        // and 2340x1080 give the same layout: minsize 1080, maxsize 2340.
        int minsize = Math.min(width, height);
        int maxsize = Math.max(width, height);

        //竖屏
        int margint = DipPxUtils.dip2px(activity, 12);
        int marginm = DipPxUtils.dip2px(activity, 9);
        int marginb2 = DipPxUtils.dip2px(activity, 5);

        double w1 = DipPxUtils.dip2px(activity, 32);

        //A
        double x1 = minsize - w1 - margint;
        // Example, if dip2px gives 3 px per dp: w1 = 96, margint = 36, marginm = 27, so A sits at
        // x = 1080-96-36 = 948 and y = 2340-96-27 = 2217.
        double y1 = maxsize - w1 - marginm;
        //A键的纵坐标，B键和摇杆以它为基准
        double ay = y1;
        // Each button id is a single bit shifted by its joypad index, so every button has its own
        // bit.
        int id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A;
        // Positions stay doubles and are truncated to int only here, so rounding does not pile up
        // across the chained offsets below.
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


        int ydwidth = DipPxUtils.dip2px(activity, 65);
        int ydmx = DipPxUtils.dip2px(activity, 25);
        int dingxw = (int) (ydmx + ydwidth);
        // The stick is centred vertically between the A row (ay) and the Y row (yy).
        int dingxh = (int) ((ay + yy) / 2);
        x1 = dingxw;
        y1 = dingxh;
        //yaogan
        item = new ButtonData(activity, 0, new MyPoint((int) x1, (int) y1), ydwidth, ydwidth, "yaogan", true,
                0, isliandong ? 1 : 2, ydwidth / 2, emuButtonInteface);
        V_buttonDatas.add(item);


        //选择开始
        x1 = minsize / 2 - w1 - DipPxUtils.dip2px(activity, 15);
        // Select and Start share one row, two w1 plus 50dp above Y. They sit at the same distance,
        // w1 plus 15dp, either side of the centre.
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
        // The menu goes at the bottom edge of the long side, in the horizontal middle.
        y1 = maxsize - menuh;
        item = new ButtonData(activity, 0b0010100, new MyPoint((int) x1, (int) y1), menuw, menuh, "", false,
                0, 5,
                0, emuButtonInteface);
        V_buttonDatas.add(item);


        //横屏
        int maxsize1=Math.max(width, height);
        int minsize1=Math.min(width, height);

         // Landscape uses its own margins and 35dp buttons. These overwrite the portrait values,
         // which are no longer needed.
         margint = DipPxUtils.dip2px(activity, 21);
         marginm = DipPxUtils.dip2px(activity, 12);
         marginb2 = DipPxUtils.dip2px(activity, 5);

         w1 = DipPxUtils.dip2px(activity, 35);

        //A
         x1 = maxsize1 - w1 - margint;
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
         // y1 still holds Y's row here. Moving this after another y1 assignment would shift the
         // stick.
         dingxh = (int) ((ay + y1) / 2);
         x1 = dingxw;
         y1 = dingxh;
        //yaogan
        item = new ButtonData(activity, 0, new MyPoint((int) x1, (int) y1), ydwidth, ydwidth, "yaogan", true,
                0, 2, ydwidth / 2, emuButtonInteface);
        H_buttonDatas.add(item);


        //选择开始
         x1 = maxsize1 / 2 - w1 - DipPxUtils.dip2px(activity, 15);
         // 35dp, the same as this landscape w1.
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
         x1 = maxsize1 / 2;
         y1 = minsize1 - menuh;
        item = new ButtonData(activity, 0b0010100, new MyPoint((int) x1, (int) y1), menuw, menuh, "", false,
                0, 5,
                0, emuButtonInteface);
        H_buttonDatas.add(item);


        return alls;
    }


    /**
     * DC手柄
     */
    public static HVData configDc(Activity activity, int width, int height, ButtonData.EmuButtonInteface emuButtonInteface,boolean isliandong) {
        ArrayList<ButtonData> V_buttonDatas = new ArrayList<>();
        ArrayList<ButtonData> H_buttonDatas = new ArrayList<>();
        HVData allbuttons = new HVData(V_buttonDatas, H_buttonDatas);

        int minsize = Math.min(width, height);
        int maxsize = Math.max(width, height);

        //竖屏
        int margint = DipPxUtils.dip2px(activity, 12);
        // The DC pad keeps a much larger bottom margin, which lifts the face buttons well above
        // the edge.
        int marginm = DipPxUtils.dip2px(activity, 90);

        double w1 = DipPxUtils.dip2px(activity, 29);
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
        // X is one more step left, on B's row, opposite B across the diamond.
        y1 = by;
        id = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X;
        item = new ButtonData(activity, id, new MyPoint((int) x1, (int) y1), (int) w1, (int) w1,
                "X",
                false,
                0, 0,
                0, emuButtonInteface);
        V_buttonDatas.add(item);


        int mxwidth = DipPxUtils.dip2px(activity, 56);
        int mx = DipPxUtils.dip2px(activity, 25);
        //摇杆纵坐标取A键与Y键的中点
        double my = (ay + yy) / 2;
        int mxw = mx + mxwidth;
        int mxh = (int) my;

        int mxw2 = DipPxUtils.dip2px(activity, 45) + mxwidth;
        // The second stick sits above the first by two stick widths plus 33dp.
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
        // Start sits at 40% of the long side. L and R below reuse this y1, so all three share one
        // row.
        y1 = maxsize * 0.40;
        // w1 is reused for the small buttons from here on. It no longer holds the face button
        // size.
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
        // L and R are set off from the third points of the width by one and a half w1. minsize * 2
        // / 3 is integer maths.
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
        item = new ButtonData(activity, 0b0010100, new MyPoint((int) x1, (int) y1), menuw, menuh, "", false,
                0, 5,
                0, emuButtonInteface);
        V_buttonDatas.add(item);

        //横屏
        int maxsize1=Math.max(width, height);
        int minsize1=Math.min(width, height);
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
         my = (ay + yy) / 2;
         mxw = mx + mxwidth;
         mxh = (int) my;

         int mxwidth2 = DipPxUtils.dip2px(activity, 50);
         // The second landscape stick shares the first stick's column. It sits 75dp plus its own
         // width above it.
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
                0, 1, mxwidth / 2, emuButtonInteface);
        H_buttonDatas.add(item);

        //开始按钮
         x1 = maxsize1 / 2;
         // Start is put at the main stick's height.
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
        item = new ButtonData(activity, 0b0010100, new MyPoint((int) x1, (int) y1), menuw, menuh, "", false,
                0, 5,
                0, emuButtonInteface);
        H_buttonDatas.add(item);


        //L
         w1 = DipPxUtils.dip2px(activity, 28);
         h1 = w1 / 2;
         x1 = xx;
         // L goes in X's column, above Y's row by 29dp, half its height, and 20dp.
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



}
