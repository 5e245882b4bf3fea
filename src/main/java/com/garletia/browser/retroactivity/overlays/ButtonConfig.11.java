package com.garletia.browser.retroactivity.overlays;

import android.app.Activity;

import com.garletia.browser.retroactivity.ActionPannal;
import com.garletia.browser.retroactivity.datas.ButtonData;
import com.garletia.browser.retroactivity.datas.HVData;
import com.garletia.browser.retroactivity.datas.MyPoint;
import com.garletia.browser.retroactivity.utils.DipPxUtils;

import java.util.ArrayList;

public class ButtonConfig {

	/// 配置竖屏和横屏的游戏Button
	public static HVData configSS(Activity mContext, int width, int height,
			ButtonData.EmuButtonInteface eventListener, boolean isLocalStick) {
		// Builds both layouts in one call. hbds holds the portrait buttons and vbds the landscape
		// buttons, and both are wrapped in the returned HVData.
		ArrayList<ButtonData> hbds = new ArrayList<ButtonData>();
		ArrayList<ButtonData> vbds = new ArrayList<ButtonData>();
		HVData hvData = new HVData(hbds, vbds);

		int btnH = 0;

		// Portrait layout: x runs along the shorter side (mi) and y along the longer side (ma).
		// The landscape block below swaps them, so every formula is reused with the axes
		// exchanged.
		int mi = Math.min(width, height);
		int ma = Math.max(width, height);

		int abxy_size = DipPxUtils.dip2px(mContext, 88);
		int abxy_margin = DipPxUtils.dip2px(mContext, 12);

		//按键的宽高
		int dpad_size = DipPxUtils.dip2px(mContext, 27);
		int dpad_margin = DipPxUtils.dip2px(mContext, 4);
		//基准点
		int bx = (int) (mi - abxy_margin - dpad_size);
		int by = (int) (ma - abxy_size - dpad_size);

		//按键 Y
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y;

		// Button ids are bit masks (1 << id), so every RETRO_DEVICE_ID_JOYPAD_* value must stay
		// below 31 to fit in an int.
		hbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, by), dpad_size,
				dpad_size, "Y", false, 0, 0, 0, eventListener));
		//按键 L
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L;
		by = (int) (by - dpad_size * 2 - dpad_margin);
		hbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, by), dpad_size,
				dpad_size, "L", false, 0, 0, 0, eventListener));
		//按键 B A X R
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B;
		// B、A 依次下移 2/3 个按键高度
		double offset = dpad_size * 2 / 3.0;
		double byB = ma - abxy_size - dpad_size + offset;
		// Each column steps left by two button sizes plus a margin, the same spacing as the
		// vertical step between Y and L.
		bx = (int) (mi - abxy_margin - dpad_size * 3 - dpad_margin);
		hbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, (int) byB), dpad_size,
				dpad_size, "B", false, 0, 0, 0, eventListener));
		//按键 X
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X;
		hbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, (int) (byB - dpad_size * 2 - dpad_margin)), dpad_size,
				dpad_size, "X", false, 0, 0, 0, eventListener));
		//按键 A
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A;
		double byA = byB + offset;
		bx = (int) (mi - abxy_margin - dpad_size * 5 - dpad_margin * 2);
		hbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, (int) byA), dpad_size,
				dpad_size, "A", false, 0, 0, 0, eventListener));
		//按键 R
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R;
		hbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, (int) (byA - dpad_size * 2 - dpad_margin)), dpad_size,
				dpad_size, "R", false, 0, 0, 0, eventListener));

		/// ////////////////////////////////////////////////////////////////////L2
		// R2button尺寸
		float L2R2_dpi_x = 35;
		int bbt_Width = DipPxUtils.dip2px(mContext, 21);
		int l2r2Width = DipPxUtils.dip2px(mContext, L2R2_dpi_x);
		int bXl2 = (int) (bbt_Width + l2r2Width);// L2R2
		// button位置高度为屏幕长度的3分之1
		int bYl2r2 = (int) (ma / 3);
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L2;
		// Height is half the width, and integer division drops an odd pixel. The landscape L2/R2
		// keep the half as a double and cast it only when passed.
		hbds.add(new ButtonData(mContext, btnH, new MyPoint(bXl2, bYl2r2), l2r2Width, l2r2Width / 2, "L2", false, 0, 4, 0, eventListener));
		// R2
		bXl2 = (int) (mi - bbt_Width - l2r2Width);
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R2;
		hbds.add(new ButtonData(mContext, btnH, new MyPoint(bXl2, bYl2r2), l2r2Width, l2r2Width / 2, "R2", false, 0, 4, 0, eventListener));

		/// ////////////////////////////////////////////////////////////////////yaogan
		/// ////////////////////////////////////////////////////////////////////
		/// 左手摇杆, 纵向位于 L 键与 A 键之间
		int rockerSize = DipPxUtils.dip2px(mContext, 67);
		// The stick is centred vertically between the A row and the L row. At this point by
		// already holds L's y, not Y's, so moving the L step changes the stick too.
		int by2 = (int) ((byA + by) / 2.0);
		int rockerX = (int) (DipPxUtils.dip2px(mContext, 16) + rockerSize);
		// The stick uses id 0. Its mode is 1 for a local stick and 2 otherwise, and it takes half
		// its size as the last argument.
		hbds.add(new ButtonData(mContext, 0, new MyPoint(rockerX, by2),
				rockerSize, rockerSize, "yaogan", true, 0,
				((isLocalStick ? 1 : 2)), (rockerSize / 2), eventListener));

		/// ////////////////////////////////////////////////////////////////////
		// 开始选择button
		int ssbt_Margin_x = DipPxUtils.dip2px(mContext, 16);
		int ssbt_Margin_7 = DipPxUtils.dip2px(mContext, 25);
		int ssbt_size_x = DipPxUtils.dip2px(mContext, 38);
		bx = (int) (mi / 2 - ssbt_size_x - ssbt_Margin_x);

		btnH = ssbt_size_x / 2;
		// btnH briefly holds half the select/start width here. The row sits one button height plus
		// ssbt_Margin_7 above L's y, and btnH is overwritten with the SELECT mask on the next
		// line, so this order must stay.
		int ssbh = (int) (by - btnH * 2 - ssbt_Margin_7);
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT;
		hbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, ssbh), ssbt_size_x,
				ssbt_size_x / 2, "选  择", false, 0, 3, 0, eventListener));
		bx = (int) (mi / 2 + ssbt_size_x + ssbt_Margin_x);
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START;
		hbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, ssbh), ssbt_size_x,
				ssbt_size_x / 2, "开  始", false, 0, 3, 0, eventListener));

		// ////////////////////////////////////////////////////////////////////底部按钮
		btnH = dpad_size / 2;
		// 20 is passed as it stands rather than as 1 << id, unlike every other button except the
		// stick.
		hbds.add(new ButtonData(mContext, 20, new MyPoint(mi / 2, ma - btnH),
				dpad_size, btnH, "", false, 0, 5, 0, eventListener));


		/////////////////////////////////////////////////////////////////////以上竖屏 以下横屏

		mi = Math.max(width, height);
		ma = Math.min(width, height);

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

		vbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, by), dpad_size,
				dpad_size, "Y", false, 0, 0, 0, eventListener));
		//按键 L
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L;
		by = (int) (by - dpad_size * 2 - dpad_margin);
		vbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, by), dpad_size,
				dpad_size, "L", false, 0, 0, 0, eventListener));
		//按键 B A X R
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B;

		offset = dpad_size * 2 / 3.0;
		byB = ma - abxy_height - dpad_size + offset;// 增加Y轴位置

		bx = (int) (mi - abxy_size - dpad_size * 3 - dpad_margin);
		vbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, (int) byB), dpad_size,
				dpad_size, "B", false, 0, 0, 0, eventListener));
		//按键 X
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X;
		vbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, (int) (byB - dpad_size * 2 - dpad_margin)), dpad_size,
				dpad_size, "X", false, 0, 0, 0, eventListener));
		//按键 A
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A;
		byA = byB + offset;
		bx = (int) (mi - abxy_size - dpad_size * 5 - dpad_margin * 2);
		vbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, (int) byA), dpad_size,
				dpad_size, "A", false, 0, 0, 0, eventListener));
		//按键 R
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R;
		vbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, (int) (byA - dpad_size * 2 - dpad_margin)), dpad_size,
				dpad_size, "R", false, 0, 0, 0, eventListener));

		// ////////////////////////////////////////////////////////////////////L2
		/// R2
		// L2 R2 button尺寸及边距 26 20 35
		int l2r2MarginV = DipPxUtils.dip2px(mContext, 26);
		int l2r2TopV = DipPxUtils.dip2px(mContext, 20);
		float L2R2_dpi_xv = 35;
		int l2r2WidthV = DipPxUtils.dip2px(mContext, L2R2_dpi_xv);
		double l2r2HeightV = l2r2WidthV / 2.0;
		int bX2v = (int) (l2r2MarginV + l2r2WidthV);
		int bY2v = (int) (l2r2TopV + l2r2HeightV);
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L2;
		vbds.add(new ButtonData(mContext, btnH, new MyPoint(bX2v, bY2v), l2r2WidthV, (int) l2r2HeightV, "L2", false, 0, 4, 0, eventListener));
		// R2
		bX2v = (int) (mi - l2r2MarginV - l2r2WidthV);
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R2;
		vbds.add(new ButtonData(mContext, btnH, new MyPoint(bX2v, bY2v), l2r2WidthV, (int) l2r2HeightV, "R2", false, 0, 4, 0, eventListener));

		int rockerSizeV = DipPxUtils.dip2px(mContext, 67);
		// In landscape, by again holds the landscape L's y, so the stick sits between the
		// landscape L and A rows.
		by2 = (int) ((byA + by) / 2.0);
		bx = (int) (DipPxUtils.dip2px(mContext, 16) + rockerSizeV);
		vbds.add(new ButtonData(mContext, 0, new MyPoint(bx, by2), rockerSizeV,
				rockerSizeV, "yaogan", true, 0, (isLocalStick ? 1 : 2),
				(rockerSizeV / 2), eventListener));

		// 开始选择button
		ssbt_Margin_x = DipPxUtils.dip2px(mContext, 16);

		ssbt_Margin_7 = DipPxUtils.dip2px(mContext, 25);
		ssbt_size_x = DipPxUtils.dip2px(mContext, 38);
		bx = (int) (mi / 2 - ssbt_size_x - ssbt_Margin_x);

		// 与 B 键同一高度
		ssbh = (int) byB;
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT;
		vbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, ssbh), ssbt_size_x,
				ssbt_size_x / 2, "选  择", false, 0, 3, 0, eventListener));
		bx = (int) (mi / 2 + ssbt_size_x + ssbt_Margin_x);
		btnH = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_START;
		vbds.add(new ButtonData(mContext, btnH, new MyPoint(bx, ssbh), ssbt_size_x,
				ssbt_size_x / 2, "开  始", false, 0, 3, 0, eventListener));
		/////////////////////////////////////

		btnH = dpad_size / 2;

		// Centred horizontally and drawn half a dpad size up from the bottom edge of the shorter
		// side.
		vbds.add(new ButtonData(mContext, 20, new MyPoint((int) (mi / 2), ma - btnH),
				dpad_size, btnH, "", false, 0, 5, 0, eventListener));

		return hvData;
	}

}
