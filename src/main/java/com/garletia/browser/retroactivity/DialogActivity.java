/*
 * Hosts MenuDialog over the running game and turns its button callbacks into either native actions
 * or result extras for the caller. onCreate reads the launch extras, applies the stored menu
 * orientation, then builds and shows the dialog. Callbacks call RetroActivityCommon.onDoActions or
 * onGetActions with the numeric codes below, or store settings through MKUtils. Some callbacks
 * instead call setResult, and the activity finishes when the dialog is dismissed while
 * mIsOpenModifyDraw is false. The static helpers manage quick-save slots whose file paths come
 * from the native side.
 */
package com.garletia.browser.retroactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.garletia.R;
import com.garletia.browser.retroactivity.datas.FastSaveData;
import com.garletia.browser.retroactivity.menutabs.SubTab;
import com.garletia.browser.retroactivity.utils.LogUtil;
import com.garletia.browser.retroactivity.utils.MKUtils;
import com.garletia.browser.retroactivity.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class DialogActivity extends Activity{
	String mGameId;
	String mEmuType;
	Activity mContext;
	/**
	 * Numeric codes passed to RetroActivityCommon. STR_* and ACTION_CHEAT_UPDATED go to
	 * onGetActions and the rest go to onDoActions, so equal values such as 3 reach different
	 * calls.
	 */
	public static final int ACTION_CHEAT_UPDATED = 3;
	public static final int ACTION_SEND_KEYEVENT = 17;
	public static final int ACTION_CHEAT_UPDATED_ONRESUME = 15;
	public static final int ACTIONS_SHOW_DIALOG = 20;
	
	public static final int ACTIONS_UNPAUSE_GAME = 19;
	public static final int ACTIONS_PAUSE_GAME = 18;
	public static final int ACTIONS_LOAD_FAST_SAVE = 14;
	public static final int ACTIONS_SCREEN_SHOT_BY_FAST_SAVE    = 13;
	public static final int ACTIONS_CHANGE_FASTBTN_STATUS = 12;
	public static final int ACTIONS_CLICK_SYSTEM_MENU = 11;
	public static final int ACTIONS_CHANGE_HAND_SET = 10;
	public static final int ACTIONS_CHANGE_ORITION = 9;
	public static final int ACTIONS_SCREEN_SHOT					= 7;
	public static final int ACTIONS_MODIFY_DRAW = 5;
	public static final int ACTIONS_TOGGLE_VIBORATE = 4;
	
	public static final int ACTIONS_TOGGLE_FAST_MODE = 3;
	public static final int ACTIONS_TOGGLE_SOUND_ENABLE = 2;
	
	final int ACTIONS_RESTART_GAME		    = 1;
	boolean mIsOpenModifyDraw = false;
	public static final int STR_GET_SHOT_PATH                 = 1;
	public static final int STR_CHEAT_NAME_AND_CMD 						 = 2;
	
	/**
	 * Keys for the launch extras that onCreate reads back.
	 */
	static final String INTENT_FAST_STATUS = "INTENT_FAST_STATUS";
	static final String INTENT_EMUTYPE = "INTENT_EMUTYPE";
	static final String INTENT_GAMEID = "INTENT_GAMEID";
	static final String INTENT_IS_SOUND_ENAMBLED = "INTENT_IS_SOUND_ENAMBLED";
	static final String INTENT_ASPECT_INDEX = "INTENT_ASPECT_INDEX";
	static final String INTENT_SCREEN_ORIENTATION = "INTENT_SCREEN_ORIENTATION";
	static final String INTENT_VIBRATE = "INTENT_VIBRATE";
	static final String INTENT_ISBUTTONSHOW = "INTENT_ISBUTTONSHOW";
	/**
	 * Keys the caller reads from the result intent. Each callback that sets a result puts exactly
	 * one of them.
	 */
	public static String RESULT_EDITKEY = "RESULT_EDITKEY";
	public static String RESULT_SETORITATION = "RESULT_SETORITATION";
	public static String RESULT_BUTTONSTYLE = "RESULT_BUTTONSTYLE";
	public static String RESULT_YAOGANMODE = "RESULT_YAOGANMODE";
	/**
	 * Request code 1024 identifies this menu's result in the caller's onActivityResult.
	 */
	public static void launch(Activity activity, int isSoundEnambled, int fastStatus, int vibrate
		, int screenAspectRatioIndex, int orientIndex, boolean isButtonShow, String gameId, String emuType) {

		Intent intent = new Intent();
		intent.setClass(activity, DialogActivity.class);
		intent.putExtra(INTENT_IS_SOUND_ENAMBLED, isSoundEnambled);
		intent.putExtra(INTENT_FAST_STATUS, fastStatus);
		intent.putExtra(INTENT_VIBRATE, vibrate);
		intent.putExtra(INTENT_ASPECT_INDEX, screenAspectRatioIndex);
		intent.putExtra(INTENT_SCREEN_ORIENTATION, orientIndex);
		intent.putExtra(INTENT_ISBUTTONSHOW, isButtonShow);
		intent.putExtra(INTENT_GAMEID, gameId);
		intent.putExtra(INTENT_EMUTYPE, emuType);
		activity.startActivityForResult(intent, 1024);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		boolean isFastButtonShow = MKUtils.getInstance(mContext).getFloatLogoIsShow();

		Intent intent = getIntent();
		// Missing int extras default to -1 and are passed to MenuDialog unchanged.
		int isSoundEnambled = intent.getIntExtra(INTENT_IS_SOUND_ENAMBLED, -1);
		int fastMode = intent.getIntExtra(INTENT_FAST_STATUS, -1);
		int vibrate = intent.getIntExtra(INTENT_VIBRATE, -1);
		intent.getIntExtra(INTENT_ASPECT_INDEX, -1);
		int screenOritation = intent.getIntExtra(INTENT_SCREEN_ORIENTATION, -1);
		boolean isButtonShow = intent.getBooleanExtra(INTENT_ISBUTTONSHOW, false);
		mEmuType = intent.getStringExtra(INTENT_EMUTYPE);
		mGameId = intent.getStringExtra(INTENT_GAMEID);
		
		// The menu's own orientation comes from storage for this emulator type. screenOritation is
		// only handed to the dialog.
		int menuOritation = MKUtils.getInstance(mContext).getOritation(mEmuType);
		RetroActivityCommon.setCustomScreenOrientation(this, menuOritation);

		MenuDialog dialog = new MenuDialog(this, R.style.dialog, isSoundEnambled, fastMode
			, vibrate, screenOritation, isFastButtonShow, isButtonShow, mGameId, mEmuType);
		dialog.setOnButtonClickListener(new SubTab.ButtonClickListener() {
			@Override
			public void onSetYaoGanMode(boolean isYaoGan) {
				MKUtils.getInstance(mContext).setIsYaoGanMode(isYaoGan);
				Intent intent = new Intent();
				intent.putExtra(RESULT_YAOGANMODE, isYaoGan ? 1 : 0);
				setResult(RESULT_OK, intent);
			}
			@Override
			public void onRestartClick() {
				// The return value is used only for logging.
				int ret = RetroActivityCommon.onDoActions(ACTIONS_RESTART_GAME, 0);
				LogUtil.e("star","看返回结果是："+ret);
			}

			@Override
			public void onToggleSoundEnable(int type) {
				RetroActivityCommon.onDoActions(ACTIONS_TOGGLE_SOUND_ENABLE, type);
				// After the native toggle, the static field is updated so RetroActivityFuture
				// keeps the current sound state.
				RetroActivityFuture.mIsSoundEnabled = type;
			}

			@Override
			public void onToggleFastMode(int type) {
				RetroActivityCommon.onDoActions(ACTIONS_TOGGLE_FAST_MODE, type);
			}

			@Override
			public void onToggleViborate(int type) {
				// Vibration never reaches the native side. It is persisted and applied through
				// Utils.
				MKUtils.getInstance(mContext).setVibrate(type);
				Utils.setVibrateStatus(type);
			}

			@Override
			public void onModifyDraw(int type){
				RetroActivityCommon.onDoActions(ACTIONS_MODIFY_DRAW, type);
			}

			@Override
			public void onFastSaveSlot() {
				doFastSaveAction(mContext);
			}

			@Override
			public void onScreenShot() {
				doScreenShot();
			}  
			
			@Override
			public void onChangeVirtualKey() {
				Intent intent = new Intent();
				intent.putExtra(RESULT_EDITKEY, 1);
				setResult(RESULT_OK, intent);
			}

			@Override
			public void onChangeOrition(int index) {
				Intent intent = new Intent();
				intent.putExtra(RESULT_SETORITATION, index);
				setResult(RESULT_OK, intent);
			}

			@Override
			public void onChangeButtonStyle() {
				Intent intent = new Intent();
				intent.putExtra(RESULT_BUTTONSTYLE, 1);
				setResult(RESULT_OK, intent);
			}

			@Override
			public void onClickSystemMenu() {
				RetroActivityCommon.onDoActions(ACTIONS_CLICK_SYSTEM_MENU, 0);
			}

			@Override
			public void onChangeFastLogoStaus(boolean isShow) {
				// Only persisted here; the logo itself is not touched in this class.
				MKUtils.getInstance(mContext).setFloatLogoIsShow(isShow);
			}

			@Override
			public void onChangeButtonShowStatus(boolean isShow) {
				ActionPannal.getInstance(mContext).setButtonVisiable(isShow);
			}

			@Override
			public String getFastSavePath(int slot) {
				return getSlotPath(slot);
			}

			@Override
			public void loadFastSave(int slot) {
				loadFastSaveBySlot(slot);
			}

			@Override
			public int saveFastSave(int slot) {
				return saveFastSaveBySlot(mContext, slot);
			}

			// The notification goes through onGetActions with its string result discarded, then
			// the resume-time reload runs through onDoActions.
			@Override
			public void reloadCheatFile() {
				RetroActivityCommon.onGetActions(ACTION_CHEAT_UPDATED, 0);
				RetroActivityCommon.onDoActions(ACTION_CHEAT_UPDATED_ONRESUME, 0);
			}

			@Override
			public String getCheatFilePath() {
				return RetroActivityCommon.onGetActions(STR_CHEAT_NAME_AND_CMD, 0);
			}

		});
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
			@Override
			public void onDismiss(DialogInterface dialog) {
				// When the flag is false, closing the dialog also closes this activity and
				// delivers whatever result was last set.
				if( !mIsOpenModifyDraw) {
					finish();
				}
			}
		});
		
		dialog.show();
	}

	public static void doScreenShot() {
		RetroActivityCommon.onDoActions(ACTIONS_SCREEN_SHOT, 0);
	}

	/**
	 * Quick save always writes slot 0 and replaces any save already in it.
	 */
	public static void doFastSaveAction(Activity activity) {
		saveFastSaveBySlot(activity, 0);
	}

	/**
	 * Files are derived from the native slot path: P, P.png, P.old and P.png.old. A native result
	 * of 1 means success; any other value restores the old files, and the raw value is returned.
	 * If the slot was empty, nothing is renamed, and on failure the restoring renames find no
	 * files to move.
	 */
	public static int saveFastSaveBySlot(Activity activity, int slot) {
		String slotPath = getSlotPath(slot);
		File fastFile = new File(slotPath);
		File picFile = new File(slotPath + ".png");
		File oldFile = new File(slotPath + ".old");
		File oldPicFile = new File(slotPath + ".png.old");
		// The old save and its thumbnail are kept aside until the new save is written: a failed
		// save (ret not 1) puts them back.
		if( fastFile.exists()) {
			fastFile.renameTo(oldFile);
			picFile.renameTo(oldPicFile);
		}
		int ret = RetroActivityCommon.onDoActions(ACTIONS_SCREEN_SHOT_BY_FAST_SAVE, slot);
		if( ret == 1) {
			oldFile.delete();
			oldPicFile.delete();
			Toast.makeText(activity, "创建新存档成功", Toast.LENGTH_SHORT).show();
		} else {
			oldFile.renameTo(fastFile);
			oldPicFile.renameTo(picFile);
			Toast.makeText(activity, "创建新存档失败", Toast.LENGTH_SHORT).show();
		}
		return ret;
	}

	public static void loadFastSaveBySlot(int index) {
		RetroActivityCommon.onDoActions(ACTIONS_LOAD_FAST_SAVE, index);
	}

	/**
	 * The path string is whatever onGetActions returns for STR_GET_SHOT_PATH with this slot.
	 */
	static String getSlotPath(int slot) {
		return RetroActivityCommon.onGetActions(STR_GET_SHOT_PATH, slot);
	}

	/**
	 * Checks slots 0 to 99, which makes one native path lookup per slot. It collects every slot
	 * whose save file exists with its index, path and modification time. Returns the first entry
	 * in FastSaveData's own ordering, or null when no slot has a save.
	 */
	public static FastSaveData fastReadData() {
		ArrayList<FastSaveData> l = new ArrayList<>();
		for( int i = 0; i < 100; i ++) {
			String slotPath = getSlotPath(i);
			File fastFile = new File(slotPath);
			if( fastFile.exists()) {
				FastSaveData data = new FastSaveData();
				data.index = i;
				data.path = slotPath;
				data.date = new Date(fastFile.lastModified());
				l.add(data);
				}
			}
		if( l.size() > 0) {
			Collections.sort(l);
			return l.get(0);
			}
		 else {
			return null;
			}
	}

	private AlertDialog.Builder builder;
	
}
