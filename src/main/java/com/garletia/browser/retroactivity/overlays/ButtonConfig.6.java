package com.garletia.browser.retroactivity.overlays;

import android.app.Activity;

import com.garletia.browser.retroactivity.ActionPannal;
import com.garletia.browser.retroactivity.datas.ButtonData;
import com.garletia.browser.retroactivity.datas.HVData;
import com.garletia.browser.retroactivity.datas.MyPoint;
import com.garletia.browser.retroactivity.utils.DipPxUtils;

import java.util.ArrayList;

/**
 * Builds the on-screen button layouts for each console. Every method returns a portrait list and a
 * landscape list in one HVData, with positions computed in px from dip sizes.
 */
public class ButtonConfig {

	/**
	 * 3DO
	 * @param activity activity used for the dip conversion
	 * @param screenWidth screen width in px
	 * @param screenHeight screen height in px
	 * @param emuButtonInteface button callback
	 * @param isAnalog whether the joystick works in analog mode
	 * @return portrait and landscape button layouts
	 */
	public static HVData config3Do(Activity activity, int screenWidth, int screenHeight, ButtonData.EmuButtonInteface emuButtonInteface, boolean isAnalog) {
		final ArrayList<ButtonData> datas = new ArrayList<ButtonData>();
		final ArrayList<ButtonData> littleDatas = new ArrayList<ButtonData>();
		HVData result = new HVData(datas, littleDatas);
		//横竖屏
		final int mScreenWidths = Math.min(screenWidth, screenHeight);
		final int mScreenHeights = Math.max(screenWidth, screenHeight);
		//竖屏
		int bSpace = DipPxUtils.dip2px(activity, 6.0F);
		int paddingBottom = DipPxUtils.dip2px(activity, 6.0F);
		int butWPadding = DipPxUtils.dip2px(activity, 5.0f);
		int butWH = DipPxUtils.dip2px(activity, 24f);
		// The A row sits three button sizes above the bottom padding, leaving room for B below it.
		// At 2 px per dip on a 1920 px tall screen: 1920 - 96 - 12 - 48 = 1764.
		int Button_Bt_Y = (int) (mScreenHeights - butWH * 2 - paddingBottom - butWH);
		int Button_A_X = (int) (mScreenWidths - bSpace - butWH);

		datas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(Button_A_X, Button_Bt_Y), butWH, butWH, "A", false, 0.0f, 0, 0, emuButtonInteface));
		// X sits up and to the left of A, two sizes away minus the padding, so the face buttons
		// overlap slightly in a diamond. B mirrors X below the A row, and Y sits a further step
		// left on the A row.
		int Button_X_L = (int) (Button_A_X - butWH * 2 + butWPadding);
		int Button_X_Y = (int) (Button_Bt_Y - butWH * 2 + butWPadding);
		datas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X, new MyPoint(Button_X_L, Button_X_Y), butWH, butWH, "X", false, 0.0f, 0, 0, emuButtonInteface));
		int Button_B_Y = (int) (Button_Bt_Y + butWH * 2 - butWPadding);
		datas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(Button_X_L, Button_B_Y), butWH, butWH, "B", false, 0.0f, 0, 0, emuButtonInteface));
		int Button_Y_L = (int) (Button_X_L - butWH * 2 + butWPadding);
		datas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y, new MyPoint(Button_Y_L, Button_Bt_Y), butWH, butWH, "Y", false, 0.0f, 0, 0, emuButtonInteface));

		int Button_Left_Paddng = DipPxUtils.dip2px(activity, 25.0f);
		int Button_Left_w = DipPxUtils.dip2px(activity, 63.0f);
		int Button_Left_X = (int) (Button_Left_Paddng + Button_Left_w);
		// The stick is vertically centred between the X and B rows, so it lines up with the middle
		// of the diamond.
		int Button_Left_Y = (int) ((Button_X_Y + Button_B_Y) / 2.0f);

		// Mode 1 is passed for analog and 2 otherwise. Only this value differs between the two
		// joystick settings.
		int MODE_ANALOG =1;
		if (!isAnalog) {
			MODE_ANALOG=2;
		}

		datas.add(new ButtonData(activity, 0, new MyPoint(Button_Left_X, Button_Left_Y), Button_Left_w, Button_Left_w, "yaogan", true, 0, MODE_ANALOG, Button_Left_w / 2, emuButtonInteface));

		int Space_sr = DipPxUtils.dip2px(activity, 7f);
		// Despite its name, this is the horizontal centre of the short side. SELECT goes to its
		// right and START to its left, each one button width plus the gap away.
		int Button_Left_Y_1 = (int) (mScreenWidths / 2.0f);
		int Button_Left_Y_2 = (int) (mScreenHeights / 3.0f);
		int Button_Left_srw = DipPxUtils.dip2px(activity, 28f);
		int Button_Left_srw_1 = (int) (Button_Left_Y_1 + Button_Left_srw + Space_sr);
		// Shoulder, SELECT and START buttons are drawn half as tall as they are wide.
		datas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint(Button_Left_srw_1, Button_Left_Y_2), Button_Left_srw, (int)(Button_Left_srw/2.0f), "选  择", false, 0.0f, 3, 0, emuButtonInteface));
		int Button_Left_srw_2 = (int) (Button_Left_Y_1 - Button_Left_srw - Space_sr);
		datas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint(Button_Left_srw_2, Button_Left_Y_2), Button_Left_srw, (int)(Button_Left_srw/2.0f), "开  始", false, 0.0f, 3, 0, emuButtonInteface));

		int Button_linshen_sr_1 = DipPxUtils.dip2px(activity, 39f);
		int Button_linshen_l2 = DipPxUtils.dip2px(activity, 16f);
		int Button_linshen_l_1 = (int) (Button_linshen_l2 + Button_linshen_sr_1);
		datas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L, new MyPoint(Button_linshen_l_1, Button_Left_Y_2), Button_linshen_sr_1, (int)(Button_linshen_sr_1/2.0f), "L", false, 0.0f, 4, 0, emuButtonInteface));

		int Button_linshen_r_1 = (int) (mScreenWidths - Button_linshen_l2 - Button_linshen_sr_1);
		datas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R, new MyPoint(Button_linshen_r_1, Button_Left_Y_2), Button_linshen_sr_1, (int)(Button_linshen_sr_1/2.0f), "R", false, 0.0f, 4, 0, emuButtonInteface));

		// The bottom-centre button is 80% of a face button, for example (int)(48 * 0.8) = 38. Its
		// centre is placed half that size above the bottom edge.
		int rockRR = (int) (butWH * 0.8);
		int roleRo = (int) (rockRR / 2.0f);
		int roleRoX = (int) Button_Left_Y_1;
		int roleRoY = mScreenHeights - roleRo;
		datas.add(new ButtonData(activity, 20, new MyPoint(roleRoX, roleRoY), rockRR, rockRR / 2, "", false, 0.0f, 5, 0, emuButtonInteface));
		//横竖屏
		final int mScreenWidths1 = Math.max(screenWidth, screenHeight);
		final int mScreenHeights1 = Math.min(screenWidth, screenHeight);
		//横屏
		int bSpace1 = DipPxUtils.dip2px(activity, 6.0F);
		int paddingBottom1 = DipPxUtils.dip2px(activity, 10.0f);
		int butWPadding1 = DipPxUtils.dip2px(activity, 10f);
		int butWH1 = DipPxUtils.dip2px(activity, 30f);
		int Button_Bt_Y1 = (int) (mScreenHeights1 - butWH1 - butWH1 * 2 - paddingBottom1);//按A 的Y
		int Button_A_X1 = (int) (mScreenWidths1 - bSpace1 - butWH1);

		littleDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(Button_A_X1, Button_Bt_Y1), butWH1, butWH1, "A", false, 0.0f, 0, 0, emuButtonInteface));
		Button_X_L = (int) (Button_A_X1 - butWH1 * 2 + butWPadding1);
		Button_X_Y = (int) (Button_Bt_Y1 - butWH1 * 2 + butWPadding1);
		littleDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X, new MyPoint(Button_X_L, Button_X_Y), butWH1, butWH1, "X", false, 0.0f, 0, 0, emuButtonInteface));
		Button_B_Y = (int) (Button_Bt_Y1 + butWH1 * 2 - butWPadding1);
		littleDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(Button_X_L, Button_B_Y), butWH1, butWH1, "B", false, 0.0f, 0, 0, emuButtonInteface));
		Button_Y_L = (int) (Button_X_L - butWH1 * 2 + butWPadding1);
		littleDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y, new MyPoint(Button_Y_L, Button_Bt_Y1), butWH1, butWH1, "Y", false, 0.0f, 0, 0, emuButtonInteface));

		int Button_Left_Paddng1 = DipPxUtils.dip2px(activity, 45.0f);
		int Button_Left_w1 = DipPxUtils.dip2px(activity, 74.0f);
		int Button_Left_X1 = (int) (Button_Left_Paddng1 + Button_Left_w1);
		int Button_Left_Y01 = (int) ((Button_X_Y + Button_B_Y) / 2.0f);

		int MODE_ANALOG1 =1;
		if (!isAnalog) {
			MODE_ANALOG1=2;
		}

		littleDatas.add(new ButtonData(activity, 0, new MyPoint(Button_Left_X1, Button_Left_Y01), Button_Left_w1, Button_Left_w1, "yaogan", true, 0, MODE_ANALOG1, Button_Left_w1 / 2, emuButtonInteface));

		int Space_sr1 = DipPxUtils.dip2px(activity, 42f);
		int Button_Left_Y_11 = (int) (mScreenWidths1 / 2.0f);
		// The 36 dip term is halved as a float before the int cast, so the result truncates once
		// at the end.
		int Button_Left_Y_21 = (int) (mScreenHeights1 - butWH1 * 2 - DipPxUtils.dip2px(activity, 36f) / 2.0f);
		int Button_Left_srw1 = DipPxUtils.dip2px(activity, 36f);
		// In landscape, SELECT and START are offset from the centre by the face button size plus
		// the gap, not by their own width.
		int Button_Left_srw_11 = (int) (Button_Left_Y_11 + butWH1 + Space_sr1);
		littleDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint(Button_Left_srw_11, Button_Left_Y_21), Button_Left_srw1, (int)(Button_Left_srw1/2.0f), "选  择", false, 0.0f, 3, 0, emuButtonInteface));
		int Button_Left_srw_21 = (int) (Button_Left_Y_11 - butWH1 - Space_sr1);
		littleDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint(Button_Left_srw_21, Button_Left_Y_21), Button_Left_srw1, (int)(Button_Left_srw1/2.0f), "开  始", false, 0.0f, 3, 0, emuButtonInteface));

		// This is half of 43 dip and serves as the L/R height. Their Y is that half height plus 23
		// dip from the top.
		int Button_linshen_l_11 = (int) (DipPxUtils.dip2px(activity, 43f) / 2.0f);
		int Button_linshen_l_21 = DipPxUtils.dip2px(activity, 30f);
		int Button_linshen_l_31 = DipPxUtils.dip2px(activity, 23f);
		int Button_linshen_l_41 = (int) (Button_linshen_l_11 + Button_linshen_l_31);
		int Button_linshen_l_l1 = (int) (Button_linshen_l_21 + DipPxUtils.dip2px(activity, 43f));
		littleDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L, new MyPoint(Button_linshen_l_l1, Button_linshen_l_41), DipPxUtils.dip2px(activity, 43f), (int)(Button_linshen_l_11), "L", false, 0.0f, 4, 0, emuButtonInteface));

		// R mirrors L, keeping the same 30 dip margin from the right edge.
		int Button_linshen_r_11 = (int) (mScreenWidths1 - Button_linshen_l_21 - DipPxUtils.dip2px(activity, 43f));
		littleDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R, new MyPoint(Button_linshen_r_11, Button_linshen_l_41), DipPxUtils.dip2px(activity, 43f), (int)(Button_linshen_l_11), "R", false, 0.0f, 4, 0, emuButtonInteface));

		int rockRR1 = (int) (butWH1 * 0.8);
		int roleRo1 = (int) (rockRR1 / 2.0f);
		int roleRoX1 = (int) Button_Left_Y_11;
		int roleRoY1 = mScreenHeights1 - roleRo1;
		littleDatas.add(new ButtonData(activity, 20, new MyPoint(roleRoX1, roleRoY1), rockRR1, rockRR1 / 2, "", false, 0.0f, 5, 0, emuButtonInteface));

		return result;
	}

	/**
	 * NGP
	 * @param activity activity used for the dip conversion
	 * @param screenWidth screen width in px
	 * @param screenHeight screen height in px
	 * @param emuButtonInteface button callback
	 * @param isAnalog not used by this layout
	 * @return portrait and landscape button layouts
	 */
	public static HVData configNgp(Activity activity, int screenWidth, int screenHeight, ButtonData.EmuButtonInteface emuButtonInteface, boolean isAnalog) {
		final ArrayList<ButtonData> datas = new ArrayList<ButtonData>();
		final ArrayList<ButtonData> littleDatas = new ArrayList<ButtonData>();
		HVData result = new HVData(datas, littleDatas);

		//横竖屏
		final int mScreenWidths = Math.min(screenWidth, screenHeight);
		final int mScreenHeights = Math.max(screenWidth, screenHeight);
		//竖屏
		int bSpace = DipPxUtils.dip2px(activity, 12.0F);
		int paddingBottom = DipPxUtils.dip2px(activity, 9.0F);
		int butWPadding = DipPxUtils.dip2px(activity, 1f);
		int butWH = DipPxUtils.dip2px(activity, 35f);
		int Button_Bt_Y = (int) (mScreenHeights - butWH - paddingBottom);
		int Button_A_X = (int) (mScreenWidths - bSpace - butWH);

		datas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(Button_A_X, Button_Bt_Y), butWH, butWH, "A", false, 0.0f, 0, 0, emuButtonInteface));
		// B is two sizes left of A plus a 1 dip gap, one size higher, so A and B form a diagonal
		// pair.
		int Button_B_L = (int) (Button_A_X - butWH * 2 - butWPadding);
		datas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(Button_B_L, Button_Bt_Y - butWH), butWH, butWH, "B", false, 0.0f, 0, 0, emuButtonInteface));

		int Button_Left_Paddng = DipPxUtils.dip2px(activity, 21.0f);
		int Button_Left_w = DipPxUtils.dip2px(activity, 73.0f);
		int Button_Left_X = (int) (Button_Left_Paddng + Button_Left_w);
		// The NGP stick sits two button sizes above the A row rather than being tied to the face
		// buttons.
		int Button_Left_Y = (int) (Button_Bt_Y - butWH * 2);

		// The joystick mode is always 1 here, whatever isAnalog says.
		datas.add(new ButtonData(activity, 0, new MyPoint(Button_Left_X, Button_Left_Y), Button_Left_w, Button_Left_w, "yaogan", true, 0, 1, Button_Left_w / 2, emuButtonInteface));

		int Space_sr = DipPxUtils.dip2px(activity, 23f);
		int Button_Left_OTWH = DipPxUtils.dip2px(activity, 36f);
		int Button_Left_WH = DipPxUtils.dip2px(activity, 41f);
		// Option is placed above the stick, by 36 dip plus half its own height.
		int Button_Left_Y_1 = (int) (Button_Left_Y - Button_Left_OTWH - Button_Left_WH / 2.0f);
		int Button_Left_X_1 = (int) (mScreenWidths - Space_sr - Button_Left_WH);
		datas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint(Button_Left_X_1, Button_Left_Y_1), Button_Left_WH, (int)(Button_Left_WH/2.0f), "Option", false, 0.0f, 3, 0, emuButtonInteface));


		int rockRR = (int) (butWH * 0.8);
		int roleRo = (int) (rockRR / 2.0f);
		int roleRoX = (int) (mScreenWidths / 2.0f);
		int roleRoY = mScreenHeights - roleRo;
		datas.add(new ButtonData(activity, 20, new MyPoint(roleRoX, roleRoY), rockRR, rockRR / 2, "", false, 0.0f, 5, 0, emuButtonInteface));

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

		littleDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, new MyPoint(Button_A_X1, Button_Bt_Y1), butWH1, butWH1, "A", false, 0.0f, 0, 0, emuButtonInteface));
		int Button_B_L1 = (int) (Button_A_X1 - butWH1 * 2 - butWPadding1);
		littleDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint(Button_B_L1, Button_Bt_Y1 - butWH1), butWH1, butWH1, "B", false, 0.0f, 0, 0, emuButtonInteface));

		int Button_Left_Paddng1 = DipPxUtils.dip2px(activity, 36.0f);
		int Button_Left_w1 = DipPxUtils.dip2px(activity, 78.0f);
		int Button_Left_X1 = (int) (Button_Left_Paddng1 + Button_Left_w1);
		// In landscape the stick is anchored to the bottom edge, one stick size plus 23 dip up.
		int Button_Left_Y01 = (int) (mScreenHeights1 - Button_Left_w1 - DipPxUtils.dip2px(activity, 23f));

		littleDatas.add(new ButtonData(activity, 0, new MyPoint(Button_Left_X1, Button_Left_Y01), Button_Left_w1, Button_Left_w1, "yaogan", true, 0, 1, Button_Left_w1 / 2, emuButtonInteface));

		int Space_sr1 = DipPxUtils.dip2px(activity, 41f);
		int Button_Left_srw_11 = (int) (mScreenWidths1 / 2.0f);
		// halfway between the A and B rows
		int Button_Left_srw_21 = (int) ((Button_Bt_Y1 + Button_Bt_Y1 - butWH1) / 2.0f);
		// The 41 dip gap value is reused as Option's width, with half of it as its height.
		littleDatas.add(new ButtonData(activity, 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT, new MyPoint(Button_Left_srw_11, Button_Left_srw_21), Space_sr1, (int)(Space_sr1/2.0f), "Option", false, 0.0f, 3, 0, emuButtonInteface));

		int rockRR1 = (int) (butWH1 * 0.8);
		int roleRo1 = (int) (rockRR1 / 2.0f);
		int roleRoX1 = (int) (mScreenWidths1 / 2.0f);
		int roleRoY1 = mScreenHeights1 - roleRo1;
		littleDatas.add(new ButtonData(activity, 20, new MyPoint(roleRoX1, roleRoY1), rockRR1, rockRR1 / 2, "", false, 0.0f, 5, 0, emuButtonInteface));
		return result;
	}
}
