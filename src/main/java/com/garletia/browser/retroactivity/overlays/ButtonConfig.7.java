package com.garletia.browser.retroactivity.overlays;

import android.app.Activity;

import com.garletia.browser.retroactivity.ActionPannal;
import com.garletia.browser.retroactivity.datas.ButtonData;
import com.garletia.browser.retroactivity.datas.HVData;
import com.garletia.browser.retroactivity.datas.MyPoint;
import com.garletia.browser.retroactivity.utils.DipPxUtils;

import java.util.ArrayList;

/**
 * 模拟器按键布局配置
 */
public class ButtonConfig {

	/**
	 * 静态配置 A、B、摇杆、菜单的按键布局
	 * @return 两种屏幕方向的按钮list
	 */
	public static HVData configOns(Activity context,int screenWidthHalf,int screenHeightHalf,
								   ButtonData.EmuButtonInteface emuButtonInteface, boolean isSwitch){
		ArrayList<ButtonData> datas = new ArrayList<ButtonData>();
		ArrayList<ButtonData> datas1 = new ArrayList<ButtonData>();

		HVData list=new HVData(datas,datas1);
		ButtonData b1,b2,b3,b5,b6;
		// hj is the shorter half-dimension and sj the longer, so this first list is the portrait
		// layout.
		int hj = Math.min(screenWidthHalf, screenHeightHalf);
		int sj = Math.max(screenWidthHalf, screenHeightHalf);
		int x1=DipPxUtils.dip2px(context, 12);
		int y1=DipPxUtils.dip2px(context, 9);
		int p=DipPxUtils.dip2px(context, 1);
		double xt=DipPxUtils.dip2px(context, 35);
		
		// A is inset xt plus a margin from the right and bottom of the half-size area. For
		// example, with 35 dp at 105 px, x1 at 36 and y1 at 27 on a 540×960 area, A lands at (399,
		// 828).
		double x=hj-xt-x1;
		double y=sj-xt-y1;
	
		//A
		b1=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_A,new MyPoint((int) x, (int) y), (int)xt,(int)xt, "A", false, 0, 0, 0,emuButtonInteface);
		datas.add(b1);
		//B
		y+=-xt;
		// B sits one xt above A and 2·xt plus a 1 dp gap to its left.
		x+=-2*xt-p;
		b2=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint((int) x, (int) y), (int)xt,(int)xt, "B", false, 0, 0, 0,emuButtonInteface);
		datas.add(b2);
		//遥感
		x=DipPxUtils.dip2px(context, 21)+DipPxUtils.dip2px(context, 73);
		// The joystick's y builds on B's y, so moving B moves the joystick too.
		y=y-xt;
		b3=new ButtonData(context, 0, new MyPoint((int) x, (int) y), (int)DipPxUtils.dip2px(context, 73),(int)DipPxUtils.dip2px(context, 73), "yaogan", true, 0, 2, (int)DipPxUtils.dip2px(context, 73)/2,emuButtonInteface);
		datas.add(b3);
		
		//菜单
		int x2=DipPxUtils.dip2px(context, 23);
		int h=DipPxUtils.dip2px(context, 36);
		int w=DipPxUtils.dip2px(context, 41);
		double hw=w/2.0;
		x=(hj-x2-w);
		// The menu is placed from the joystick's y and follows any change made there.
		y=y-h-hw;
		b5=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT,new MyPoint((int) x, (int) y), w,(int) hw, "菜单", false, 0, 3, 0,emuButtonInteface);
		datas.add(b5);
		
		int centerX=(int)(xt*0.8);
		// This is integer division: an xt of 105 px gives 84 × 42.
		int centerY=(int)(centerX/2);
		
		// 20 is passed as is, not shifted like the joypad ids.
		b6=new ButtonData(context, 20, new MyPoint(hj/2, sj-centerY), centerX,centerY, "", false, 0, 5, 0,emuButtonInteface);
		datas.add(b6);
		
		ButtonData bs1,bs2,bs3,bs5,bs6;
		// From here hj is the longer half-dimension, so the second list is the landscape layout.
		hj = Math.max(screenWidthHalf, screenHeightHalf);
		sj = Math.min(screenWidthHalf, screenHeightHalf);
		x1=DipPxUtils.dip2px(context, 21);
		y1=DipPxUtils.dip2px(context, 11);
		p=DipPxUtils.dip2px(context, 1);
		xt=DipPxUtils.dip2px(context, 35);

		x=hj-xt-x1;
		y=sj-xt-y1;
		//A
		bs1=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_A,new MyPoint((int) x, (int) y), (int)xt,(int)xt, "A", false, 0, 0, 0,emuButtonInteface);
		datas1.add(bs1);
		// ay and by keep A's and B's rows so the menu can be centred between them.
		double ay=y;
		//B
		y+=-xt;
		x+=-2*xt-p;
		double by=y;
		bs2=new ButtonData(context,1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint((int) x, (int) y), (int)xt,(int)xt, "B", false, 0, 0, 0,emuButtonInteface);
		datas1.add(bs2);
		//遥感
		int right_x1=DipPxUtils.dip2px(context, 36);
		int right_x2=DipPxUtils.dip2px(context, 23);
		x=(double)right_x1+(double)DipPxUtils.dip2px(context, 78);
		y=(double)sj-(double)DipPxUtils.dip2px(context, 78)-(double)right_x2;
		bs3=new ButtonData(context, 0, new MyPoint((int) x, (int) y), (int)DipPxUtils.dip2px(context, 78),(int)DipPxUtils.dip2px(context, 78), "yaogan", true, 0, 2, (int)DipPxUtils.dip2px(context, 78)/2,emuButtonInteface);
		datas1.add(bs3);
		
		//菜单，纵向位于A和B之间
		x=hj/2;
		y=(ay+by)/2.0;
		// w and hw still hold the portrait menu sizes, so changing them resizes the menu in both
		// layouts.
		bs5=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT,new MyPoint((int) x, (int) y), w,(int) hw, "菜单", false, 0, 3, 0,emuButtonInteface);
		datas1.add(bs5);
		
		int centerX1=(int)(xt*0.8);
		int centerY1=(int)(centerX1/2);
		x=hj/2;
		y=sj-centerY1;
		bs6=new ButtonData(context, 20, new MyPoint((int) x, (int) y), centerX1,centerY1, "", false, 0, 5, 0,emuButtonInteface);
		datas1.add(bs6);
		
		
		return list;
	}


	/**
	 * 静态配置 pce
	 * @return 两种屏幕方向的按钮list
	 */
	public static HVData configPce(Activity context,int screenWidthHalf,int screenHeightHalf,
								   ButtonData.EmuButtonInteface emuButtonInteface, boolean isSwitch){
		ArrayList<ButtonData> datas = new ArrayList<ButtonData>();
		ArrayList<ButtonData> datas1 = new ArrayList<ButtonData>();
		
		HVData list=new HVData(datas,datas1);
	
		ButtonData b1,b2,b3,b4,b5,b6,b7,b8;
		int hj = Math.min(screenWidthHalf, screenHeightHalf);
		int sj = Math.max(screenWidthHalf, screenHeightHalf);
		int x1=DipPxUtils.dip2px(context, 12);
		int y1=DipPxUtils.dip2px(context, 9);
		int p=DipPxUtils.dip2px(context, 1);
		double xt=DipPxUtils.dip2px(context, 35);
		
		double x=hj-xt-x1;
		double y=sj-xt-y1;
		//A
		b1=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_A,new MyPoint((int) x, (int) y), (int)xt,(int)xt, "A", false, 0, 0, 0,emuButtonInteface);
		datas.add(b1);
		//X
		y+=-xt*2-p;
		b3=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_X,new MyPoint((int) x, (int) y), (int)xt,(int)xt, "X", false, 0, 0, 0,emuButtonInteface);
		datas.add(b3);
		//B
		y+=xt+p;
		x+=-2*xt-p;
		b2=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint((int) x, (int) y), (int)xt,(int)xt, "B", false, 0, 0, 0,emuButtonInteface);
		datas.add(b2);
		//Y
		y+=-xt*2-p;
		b4=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y, new MyPoint((int) x, (int) y), (int)xt,(int)xt, "Y", false, 0, 0, 0,emuButtonInteface);
		datas.add(b4);
		
		//遥感，纵向位于A和Y之间
		x=DipPxUtils.dip2px(context, 25)+DipPxUtils.dip2px(context, 67);
		// The joystick is centred vertically between Y's row and A's row, which is recomputed from
		// sj-xt-y1. isSwitch picks 1 or 2 for this argument.
		b5=new ButtonData(context, 0, new MyPoint((int) x, (int) ((y+(sj-xt-y1))/2)), (int)DipPxUtils.dip2px(context, 67),(int)DipPxUtils.dip2px(context, 67), "yaogan", true, 0, isSwitch?1:2, (int)DipPxUtils.dip2px(context, 67)/2,emuButtonInteface);
		datas.add(b5);
		
		int x2=DipPxUtils.dip2px(context, 15);
		int h=DipPxUtils.dip2px(context, 50);
		// Select and Start sit 2·xt+h above Y, mirrored about hj/2 at a distance of xt+x2.
		y=y-xt*2-h;
		x=hj/2-xt-x2;
		// (int) xt/2 casts first and then divides as integers, so 105 px gives 52.
		b6=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT,new MyPoint((int) x, (int) y), (int)xt,(int) xt/2, "选  择", false, 0, 3, 0,emuButtonInteface);
		datas.add(b6);
		
		x=hj/2+xt+x2;
		b7=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint((int) x, (int) y), (int)xt,(int)xt/2, "开  始", false, 0, 3, 0,emuButtonInteface);
		datas.add(b7);
		
		int centerX=(int)(xt*0.8);
		int centerY=(int)(centerX/2);
		
		b8=new ButtonData(context, 20, new MyPoint(hj/2, sj-centerY), centerX,centerY, "", false, 0, 5, 0,emuButtonInteface);
		datas.add(b8);
		
		ButtonData bs1,bs2,bs3,bs4,bs5,bs6,bs7,bs8;
		hj = Math.max(screenWidthHalf, screenHeightHalf);
		sj = Math.min(screenWidthHalf, screenHeightHalf);
		x1=DipPxUtils.dip2px(context, 21);
		y1=DipPxUtils.dip2px(context, 12);
		// Landscape uses a 5 dp gap, so this cluster spreads wider than the portrait one.
		p=DipPxUtils.dip2px(context, 5);
		xt=DipPxUtils.dip2px(context, 35);
	
		x=hj-xt-x1;
		y=sj-xt-y1;
		//A
		bs1=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_A,new MyPoint((int) x, (int) y), (int)xt,(int)xt, "A", false, 0, 0, 0,emuButtonInteface);
		datas1.add(bs1);
		//X
		y+=-xt*2-p;
		bs3=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_X,new MyPoint((int) x, (int) y), (int)xt,(int)xt, "X", false, 0, 0, 0,emuButtonInteface);
		datas1.add(bs3);
		//B
		y+=xt+p;
		x+=-2*xt-p;
		bs2=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_B, new MyPoint((int) x, (int) y), (int)xt,(int)xt, "B", false, 0, 0, 0,emuButtonInteface);
		datas1.add(bs2);
		//Y
		y+=-xt*2-p;
		bs4=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y, new MyPoint((int) x, (int) y), (int)xt,(int)xt, "Y", false, 0, 0, 0,emuButtonInteface);
		datas1.add(bs4);
		
		//遥感，纵向位于A和Y之间
		x=DipPxUtils.dip2px(context, 38)+DipPxUtils.dip2px(context, 67);
		// y is truncated to an int here and then kept, so Select and Start below reuse it and
		// share the joystick's row in landscape.
		y=(int)((y+(sj-xt-y1))/2);
		bs5=new ButtonData(context, 0, new MyPoint((int) x, (int) y), (int)DipPxUtils.dip2px(context, 67),(int)DipPxUtils.dip2px(context, 67), "yaogan", true, 0, 2, (int)DipPxUtils.dip2px(context, 67)/2,emuButtonInteface);
		datas1.add(bs5);
		
		int x3=DipPxUtils.dip2px(context, 15);
		x=hj/2-xt-x3;
		bs6=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT,new MyPoint((int) x, (int) y), (int)xt,(int) xt/2, "选  择", false, 0, 3, 0,emuButtonInteface);
		datas1.add(bs6);
		
		x=hj/2+xt+x3;
		bs7=new ButtonData(context, 1<<ActionPannal.RETRO_DEVICE_ID_JOYPAD_START, new MyPoint((int) x, (int) y), (int)xt,(int)xt/2, "开  始", false, 0, 3, 0,emuButtonInteface);
		datas1.add(bs7);
		
		int centerX1=(int)(xt*0.8);
		int centerY1=(int)(centerX1/2);
		x=hj/2;
		y=sj-centerY1;
		bs8=new ButtonData(context, 20, new MyPoint((int) x, (int) y), centerX1,centerY1, "", false, 0, 5, 0,emuButtonInteface);
		datas1.add(bs8);
		
		return list;
	}

}
