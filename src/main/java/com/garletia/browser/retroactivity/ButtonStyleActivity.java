/*
 * Lets the user pick one of four on-screen control themes, shows a preview of it, and on confirm
 * stores the choice and hands it back to the caller. launch starts it for a result, passing the
 * emulator type, which onCreate uses to look up the orientation and choose the layout. onCreate
 * binds the views and routes all clicks to onClick. menuSelected repaints the preview and records
 * mThemeIndex, the one piece of state that confirm reads. The radio pair only changes images and
 * is never stored or returned.
 */
package com.garletia.browser.retroactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garletia.R;
import com.garletia.browser.retroactivity.utils.LogUtil;
import com.garletia.browser.retroactivity.utils.MKUtils;

public class ButtonStyleActivity extends Activity implements View.OnClickListener{

	/**
	 * Extra carrying the emulator type string; onCreate reads it to look up the stored
	 * orientation.
	 */
	public static final String INTENT_EMUTYPE = "INTENT_EMUTYPE";
	/**
	 * Result extra holding the chosen theme index, sent back to the caller on confirm.
	 */
	public static final String EXTRA_THEME_INDEX = "EXTRA_THEME_INDEX";
	Activity mActivity;
	String mEmuType;
	Button mMenuJyBtn;
	Button mMenuXtBtn;
	Button mMenuDcBtn;
	Button mMenuJsBtn;
	Button mConfirmBtn;
	Button mCancelBtn;
	ImageView mDirectIv;
	ImageView mControlBgIv;
	ImageView mControlCenterIv;
	ImageView mControlRadioIv;
	ImageView mCircle1Iv;
	ImageView mCircle2Iv;
	ImageView mCircle3Iv;
	ImageView mCircle4Iv;

	ImageView mOval1Iv;
	ImageView mOval2Iv;

	ImageView mRectangle1Iv;
	ImageView mRectangle2Iv;
	ImageView mRectangle3Iv;
	ImageView mRectangle4Iv;
	ImageView mDirectRadioIv;

	LinearLayout mDirectLayout;
	LinearLayout mControlLayout;

	/**
	 * Theme being previewed. Every menuSelected call overwrites it, and the confirm button
	 * persists it.
	 */
	int mThemeIndex;

	/**
	 * Request code 1026 lets the caller's onActivityResult tell this result apart, and the fade
	 * pair replaces the default transition.
	 */
	public static void launch(Activity activity, String mEmuType){
		Intent intent = new Intent();
		intent.setClass(activity, ButtonStyleActivity.class);
		intent.putExtra(INTENT_EMUTYPE, mEmuType);
		activity.startActivityForResult(intent, 1026);
		activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	}
	
	/**
	 * The orientation comes from MKUtils for this emulator type and is applied before
	 * super.onCreate and before a layout is inflated.
	 */
	protected void onCreate(Bundle savedInstanceState) {

		mEmuType = getIntent().getStringExtra(INTENT_EMUTYPE);
		int orition = MKUtils.getInstance(this).getOritation(mEmuType);
		mActivity = this;
		RetroActivityCommon.setCustomScreenOrientation(this, orition);
		super.onCreate(savedInstanceState);
		// 1 selects the vertical layout
		if( orition == 1 )
			setContentView(R.layout.buttonstyle_v);
		else
			setContentView(R.layout.buttonstyle_h);
		// Both layout variants must define every id looked up here. A missing one leaves its field
		// null, and the listener registrations or menuSelected would then throw.
		mMenuJyBtn = findViewById(R.id.bt_jy);
		mMenuXtBtn = findViewById(R.id.bt_xt);
		mMenuDcBtn = findViewById(R.id.bt_dc);
		mMenuJsBtn = findViewById(R.id.bt_js);
		mConfirmBtn = findViewById(R.id.bt_confirm);
		mCancelBtn = findViewById(R.id.bt_back);
		
		mDirectLayout = findViewById(R.id.bt_direct_container);
		mControlLayout = findViewById(R.id.bt_control_container);

		mDirectIv = findViewById(R.id.bt_direct);
		mDirectRadioIv = findViewById(R.id.bt_direct_radio);
		mControlBgIv = findViewById(R.id.bt_control_bg);
		mControlCenterIv = findViewById(R.id.bt_control_center);
		mControlRadioIv = findViewById(R.id.bt_control_radio);

		mCircle1Iv = findViewById(R.id.bt_circle_1);
		mCircle2Iv = findViewById(R.id.bt_circle_2);
		mCircle3Iv = findViewById(R.id.bt_circle_3);
		mCircle4Iv = findViewById(R.id.bt_circle_4);

		mOval1Iv = findViewById(R.id.bt_oval_1);
		mOval2Iv = findViewById(R.id.bt_oval_2);

		mRectangle1Iv = findViewById(R.id.bt_rectangle_1);
		mRectangle2Iv = findViewById(R.id.bt_rectangle_2);
		mRectangle3Iv = findViewById(R.id.bt_rectangle_3);
		mRectangle4Iv = findViewById(R.id.bt_rectangle_4);

		// One listener serves all eight views; onClick tells them apart by view id.
		mMenuJyBtn.setOnClickListener(this);
		mMenuXtBtn.setOnClickListener(this);
		mMenuDcBtn.setOnClickListener(this);
		mMenuJsBtn.setOnClickListener(this);
		mConfirmBtn.setOnClickListener(this);
		mCancelBtn.setOnClickListener(this);
		mDirectLayout.setOnClickListener(this);
		mControlLayout.setOnClickListener(this);
		
		// The preview starts from the stored theme, or the overlay's default (THEME_GOLD). For a
		// value outside the four themes, every menu button stays white and the preview images stay
		// as inflated, but mThemeIndex still takes that value, so confirming stores it unchanged.
		menuSelected(MKUtils.getInstance(this).getTheme(ControlView.THEME_GOLD));
	}
		
 	/**
 	 * Every key press is logged and reported as handled without reaching super. Only key releases
 	 * get the default handling.
 	 */
 	@Override
 	public boolean onKeyDown(int keyCode, KeyEvent event) {
 		LogUtil.e("star","bx:onKeyDown"+keyCode);
 		return true;
 	}
	
 	public boolean onKeyUp(int keyCode, KeyEvent event) {
 		LogUtil.e("star","bx:onKeyUp"+keyCode);
 		 return super.onKeyUp(keyCode, event);
 	}
	
 	@Override
	public void onClick(View v) {
 		// The four theme buttons only change the preview. Nothing is persisted until bt_confirm.
 		int id = v.getId();
		if( id == R.id.bt_jy) {
			menuSelected(ControlView.THEME_SIMPLE);
		}
		else if( id == R.id.bt_xt) {
			menuSelected(ControlView.THEME_XIANTIAO);
		}
		else if( id == R.id.bt_dc) {
			menuSelected(ControlView.THEME_DUOCAI);
		}
		else if( id == R.id.bt_js) {
			menuSelected(ControlView.THEME_GOLD);
		}
		else if( id == R.id.bt_direct_container) {
			// The radio choice lives only in the two images. No field records it, and it is
			// neither saved nor returned.
			radioSelect(mDirectRadioIv);
		}
		else if( id == R.id.bt_control_container) {
			radioSelect(mControlRadioIv);
		}
		else if( id == R.id.bt_confirm) {
			// The value is saved first and then returned. The caller gets the same index under
			// EXTRA_THEME_INDEX with RESULT_OK.
			MKUtils.getInstance(this).setTheme(mThemeIndex);
			Intent intent = new Intent();
			intent.putExtra(EXTRA_THEME_INDEX, mThemeIndex);
			setResult(RESULT_OK, intent);
			finish();
		}
		else if( id == R.id.bt_back) {
			// Finishing without setResult gives the caller RESULT_CANCELED with no data, and the
			// stored theme is left unchanged.
			finish();
		}
	}
	
	/**
	 * Clears the highlight on all four buttons so that only the one menuSelected marks stays
	 * yellow.
	 */
	void resetMenuToDefault() {
		mMenuJyBtn.setBackgroundResource(R.drawable.button_style_white);
		mMenuXtBtn.setBackgroundResource(R.drawable.button_style_white);
		mMenuDcBtn.setBackgroundResource(R.drawable.button_style_white);
		mMenuJsBtn.setBackgroundResource(R.drawable.button_style_white);
	}
	
	/**
	 * The reset runs before a single branch paints the matching button yellow and swaps every
	 * preview image. For example, THEME_SIMPLE hides rectangles 3 and 4, and each of the other
	 * three branches makes them visible again, so going from simple to gold brings them back.
	 */
	void menuSelected(int index) {
		resetMenuToDefault();
		mThemeIndex = index;
		if( index == ControlView.THEME_SIMPLE) {
			mMenuJyBtn.setBackgroundResource(R.drawable.button_style_yellow);
			
			mDirectIv.setImageResource(R.drawable.simple_direct_center);
			mControlBgIv.setBackgroundResource(R.drawable.simple_rockbg);
			mControlCenterIv.setImageResource(R.drawable.simple_rockcenter);

			mCircle1Iv.setImageResource(R.drawable.simple_square);
			mCircle2Iv.setImageResource(R.drawable.simple_square_press);
			mCircle3Iv.setImageResource(R.drawable.simple_lr_circle);
			mCircle4Iv.setImageResource(R.drawable.simple_lr_circle_press);

			mOval1Iv.setImageResource(R.drawable.simple_oval);
			mOval2Iv.setImageResource(R.drawable.simple_oval_press);

			mRectangle1Iv.setImageResource(R.drawable.simple_lr_rectangle);
			mRectangle2Iv.setImageResource(R.drawable.simple_lr_rectangle_press);
			// The simple theme has only two rectangle images. INVISIBLE hides the other two but
			// keeps their space, so the layout does not shift.
			mRectangle3Iv.setVisibility(View.INVISIBLE);
			mRectangle4Iv.setVisibility(View.INVISIBLE);
			
		}
		else if( index == ControlView.THEME_XIANTIAO) {
			mMenuXtBtn.setBackgroundResource(R.drawable.button_style_yellow);
			mDirectIv.setImageResource(R.drawable.sili_xiantiao_direct_center);
			mControlBgIv.setBackgroundResource(R.drawable.sili_xiantiao_rock);
			// The centre is set to a transparent drawable so only the rock background shows. All
			// four circles share one image in this theme.
			mControlCenterIv.setImageResource(R.drawable.transprent);

			mCircle1Iv.setImageResource(R.drawable.sili_xiantiao_circle);
			mCircle2Iv.setImageResource(R.drawable.sili_xiantiao_circle);
			mCircle3Iv.setImageResource(R.drawable.sili_xiantiao_circle);
			mCircle4Iv.setImageResource(R.drawable.sili_xiantiao_circle);

			mOval1Iv.setImageResource(R.drawable.sili_xiantiao_long);
			mOval2Iv.setImageResource(R.drawable.sili_xiantiao_long);

			mRectangle1Iv.setImageResource(R.drawable.sili_xiantiao_l1);
			mRectangle2Iv.setImageResource(R.drawable.sili_xiantiao_r2);
			mRectangle3Iv.setImageResource(R.drawable.sili_xiantiao_short);
			mRectangle4Iv.setImageResource(R.drawable.sili_xiantiao_short);
			// These must be re-shown here because a previous THEME_SIMPLE selection may have
			// hidden them.
			mRectangle3Iv.setVisibility(View.VISIBLE);
			mRectangle4Iv.setVisibility(View.VISIBLE);
		}
		else if( index == ControlView.THEME_DUOCAI) {
			mMenuDcBtn.setBackgroundResource(R.drawable.button_style_yellow);
			mDirectIv.setImageResource(R.drawable.duocai_direct_center);
			mControlBgIv.setBackgroundResource(R.drawable.duocai_rockbg);
			mControlCenterIv.setImageResource(R.drawable.duocai_rockcenter);

			mCircle1Iv.setImageResource(R.drawable.duocai_lan);
			mCircle2Iv.setImageResource(R.drawable.duocai_hong);
			mCircle3Iv.setImageResource(R.drawable.duocai_chen);
			mCircle4Iv.setImageResource(R.drawable.duocai_lv);

			mOval1Iv.setImageResource(R.drawable.duocai_start);
			mOval2Iv.setImageResource(R.drawable.duocai_start_press);

			mRectangle1Iv.setImageResource(R.drawable.duocai_rectangle_l1);
			mRectangle2Iv.setImageResource(R.drawable.duocai_rectangle_r1);
			mRectangle3Iv.setImageResource(R.drawable.duocai_l2r2);
			mRectangle4Iv.setImageResource(R.drawable.duocai_l2r2_press);
			// Re-shown for the same reason as in the branch above.
			mRectangle3Iv.setVisibility(View.VISIBLE);
			mRectangle4Iv.setVisibility(View.VISIBLE);
		}
		else if( index == ControlView.THEME_GOLD) {
			mMenuJsBtn.setBackgroundResource(R.drawable.button_style_yellow);
			mDirectIv.setImageResource(R.drawable.heijin_direct_center);
			mControlBgIv.setBackgroundResource(R.drawable.heijin_rockbg);
			mControlCenterIv.setImageResource(R.drawable.heijin_rockcenter);

			mCircle1Iv.setImageResource(R.drawable.heijin_square);
			mCircle2Iv.setImageResource(R.drawable.heijin_square_press);
			mCircle3Iv.setImageResource(R.drawable.heijin_square);
			mCircle4Iv.setImageResource(R.drawable.heijin_square_press);

			mOval1Iv.setImageResource(R.drawable.heijin_start);
			mOval2Iv.setImageResource(R.drawable.heijin_start_press);

			mRectangle1Iv.setImageResource(R.drawable.heijin_l1);
			mRectangle2Iv.setImageResource(R.drawable.heijin_r1);
			mRectangle3Iv.setImageResource(R.drawable.heijin_l2r2);
			mRectangle4Iv.setImageResource(R.drawable.heijin_l2r2_press);
			mRectangle3Iv.setVisibility(View.VISIBLE);
			mRectangle4Iv.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Both radios go white before one turns red, so at most one is red at a time.
	 */
	void resetRadioToDefault() {
		mDirectRadioIv.setImageResource(R.drawable.white_radio);
		mControlRadioIv.setImageResource(R.drawable.white_radio);
	}

	/**
	 * Until the first container click, both radios show whatever the layout inflated.
	 */
	void radioSelect(ImageView radioIv) {
		resetRadioToDefault();
		radioIv.setImageResource(R.drawable.red_radio);
	}
}
