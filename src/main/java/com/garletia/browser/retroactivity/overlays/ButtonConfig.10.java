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
	 * Builds a portrait list and a landscape list for the same controls and returns both together.
	 */
	public static HVData configSfc(Activity context, int width, int height,
			ButtonData.EmuButtonInteface buttonInteface, boolean isLefty) {
		ArrayList<ButtonData> btList_V = new ArrayList<ButtonData>();
		ArrayList<ButtonData> btList_H = new ArrayList<ButtonData>();
		
		HVData hvData = new HVData(btList_V, btList_H);

		int widthSmall, heightBig;
		// Portrait geometry always uses the short side as width, whichever way the caller passes
		// the sizes.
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
		// A is one radius in from the right edge and three radii plus space2 up from the bottom.
		// At 48 px radius and 12 px spacing on 1080x1920, A lands at (1020, 1764).
		double Alocy = heightBig - r * 2 - r - space2;
		// Button ids are single-bit masks, so several pressed buttons can be combined into one
		// int.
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
		// Joystick y is the midpoint of X and B, which equals Alocy, so the stick lines up with
		// the centre row of the face buttons.
		btLoc = new MyPoint(space + jr, (int) ((Xlocy + Block) / 2));
		int jyj = 2;
		if (isLefty) {
			jyj = 1;
		}
		btList_V.add(new ButtonData(context, 0, btLoc, jr, jr, "yaogan", true,
				0, jyj, jr/2, buttonInteface));

		// select按钮

		space = DipPxUtils.dip2px(context, 7);

		// Integer division happens before widening, so an odd width truncates: 1081 gives 540.
		double bsi = widthSmall/2;
		double by = heightBig/3;

		double size = DipPxUtils.dip2px(context, 28);
		btId = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT;
		// Select sits r + space right of centre and start the same distance left, so both stay
		// symmetric about bsi.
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
		btId = 20;
		btLoc = new MyPoint((int) bsi, heightBig - bgWidth / 2);
		btList_V.add(new ButtonData(context, btId, btLoc, bgWidth, bgWidth / 2,
				"", false, 0, 5, 0, buttonInteface));
		// 横屏：widthSmall 为长边，heightBig 为短边
		space = DipPxUtils.dip2px(context, 6);
		space2 = DipPxUtils.dip2px(context, 10);

		// The names are reused with swapped meaning so the portrait formulas below anchor the
		// diamond to the right and bottom of the landscape screen.
		widthSmall = Math.max(width, height);
		heightBig = Math.min(width, height);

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
		if (isLefty)
			jyj = 1;
		btList_H.add(new ButtonData(context, 0, btLoc, jr, jr, "yaogan", true,
				0, jyj, jr/2, buttonInteface));

		// select按钮

		space = DipPxUtils.dip2px(context, 42);
		bsi = widthSmall / 2;
		by = DipPxUtils.dip2px(context, 36);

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
		// L and R hang topDistance plus half their size below the top edge.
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
		btId = 20;
		btLoc = new MyPoint((int) bsi, heightBig - bgWidth / 2);
		btList_H.add(new ButtonData(context, btId, btLoc, bgWidth, bgWidth / 2,
				"", false, 0, 5, 0, buttonInteface));

		return hvData;
	}

}
