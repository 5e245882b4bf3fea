package com.garletia.browser.retroactivity.overlays;

import android.app.Activity;

import com.garletia.browser.retroactivity.ActionPannal;
import com.garletia.browser.retroactivity.datas.ButtonData;
import com.garletia.browser.retroactivity.datas.HVData;
import com.garletia.browser.retroactivity.datas.MyPoint;
import com.garletia.browser.retroactivity.utils.DipPxUtils;

import java.util.ArrayList;

/**
 * Static builders that lay out the on-screen button sets for a given screen size.
 */
public class ButtonConfig {

    /**
     * WSC
     */
    public static HVData configWsc(Activity activity, int width, int height, ButtonData.EmuButtonInteface emuButtonInteface, boolean optimize_edge) {
        // Builds both button sets at once. Each set depends only on the shorter and longer screen
        // side, so passing width and height in either order gives the same result. optimize_edge
        // is not read here.
        ArrayList<ButtonData> verticals = new ArrayList<>();
        ArrayList<ButtonData> landscapes = new ArrayList<>();
        HVData hvData = new HVData(verticals, landscapes);

        /**=======vertical=========*/
        int w_vertical = Math.min(width, height);
        // The portrait set always takes the longer side as its height, even when the device is
        // currently in landscape.
        int h_vertical = Math.max(width, height);

        int pad_marg_x = 10;
        int pad_marg_y = 45;
        int pad_marg_y_top = 12;
        int A_size = 31;

        double p_a_x = w_vertical - DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, pad_marg_x);
        double p_a_y = h_vertical - 2 * DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, pad_marg_y) + DipPxUtils.dip2px(activity, pad_marg_y_top);
        verticals.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A),
                new MyPoint((int) p_a_x, (int) p_a_y), (int) DipPxUtils.dip2px(activity, A_size), (int) DipPxUtils.dip2px(activity, A_size), "A", false, 0, 0, 0, emuButtonInteface));

        double p_b_x = p_a_x - 2 * DipPxUtils.dip2px(activity, A_size) + DipPxUtils.dip2px(activity, pad_marg_y_top);
        double p_b_y = h_vertical - DipPxUtils.dip2px(activity, pad_marg_y) - DipPxUtils.dip2px(activity, A_size);
        verticals.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B),
                new MyPoint((int) p_b_x, (int) p_b_y), (int) DipPxUtils.dip2px(activity, A_size), (int) DipPxUtils.dip2px(activity, A_size), "B", false, 0, 0, 0, emuButtonInteface));


        int yoagan_padmarg_x = 9;
        int yoagan_marg_y = 14;
        int yaogan_size = 66;
        double p_y_1x = DipPxUtils.dip2px(activity, yoagan_padmarg_x) + DipPxUtils.dip2px(activity, yaogan_size);
        // The first stick is vertically centred between the A and B rows.
        double p_y_1y = (p_a_y + p_b_y) / 2;
        verticals.add(new ButtonData(activity, 0, new MyPoint((int) p_y_1x, (int) p_y_1y), (int) DipPxUtils.dip2px(activity, yaogan_size), (int) DipPxUtils.dip2px(activity, yaogan_size), "yaogan", true, 0, 2, (int) DipPxUtils.dip2px(activity, yaogan_size) / 2, emuButtonInteface));
        // The second stick sits two stick sizes plus yoagan_marg_y above the first. In dip that is
        // 2 * 66 + 14 = 146 dip higher, at the same x.
        double p_y_2y = (p_a_y + p_b_y) / 2 - 2 * DipPxUtils.dip2px(activity, yaogan_size) - DipPxUtils.dip2px(activity, yoagan_marg_y);
        verticals.add(new ButtonData(activity, 0, new MyPoint((int) p_y_1x, (int) p_y_2y), (int) DipPxUtils.dip2px(activity, yaogan_size), (int) DipPxUtils.dip2px(activity, yaogan_size), "yaogan", true, 0, 2, (int) DipPxUtils.dip2px(activity, yaogan_size) / 2, emuButtonInteface));

        // w_vertical / 2 is integer division done before widening to double, so an odd width is
        // truncated (1081 gives 540).
        double p_start_x = w_vertical / 2;
        double p_start_y = h_vertical - DipPxUtils.dip2px(activity, pad_marg_y) - DipPxUtils.dip2px(activity, A_size);
        verticals.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START),
                new MyPoint((int) p_start_x, (int) p_start_y), (int) DipPxUtils.dip2px(activity, A_size), (int) DipPxUtils.dip2px(activity, A_size) / 2, "开  始", false, 0, 3, 0, emuButtonInteface));

        int other_size = 27;
        double p_other_x = w_vertical / 2;
        double p_other_y = h_vertical - DipPxUtils.dip2px(activity, other_size) / 2;
        verticals.add(new ButtonData(activity, 20,
                new MyPoint((int) p_other_x, (int) p_other_y), (int) DipPxUtils.dip2px(activity, other_size), (int) DipPxUtils.dip2px(activity, other_size) / 2, "", false, 0, 5, 0, emuButtonInteface));

        /**=======landscape=========**/
        int w_landscape = Math.max(width, height);
        int h_landscape = Math.min(width, height);

        int p_marg_x = 21;
        int p_marg_y = 16;
        // A_size_ is used only as the diagonal offset between A and B. Both landscape buttons are
        // still sized with A_size (31).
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
        int yoagan_marg_y_ = 92;
        int yaogan_size_ = 60;
        double p_y_1x_ = DipPxUtils.dip2px(activity, yoagan_padmarg_x_) + DipPxUtils.dip2px(activity, yaogan_size_);
        double p_y_1y_ = (p_a_y_ + p_b_y_) / 2;
        landscapes.add(new ButtonData(activity, 0, new MyPoint((int) p_y_1x_, (int) p_y_1y_), (int) DipPxUtils.dip2px(activity, yaogan_size_), (int) DipPxUtils.dip2px(activity, yaogan_size_), "yaogan", true, 0, 2, (int) DipPxUtils.dip2px(activity, yaogan_size_) / 2, emuButtonInteface));
        // For a 360 dip tall landscape screen, A is at about 360 - 93 - 16 + 12 = 263 dip and B at
        // 360 - 16 - 31 = 313. The first stick is at 288, and this one at 288 - 120 - 92 = 76.
        double p_y_2y_ = (p_a_y_ + p_b_y_) / 2 - 2 * DipPxUtils.dip2px(activity, yaogan_size_) - DipPxUtils.dip2px(activity, yoagan_marg_y_);
        landscapes.add(new ButtonData(activity, 0, new MyPoint((int) p_y_1x_, (int) p_y_2y_), (int) DipPxUtils.dip2px(activity, yaogan_size_), (int) DipPxUtils.dip2px(activity, yaogan_size_), "yaogan", true, 0, 2, (int) DipPxUtils.dip2px(activity, yaogan_size_) / 2, emuButtonInteface));

        // Only the landscape start button uses its own size. The portrait one reuses A_size.
        int start_size_ = 42;
        double p_start_x_ = w_landscape / 2;
        double p_start_y_ = h_landscape - DipPxUtils.dip2px(activity, p_marg_y) - DipPxUtils.dip2px(activity, A_size);
        landscapes.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START),
                new MyPoint((int) p_start_x_, (int) p_start_y_), (int) DipPxUtils.dip2px(activity, start_size_), (int) DipPxUtils.dip2px(activity, start_size_) / 2, "开  始", false, 0, 3, 0, emuButtonInteface));

        double p_other_x_ = w_landscape / 2;
        double p_other_y_ = h_landscape - DipPxUtils.dip2px(activity, other_size) / 2;
        landscapes.add(new ButtonData(activity, 20,
                new MyPoint((int) p_other_x_, (int) p_other_y_), (int) DipPxUtils.dip2px(activity, other_size), (int) DipPxUtils.dip2px(activity, other_size) / 2, "", false, 0, 5, 0, emuButtonInteface));
        return hvData;
    }

    /**
     * NEO
     */
    public static HVData configNeo(Activity activity, int width, int height, ButtonData.EmuButtonInteface emuButtonInteface, boolean optimize_edge) {
        // Builds both button sets from the shorter and longer screen side, so the order of width
        // and height does not matter. optimize_edge is not read here.
        ArrayList<ButtonData> verticals = new ArrayList<>();
        ArrayList<ButtonData> landscapes = new ArrayList<>();
        HVData hvData = new HVData(verticals, landscapes);

        /**=======vertical=========*/
        int w_vertical = Math.min(width, height);
        int h_vertical = Math.max(width, height);

        int pad_marg_x = 12;
        int pad_marg_y = 37;
        int pad_marg_y_third = 5;
        int A_size = 31;

        // A anchors a 2x2 grid: X is above A, B is left of A, and Y is above B. Every other face
        // button is placed relative to A, so moving A moves the whole grid.
        double p_a_x = w_vertical - DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, pad_marg_x);
        double p_a_y = h_vertical - DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, pad_marg_y);
        verticals.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A),
                new MyPoint((int) p_a_x, (int) p_a_y), (int) DipPxUtils.dip2px(activity, A_size), (int) DipPxUtils.dip2px(activity, A_size), "A", false, 0, 0, 0, emuButtonInteface));

        double p_x_x = p_a_x;
        // Neighbouring grid buttons are 2 * A_size + pad_marg_y_third apart, which is 62 + 5 = 67
        // dip.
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
        // B shares A's row and Y shares X's row, so this midpoint centres the stick vertically on
        // the grid.
        double p_y_1y = (p_b_y + p_y_y) / 2;
        verticals.add(new ButtonData(activity, 0, new MyPoint((int) p_y_1x, (int) p_y_1y), (int) DipPxUtils.dip2px(activity, yaogan_size), (int) DipPxUtils.dip2px(activity, yaogan_size), "yaogan", true, 0, 1, (int) DipPxUtils.dip2px(activity, yaogan_size) / 2, emuButtonInteface));

        // Integer division. Both buttons below share this y at a third of the portrait height.
        double p_coin_y = h_vertical / 3;
        int coin_size_w = 44;
        // SELECT and START mirror each other. Each is yoagan_padmarg_y + A_size in from its own
        // side edge.
        verticals.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT),
                new MyPoint((int) (DipPxUtils.dip2px(activity, yoagan_padmarg_y) + DipPxUtils.dip2px(activity, A_size)), (int) p_coin_y), (int) DipPxUtils.dip2px(activity, coin_size_w), (int) DipPxUtils.dip2px(activity, coin_size_w) / 2, "投  币", false, 0, 3, 0, emuButtonInteface));
        verticals.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START),
                new MyPoint((int) (w_vertical - DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, yoagan_padmarg_y)), (int) p_coin_y), (int) DipPxUtils.dip2px(activity, coin_size_w), (int) DipPxUtils.dip2px(activity, coin_size_w) / 2, "开  始", false, 0, 3, 0, emuButtonInteface));


        // The bottom bar button is 80% of the A button in pixels, truncated. If dip2px(31) gives
        // 93, this is 74.
        int other_size = (int) (DipPxUtils.dip2px(activity, A_size) * 0.8);
        double p_other_x = w_vertical / 2;
        // other_size / 2 is integer division, so the button hugs the bottom edge (74 gives h -
        // 37).
        double p_other_y = h_vertical - other_size / 2;
        verticals.add(new ButtonData(activity, 20,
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
        // The landscape grid uses the same 2 * A_size + 5 dip spacing as portrait, measured from
        // the landscape A position.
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
        // Same vertical centre as in portrait: the midpoint of the bottom row (A, B) and the top
        // row (X, Y).
        double p_y_1y2 = (p_a_y_ + p_x_y_) / 2;
        landscapes.add(new ButtonData(activity, 0, new MyPoint((int) p_y_1x2, (int) p_y_1y2), (int) DipPxUtils.dip2px(activity, yaogan_size3), (int) DipPxUtils.dip2px(activity, yaogan_size3), "yaogan", true, 0, 1, (int) DipPxUtils.dip2px(activity, yaogan_size3) / 2, emuButtonInteface));

        int other_padmarg_y2 = 15;
        double p_coin_x2 = w_landscape / 2;
        // 2.0 keeps this in floating point. The row sits half a button above A's y.
        double p_coin_y2 = p_a_y_ - DipPxUtils.dip2px(activity, A_size) / 2.0;
        // SELECT and START are placed symmetrically about the screen centre, each A_size +
        // other_padmarg_y2 away from it (31 + 15 = 46 dip).
        landscapes.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT),
                new MyPoint((int) (p_coin_x2 - DipPxUtils.dip2px(activity, A_size) - DipPxUtils.dip2px(activity, other_padmarg_y2)), (int) p_coin_y2), (int) DipPxUtils.dip2px(activity, A_size), (int) DipPxUtils.dip2px(activity, A_size) / 2, "选  择", false, 0, 3, 0, emuButtonInteface));
        landscapes.add(new ButtonData(activity, (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START),
                new MyPoint((int) (p_coin_x2 + DipPxUtils.dip2px(activity, A_size) + DipPxUtils.dip2px(activity, other_padmarg_y2)), (int) p_coin_y2), (int) DipPxUtils.dip2px(activity, A_size), (int) DipPxUtils.dip2px(activity, A_size) / 2, "开  始", false, 0, 3, 0, emuButtonInteface));

        // Same 80% rule as the portrait bottom bar button. The y below again uses integer halving.
        int other_size2 = (int) (DipPxUtils.dip2px(activity, A_size) * 0.8);
        double p_other_x2 = w_landscape / 2;
        double p_other_y2 = h_landscape - other_size2 / 2;
        landscapes.add(new ButtonData(activity, 20,
                new MyPoint((int) p_other_x2, (int) p_other_y2), other_size2, other_size2 / 2, "", false, 0, 5, 0, emuButtonInteface));

        return hvData;
    }
}
