package com.garletia.browser.retroactivity.overlays;

import android.app.Activity;

import com.garletia.browser.retroactivity.ActionPannal;
import com.garletia.browser.retroactivity.datas.ButtonData;
import com.garletia.browser.retroactivity.datas.HVData;
import com.garletia.browser.retroactivity.datas.MyPoint;
import com.garletia.browser.retroactivity.utils.DipPxUtils;

import java.util.ArrayList;

public class ButtonConfig {

	// mame
	public static HVData configMame(Activity activity, int vertical_width, int vertical_height, ButtonData.EmuButtonInteface buttonInete, boolean hasThumb) {
		ArrayList<ButtonData> vertical = new ArrayList<ButtonData>();
		ArrayList<ButtonData> horizontal = new ArrayList<ButtonData>();
		HVData config = new HVData(vertical, horizontal);

		// 竖屏
		{
			// shortline is the x extent and longline the y extent of this layout, whichever order
			// width and height arrive in.
			int shortline = Math.min(vertical_width, vertical_height);
			int longline = Math.max(vertical_width, vertical_height);
			// 手柄边界距离整个屏幕边界
			int joyPading = DipPxUtils.dip2px(activity, 12.0F);
			int buttonDia = DipPxUtils.dip2px(activity, 37.0F); // 按钮到底边的距离
			int buttonPading = DipPxUtils.dip2px(activity, 5.0F); // 按钮之间的间隔
			double buttonSize = DipPxUtils.dip2px(activity, 35.0F); // 按钮大小

			// Worked example: shortline 1080, buttonSize 70 and joyPading 24 give a_x = 986.
			// Neighbouring columns and rows step by 2 * buttonSize + buttonPading.
			double a_x = shortline - buttonSize - joyPading;
			double a_y = longline - buttonSize - buttonDia;
			// Each key value is a one-bit mask of its joypad id, 1 << id. The stick below uses 0
			// and the menu entry uses 20, unshifted.
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint((int) a_x, (int) a_y), (int) buttonSize, (int) buttonSize, "A", false, 0, 0, 0, buttonInete));
			int secondx = (int) (a_x - buttonSize * 2 - buttonPading);
			int secondy = (int) a_y;
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(secondx, secondy), (int) buttonSize, (int) buttonSize, "B", false, 0, 0, 0, buttonInete));
			int threeX = (int) a_x;
			int threeY = (int) (a_y - buttonSize * 2 - buttonPading);
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X, new MyPoint(threeX, threeY), (int) buttonSize, (int) buttonSize, "X", false, 0, 0, 0, buttonInete));
			// Y reuses B's column and X's row, closing the 2x2 grid.
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y, new MyPoint(secondx, threeY), (int) buttonSize, (int) buttonSize, "Y", false, 0, 0, 0, buttonInete));

			// 摇杆
			int thumb_W = DipPxUtils.dip2px(activity, 25.0F);
			int thumb_H = DipPxUtils.dip2px(activity, 65.0F);
			int thumbRange = thumb_H / 2;
			// The stick is centred vertically halfway between the A row and the X row. Its range
			// is half its size.
			vertical.add(new ButtonData(activity, 0, new MyPoint(thumb_W + thumb_H, (int) ((a_y + threeY) / 2)), thumb_H, thumb_H, "yaogan", true, 0, 1,
					thumbRange,buttonInete));

			int start_select_w = DipPxUtils.dip2px(activity, 44.0F);
			// Height is half the width.
			int start_select_h = (int) (start_select_w / 2.0);
			int start_select_pading = DipPxUtils.dip2px(activity, 25.0F);
			// A third of the way down the long side.
			int start_select_y = longline / 3;
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint((int) (start_select_pading + buttonSize), start_select_y), start_select_w, start_select_h, "投  币",false, 0, 3,0,buttonInete));
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint((int) (shortline - buttonSize - start_select_pading), start_select_y), start_select_w, start_select_h, "开  始", false, 0, 3,0,buttonInete));
			int menuSize = (int) (buttonSize * 0.8);
			// Centred horizontally. The y is half menuSize above the bottom, and the height is
			// menuSize / 2.
			vertical.add(new ButtonData(activity, 20, new MyPoint(shortline / 2, longline - menuSize / 2), menuSize, menuSize / 2, "", false, 0, 5,0,buttonInete));
        }

		// 横屏幕
		{
			// In landscape the names swap meaning: shortline takes the larger side and longline
			// the smaller. So shortline is always the x extent and longline the y extent, and the
			// formulas below can mirror the portrait ones.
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
			// Same placement as portrait, with a smaller left offset.
			horizontal.add(new ButtonData(activity, 0, new MyPoint(thumb_W + thumb_H, (int) ((a_y + threeY) / 2)), thumb_H, thumb_H, "yaogan", true, 0, 1,
                    thumbRange,buttonInete));

			int start_select_w = DipPxUtils.dip2px(activity, 15.0F);
			// This is the horizontal centre, not a padding. Select sits left of it and start right
			// of it by the same buttonSize + start_select_w. For example, shortline 1920,
			// buttonSize 70 and width 30 give x 860 and 1060, 100 either side of 960.
			int start_select_pading = shortline / 2;
			int start_select_h = (int) (buttonSize / 2.0);
			// Half a button above the A row.
			int start_select_y = (int) (a_y - buttonSize / 2.0);
			horizontal.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint((int) (start_select_pading - buttonSize - start_select_w), start_select_y), (int) buttonSize, start_select_h, "选  择",false, 0, 3,0,buttonInete));
			horizontal.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint((int) (start_select_w + (start_select_pading + buttonSize)), start_select_y), (int) buttonSize, start_select_h, "开  始", false, 0, 3,0,buttonInete));
			int menuSize = (int) (buttonSize * 0.8);
			horizontal.add(new ButtonData(activity, 20, new MyPoint(shortline / 2, longline - menuSize / 2), menuSize, menuSize / 2, "", false, 0, 5,0,buttonInete));
        }
		return config;
	}

	// md
	public static HVData configMd(Activity activity, int vertical_width, int vertical_height, ButtonData.EmuButtonInteface buttonInete, boolean hasPress) {
		ArrayList<ButtonData> vertical = new ArrayList<ButtonData>();
		ArrayList<ButtonData> horizontal = new ArrayList<ButtonData>();
		HVData config = new HVData(vertical, horizontal);

		// 竖屏
		{
			int shortline = Math.min(vertical_width, vertical_height);
			int longline = Math.max(vertical_width, vertical_height);
			int joyPading = DipPxUtils.dip2px(activity, 12.0F);
			int buttonDia = DipPxUtils.dip2px(activity, 88.0F); // 按钮到底边的距离
			int buttonPading = DipPxUtils.dip2px(activity, 4.0F);
			// Kept as a double so the two-thirds offsets keep their fraction. Values are truncated
			// to int only where a MyPoint or a size is built.
			double buttonSize = DipPxUtils.dip2px(activity, 27.0F); // 按钮大小
			double a_x = shortline - buttonSize - joyPading;
			double a_y = longline - buttonSize - buttonDia;
			// Three columns step left from the right edge: (Y, L), (B, X), (A, R). In each column
			// the upper key sits two button sizes plus padding above the lower one.
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y, new MyPoint((int) a_x, (int) a_y), (int) buttonSize, (int) buttonSize, "Y", false, 0, 0,0,buttonInete));
			int secondx = (int) (a_x);
			int secondy = (int) (a_y - buttonSize * 2 - buttonPading);
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L, new MyPoint(secondx, secondy), (int) buttonSize, (int) buttonSize, "L", false, 0, 0,0,buttonInete));
			int threeX = (int) (a_x - buttonSize * 2 - buttonPading);
			// 每列比前一列下移三分之二个按钮
			double threeY = a_y + buttonSize * 2 / 3.0;
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(threeX, (int) threeY), (int) buttonSize, (int) buttonSize, "B", false, 0, 0,0,buttonInete));
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X, new MyPoint(threeX, (int) (threeY - buttonSize * 2 - buttonPading)), (int) buttonSize, (int) buttonSize, "X", false, 0, 0,0,buttonInete));
			int forthx = (int) (threeX - buttonSize * 2 - buttonPading);
			// With buttonSize 54 each column drops 36, so A ends up 72 below Y.
			double forthy = threeY + buttonSize * 2 / 3.0;
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(forthx, (int) forthy), (int) buttonSize, (int) buttonSize, "A", false, 0, 0,0,buttonInete));
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R, new MyPoint(forthx, (int) (forthy - buttonSize * 2 - buttonPading)), (int) buttonSize, (int) buttonSize, "R", false, 0, 0,0,buttonInete));
			// 摇杆
			int thumb_W = DipPxUtils.dip2px(activity, 16.0F);
			int thumb_H = DipPxUtils.dip2px(activity, 67.0F);
			int thumbRange = (int) (thumb_H / 2.0);
			int thumbStyle = 2;
			// hasPress only chooses the stick style, 1 instead of the default 2.
			if (hasPress)
				thumbStyle = 1;
			// The stick's y is halfway between A, the lowest key, and L, the highest.
			vertical.add(new ButtonData(activity, 0, new MyPoint(thumb_W + thumb_H, (int) ((forthy + secondy) / 2)), thumb_H, thumb_H, "yaogan", true, 0, thumbStyle,
					thumbRange,buttonInete));
			int start_select_w = DipPxUtils.dip2px(activity, 16.0F);
			int start_select_pading = DipPxUtils.dip2px(activity, 25.0F);
			int start_select_h = DipPxUtils.dip2px(activity, 38.0F);
			// Start and select go above L, two button heights plus padding higher.
			int start_select_top = secondy - start_select_h * 2 - start_select_pading;
			// Start and select sit symmetric about the centre, each start_select_h +
			// start_select_w away from it.
			int start_x = shortline / 2 + start_select_h + start_select_w;
			int select_x = shortline / 2 - start_select_h - start_select_w;
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint(select_x, start_select_top), start_select_h, start_select_h / 2, "选  择",false, 0, 3,0,buttonInete));
			vertical.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint(start_x, start_select_top), start_select_h, start_select_h / 2, "开  始", false, 0, 3,0,buttonInete));
			// Here the menu entry uses the full buttonSize, not 0.8 of it as in configMame.
			vertical.add(new ButtonData(activity, 20, new MyPoint(shortline / 2, longline - (int) buttonSize / 2), (int) buttonSize, (int) buttonSize / 2, "", false, 0, 5,0,buttonInete));
        }

		// 横屏幕
		{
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
			if (hasPress)
				thumbStyle = 1;
			horizontal.add(new ButtonData(activity, 0, new MyPoint(thumb_W + thumb_H, (int) ((forthy + secondy) / 2)), thumb_H, thumb_H, "yaogan", true, 0, thumbStyle,
					thumbRange,buttonInete));
			int start_select_w = DipPxUtils.dip2px(activity, 16.0F);
			DipPxUtils.dip2px(activity, 25.0F);
			int start_select_h = DipPxUtils.dip2px(activity, 38.0F);
			int start_x = start_select_h + shortline / 2 + start_select_w;
			int select_x = shortline / 2 - start_select_h - start_select_w;

			// In landscape, start and select share B's row.
			horizontal.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint(select_x, (int) threeY), start_select_h, start_select_h / 2, "选  择",false, 0, 3,0,buttonInete));
			horizontal.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint(start_x, (int) threeY), start_select_h, start_select_h / 2, "开  始", false, 0, 3,0,buttonInete));
			horizontal.add(new ButtonData(activity, 20, new MyPoint(shortline / 2, longline - (int) buttonSize / 2), (int) buttonSize, (int) buttonSize / 2, "", false, 0, 5,0,buttonInete));
		}
		return config;
	}
}
