/*
 * Runs one tab of a menu dialog: it finds its views in the attached dialog, shows the current
 * settings on MenuButtons and sends each user choice to mButtonClickListener, saving some choices
 * through MKUtils. The dialog must be attached before findView, and findView must run before
 * initView or bindView, because those methods use the views it finds. The main panel trades places
 * with two sub-panels, one for the draw mode and one for DanMu settings, by switching their
 * visibility. The int and boolean fields hold the tab's own copy of each setting; every toggle
 * changes that copy, redraws the labels and then notifies the listener.
 */
package com.garletia.browser.retroactivity.menutabs;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.garletia.R;
import com.garletia.browser.retroactivity.ActionPannal;
import com.garletia.browser.retroactivity.RetroActivityCommon;
import com.garletia.browser.retroactivity.utils.CommonDialog;
import com.garletia.browser.retroactivity.utils.DipPxUtils;
import com.garletia.browser.retroactivity.utils.MKUtils;
import com.garletia.browser.retroactivity.utils.Utils;
import com.garletia.browser.retroactivity.widget.MenuButton;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class CommonTab extends SubTab {
    /**
     * 1 means on; refreshView treats any other value as off, and a toggle turns any value other
     * than 1 into 1.
     */
    int mIsSoundEnabled;
    /**
     * Stepped by fastGame through 0, 2, 3, 4 and back to 0; the value 1 is skipped.
     */
    int mFastStatus;
    int mVibrate;
    /**
     * Compared only against FRONTEND_ORIENTATION_90; any other value is shown and handled as the
     * other orientation.
     */
    int mScreenOrientation;
    boolean mIsShowLogo;
    boolean mIsButtonShow;

    MenuButton mSaveFastBtn;
    MenuButton mRestartButton;
    MenuButton mIsSoundEnableBtn;
    MenuButton mViborateBtn;
    MenuButton mOritionChangeBtn;
    MenuButton mButtonSetBtn;
    MenuButton mButtonStyleBtn;
    MenuButton mFloatLogoButton;
    MenuButton mIsShowCustomButton;
    MenuButton mRestConfigButton;
    MenuButton mDanMuButton;
    MenuButton mDrawModifyBtn;

    /**
     * Of the main panel and the two sub-panels, onClick shows the main panel and hides whichever
     * sub-panel was open, or the reverse.
     */
    LinearLayout mMainLayout;
    LinearLayout mDrawAddLayout;
    LinearLayout mDanMuSetLayout;

    Button mDanMuBackBtn;
    Button mDanMuSaveBtn;

    Button mDrawDefaultBtn;
    Button mDrawFullScreenBtn;
    Button mDrawSmallBtn;
    Button mDrawSaveBtn;
    Button mDrawBackBtn;

    /**
     * The example box sits inside the container, and selectDrawTab sizes it from the container's
     * measured size.
     */
    LinearLayout mDrawExampleLayout;
    LinearLayout mDrawExampleContainerLayout;
    TextView mDanMuNoAlphaTv;
    TextView mDanMuShowPositionTv;
    TextView mDanMuFontSizeTv;
    /**
     * Working copies loaded by menuDanMuClick and changed by the seek bars; they are written to
     * MKUtils only on save or reset, so the back button discards them.
     */
    int mDanMuNoAlpha;
    int mDanMuShowPosition;
    int mDanMuFontSize;
    int mDanMuShow;
    IndicatorSeekBar mDanMuNoAlphaSeekBar;
    IndicatorSeekBar mDanMuFontSizeSeekBar;
    IndicatorSeekBar mDanmuShowPositionSeekBar;

    Switch mDanMuSwitch;
    ImageView mDanMuResetIv;
    /**
     * The draw mode picked in the draw panel; it is saved only when the save button is pressed.
     */
    int mSelectDrawModeIndex;

    /**
     * Only stores the starting values; no view is touched until initView calls refreshView.
     */
    public CommonTab(Activity activity, int isSoundEnabled, int isFastStatus, int isVibrate, int isLandscape, boolean isShowLogo, boolean isShowButton, String emuType, String romName) {
        super(activity, emuType, romName);
        mIsSoundEnabled = isSoundEnabled;
        mFastStatus = isFastStatus;
        mVibrate = isVibrate;
        mIsButtonShow = isShowButton;
        mScreenOrientation = isLandscape;
        mIsShowLogo = isShowLogo;
    }

    @Override
    public void attachDialog(Dialog dialog) {
        // Every lookup in findView and every dismiss call goes through this dialog.
        mDialog = dialog;
    }

    @Override
    public void findView() {
        // Each id must exist in the dialog's layout; a missing one leaves a null field that fails
        // later in initView or bindView.
        mDanMuSwitch = mDialog.findViewById(R.id.danmu_switch);
        mDanMuSetLayout = mDialog.findViewById(R.id.common_danmu_set);
        mMainLayout = mDialog.findViewById(R.id.common_main);
        mDrawAddLayout = mDialog.findViewById(R.id.common_draw_add);
        mRestartButton = mDialog.findViewById(R.id.menu_restart);
        mIsSoundEnableBtn = mDialog.findViewById(R.id.menu_sound);
        mFloatLogoButton = mDialog.findViewById(R.id.menu_floatwindown);
        mViborateBtn = mDialog.findViewById(R.id.menu_viborite);
        mDrawModifyBtn = mDialog.findViewById(R.id.menu_draw);
        mSaveFastBtn = mDialog.findViewById(R.id.menu_fastsave);
        mOritionChangeBtn = mDialog.findViewById(R.id.menu_oritation);
        mButtonSetBtn = mDialog.findViewById(R.id.menu_buttonset);
        mButtonStyleBtn = mDialog.findViewById(R.id.menu_button_style);
        mIsShowCustomButton = mDialog.findViewById(R.id.menu_hide_button);
        mRestConfigButton = mDialog.findViewById(R.id.menu_default);
        mDanMuButton = mDialog.findViewById(R.id.menu_danmu);

        TextView tv = mDialog.findViewById(R.id.danmu_set_title);
        TextPaint textPaint = tv.getPaint();
        textPaint.setFakeBoldText(true);
        mDanMuBackBtn = mDialog.findViewById(R.id.danmu_back);
        mDanMuSaveBtn = mDialog.findViewById(R.id.danmu_save);
        mDanMuNoAlphaTv = mDialog.findViewById(R.id.danmu_noalpha_txt);
        mDanMuShowPositionTv = mDialog.findViewById(R.id.danmu_showposition_txt);
        mDanMuFontSizeTv = mDialog.findViewById(R.id.danmu_fontsize_txt);
        mDanMuNoAlphaSeekBar = mDialog.findViewById(R.id.danmu_noalpha_seekbar);
        mDanMuFontSizeSeekBar = mDialog.findViewById(R.id.danmu_fontsize_seekbar);
        mDanmuShowPositionSeekBar = mDialog.findViewById(R.id.danmu_showposition);
        // Makes the position bar's indicator show the tick's text instead of a number.
        mDanmuShowPositionSeekBar.setIndicatorTextFormat("${TICK_TEXT}");
        mDanMuResetIv = mDialog.findViewById(R.id.danmu_refresh);

        mDrawDefaultBtn = mDialog.findViewById(R.id.draw_default);
        mDrawFullScreenBtn = mDialog.findViewById(R.id.draw_fullscreen);
        mDrawSmallBtn = mDialog.findViewById(R.id.draw_small);
        mDrawSaveBtn = mDialog.findViewById(R.id.draw_save);
        mDrawBackBtn = mDialog.findViewById(R.id.draw_back);
        mDrawExampleLayout = mDialog.findViewById(R.id.draw_example);
        mDrawExampleContainerLayout = mDialog.findViewById(R.id.draw_example_container);
    }

    @Override
    public void initView() {
        // Draws the labels and icons from the values passed to the constructor.
        refreshView();
    }

    @Override
    public void bindView() {
        mRestartButton.setOnClickListener(this);
        mIsSoundEnableBtn.setOnClickListener(this);
        mViborateBtn.setOnClickListener(this);
        mDrawModifyBtn.setOnClickListener(this);
        mSaveFastBtn.setOnClickListener(this);
        mOritionChangeBtn.setOnClickListener(this);
        mButtonSetBtn.setOnClickListener(this);
        mButtonStyleBtn.setOnClickListener(this);
        mFloatLogoButton.setOnClickListener(this);
        mIsShowCustomButton.setOnClickListener(this);
        mRestConfigButton.setOnClickListener(this);
        mDanMuButton.setOnClickListener(this);
        mDrawDefaultBtn.setOnClickListener(this);
        mDrawFullScreenBtn.setOnClickListener(this);
        mDrawSmallBtn.setOnClickListener(this);
        mDrawSaveBtn.setOnClickListener(this);
        mDrawBackBtn.setOnClickListener(this);
        // Loads the saved draw mode when the tab is bound; pressing menu_draw reads it again.
        mSelectDrawModeIndex = MKUtils.getInstance(mActivity).getChangeDraw();
        mDanMuBackBtn.setOnClickListener(this);
        mDanMuSaveBtn.setOnClickListener(this);
        mDanMuResetIv.setOnClickListener(this);
    }

    /**
     * Highlights the chosen mode's button and resizes the example box. If the container is 400x200
     * px and 1 dip equals 2 px, then p=4 and m=40: the default mode gives 312x192, full screen
     * gives 392x192, and small gives a 133x133 square at the top centre. An unknown index changes
     * nothing.
     */
    void selectDrawTab(int index) {
        if (index == MKUtils.DRAW_MODE_DEFAULT) {
            mDrawDefaultBtn.setBackgroundResource(R.drawable.cheat_yellow);
            mDrawFullScreenBtn.setBackgroundResource(R.drawable.cheat_white);
            mDrawSmallBtn.setBackgroundResource(R.drawable.cheat_white);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)mDrawExampleLayout.getLayoutParams();
            int p = DipPxUtils.dip2px(mActivity, 2);
            int m = DipPxUtils.dip2px(mActivity, 20);
            // getWidth and getHeight stay 0 until the container has been laid out, which is why
            // menu_draw posts this call.
            int w = mDrawExampleContainerLayout.getWidth();
            int h = mDrawExampleContainerLayout.getHeight();
            lp.width = w - 2 * p - 2 * m;
            lp.height = h - 2 * p;
            mDrawExampleLayout.setLayoutParams(lp);
            mDrawExampleContainerLayout.setGravity(Gravity.CENTER);
        } else if (index == MKUtils.DRAW_MODE_FULLSCREEN) {
            mDrawDefaultBtn.setBackgroundResource(R.drawable.cheat_white);
            mDrawFullScreenBtn.setBackgroundResource(R.drawable.cheat_yellow);
            mDrawSmallBtn.setBackgroundResource(R.drawable.cheat_white);

            int p = DipPxUtils.dip2px(mActivity, 2);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)mDrawExampleLayout.getLayoutParams();
            int w = mDrawExampleContainerLayout.getWidth();
            int h = mDrawExampleContainerLayout.getHeight();
            lp.width = w - 2 * p;
            lp.height = h - 2 * p;
            mDrawExampleLayout.setLayoutParams(lp);
            mDrawExampleContainerLayout.setGravity(Gravity.CENTER);
        } else if (index == MKUtils.DRAW_MODE_SMALL) {
            mDrawDefaultBtn.setBackgroundResource(R.drawable.cheat_white);
            mDrawFullScreenBtn.setBackgroundResource(R.drawable.cheat_white);
            mDrawSmallBtn.setBackgroundResource(R.drawable.cheat_yellow);

            int w = mDrawExampleContainerLayout.getWidth();
            int width = w / 3;

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)mDrawExampleLayout.getLayoutParams();
            lp.width = width;
            lp.height = width;
            mDrawExampleLayout.setLayoutParams(lp);
            mDrawExampleContainerLayout.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
        }
    }

    void fastGame() {
        // Traces as 0→1→2, 2→3, 3→4 and 4→5→0.
        mFastStatus++;
        if (mFastStatus > 4) {
            mFastStatus = 0;
        } else if (mFastStatus == 1) {
            mFastStatus = 2;
        }
        refreshView();
        mButtonClickListener.onToggleFastMode(mFastStatus);
    }

    void doScreenShot() {
        // Closes the menu before the listener runs.
        mDialog.dismiss();
        mButtonClickListener.onScreenShot();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Actions that leave the menu dismiss the dialog
        // before they call the listener.
        if (v.getId() == R.id.menu_restart) {
            mDialog.dismiss();
            mButtonClickListener.onRestartClick();
        } else if (v.getId() == R.id.menu_sound) {
            // Flips between 1 and 0, redraws, then sends the new value.
            mIsSoundEnabled = mIsSoundEnabled == 1 ? 0 : 1;
            refreshView();
            mButtonClickListener.onToggleSoundEnable(mIsSoundEnabled);
        } else if (v.getId() == R.id.menu_viborite) {
            mVibrate = mVibrate == 1 ? 0 : 1;
            refreshView();
            mButtonClickListener.onToggleViborate(mVibrate);
        } else if (v.getId() == R.id.menu_draw) {
            // Reads the saved mode again, so a choice previewed earlier but not saved is dropped.
            mSelectDrawModeIndex = MKUtils.getInstance(mActivity).getChangeDraw();
            mMainLayout.setVisibility(View.GONE);
            mDrawAddLayout.setVisibility(View.VISIBLE);
            // The box is sized once the panel that was gone has been laid out.
            mDrawExampleContainerLayout.post(new Runnable() {
                @Override
                public void run() {
                    selectDrawTab(mSelectDrawModeIndex);
                }
            });
        } else if (v.getId() == R.id.menu_fastsave) {
            mDialog.dismiss();
            mButtonClickListener.onFastSaveSlot();
        } else if (v.getId() == R.id.menu_buttonset) {
            mDialog.dismiss();
            mButtonClickListener.onChangeVirtualKey();
        } else if (v.getId() == R.id.menu_button_style) {
            mDialog.dismiss();
            mButtonClickListener.onChangeButtonStyle();
        } else if (v.getId() == R.id.menu_oritation) {
            // Flips the orientation, saves it through MKUtils for mEmuType, swaps the icon
            // directly and notifies the listener. Both branches do the same steps with opposite
            // values.
            if (mScreenOrientation == RetroActivityCommon.FRONTEND_ORIENTATION_90) {
                mScreenOrientation = RetroActivityCommon.FRONTEND_ORIENTATION_0;
                MKUtils.getInstance(mActivity).setOritation(mEmuType, mScreenOrientation);
                mOritionChangeBtn.setImage(R.drawable.menu_oritation_h);
                mButtonClickListener.onChangeOrition(mScreenOrientation);
            } else {
                mScreenOrientation = RetroActivityCommon.FRONTEND_ORIENTATION_90;
                MKUtils.getInstance(mActivity).setOritation(mEmuType, mScreenOrientation);
                mButtonClickListener.onChangeOrition(mScreenOrientation);
                mOritionChangeBtn.setImage(R.drawable.menu_oritation_v);
            }
            // In the saved small mode, the custom aspect ratio is sent again after the orientation
            // change.
            if (MKUtils.getInstance(mActivity).getChangeDraw() == MKUtils.DRAW_MODE_SMALL) {
                mButtonClickListener.onModifyDraw(Utils.ASPECT_RATIO_CUSTOM);
            }
            mDialog.dismiss();
        } else if (v.getId() == R.id.draw_default) {
            // Choosing a mode only previews it in the example box; nothing is saved or sent.
            mSelectDrawModeIndex = MKUtils.DRAW_MODE_DEFAULT;
            selectDrawTab(mSelectDrawModeIndex);
        } else if (v.getId() == R.id.draw_fullscreen) {
            mSelectDrawModeIndex = MKUtils.DRAW_MODE_FULLSCREEN;
            selectDrawTab(mSelectDrawModeIndex);
        } else if (v.getId() == R.id.draw_small) {
            mSelectDrawModeIndex = MKUtils.DRAW_MODE_SMALL;
            selectDrawTab(mSelectDrawModeIndex);
        } else if (v.getId() == R.id.draw_save) {
            // Anything other than full screen or small is treated as the default mode before the
            // ratio lookup and before the index is saved.
            if (mSelectDrawModeIndex != MKUtils.DRAW_MODE_SMALL
                    && mSelectDrawModeIndex != MKUtils.DRAW_MODE_FULLSCREEN) {
                mSelectDrawModeIndex = MKUtils.DRAW_MODE_DEFAULT;
            }
            // Looks up the ratio for this mEmuType and mode index and sends it. The index is saved
            // only afterwards, so getChangeDraw returns the old mode while the listener runs.
            int currentRatio = MKUtils.getInstance(mActivity).getDrawValueBySaveIndex(mEmuType, mSelectDrawModeIndex);
            mButtonClickListener.onModifyDraw(currentRatio);
            MKUtils.getInstance(mActivity).setChangeDraw(mSelectDrawModeIndex);
            mDialog.dismiss();
        } else if (v.getId() == R.id.menu_floatwindown) {
            // Flips the flag, notifies the listener with the new value, then redraws the label and
            // icon.
            mIsShowLogo = !mIsShowLogo;
            mButtonClickListener.onChangeFastLogoStaus(mIsShowLogo);
            refreshView();
        } else if (v.getId() == R.id.menu_hide_button) {
            mIsButtonShow = !mIsButtonShow;
            mButtonClickListener.onChangeButtonShowStatus(mIsButtonShow);
            refreshView();
        } else if (v.getId() == R.id.menu_default) {
            // Asks for confirmation first. Confirming sets sound, vibration, logo and button
            // display back to on and notifies the listener for each one; orientation, fast status
            // and draw mode are not touched.
            final CommonDialog deleteConfirmDialog = new CommonDialog(mDialog.getContext());
            deleteConfirmDialog.setMessage("确定重置已有设置?").setTitle("提示")
                    .setSingle(false).setNegtive("取消").setPositive("确定")
                    .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            deleteConfirmDialog.dismiss();
                            mIsSoundEnabled = 1;
                            mVibrate = 1;
                            mIsShowLogo = true;
                            mIsButtonShow = true;
                            refreshView();
                            mButtonClickListener.onToggleSoundEnable(mIsSoundEnabled);
                            mButtonClickListener.onToggleViborate(mVibrate);
                            mButtonClickListener.onChangeButtonShowStatus(mIsButtonShow);
                            mButtonClickListener.onChangeFastLogoStaus(mIsShowLogo);
                        }

                        @Override
                        public void onNegtiveClick() {
                            deleteConfirmDialog.dismiss();
                        }
                    }).show();
        } else if (v.getId() == R.id.draw_back) {
            // Returns to the main panel; the draw panel is made INVISIBLE here, whereas the DanMu
            // panel is set to GONE.
            mMainLayout.setVisibility(View.VISIBLE);
            mDrawAddLayout.setVisibility(View.INVISIBLE);
        } else  if (v.getId() == R.id.menu_danmu) {
            menuDanMuClick();
        } else if (v.getId() == R.id.danmu_back) {
            // Leaves without saving; the next open reloads the stored values into the working
            // fields.
            mMainLayout.setVisibility(View.VISIBLE);
            mDanMuSetLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.danmu_save) {
            // All three values are saved through MKUtils, but only transparency and font size are
            // also passed to ActionPannal.
            MKUtils.getInstance(mActivity).setDanMuNoAlpha(mDanMuNoAlpha);
            MKUtils.getInstance(mActivity).setDanMuShowPosition(mDanMuShowPosition);
            MKUtils.getInstance(mActivity).setDanMuFontSize(mDanMuFontSize);
            ActionPannal.getInstance(mActivity).setDanMuNoAlpha(mDanMuNoAlpha);
            ActionPannal.getInstance(mActivity).setDanMuFontSize(mDanMuFontSize);
            mMainLayout.setVisibility(View.VISIBLE);
            mDanMuSetLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.danmu_refresh) {
            // After confirmation, writes the MKUtils defaults to both MKUtils and ActionPannal at
            // once and redraws the DanMu panel, which stays open.
            final CommonDialog deleteConfirmDialog = new CommonDialog(mDialog.getContext());
            deleteConfirmDialog.setMessage("确定恢复弹幕默认设置?").setTitle("提示")
                    .setSingle(false).setNegtive("取消").setPositive("确定")
                    .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            deleteConfirmDialog.dismiss();
                            mDanMuNoAlpha = MKUtils.DANMU_NOALPHA_DEFAULT;
                            mDanMuShowPosition = MKUtils.DANMU_SHOWPOSITION_DEFAULT;
                            mDanMuFontSize = MKUtils.DANMU_FONTSIZE_DEFAULT;
                            MKUtils.getInstance(mActivity).setDanMuNoAlpha(mDanMuNoAlpha);
                            MKUtils.getInstance(mActivity).setDanMuShowPosition(mDanMuShowPosition);
                            MKUtils.getInstance(mActivity).setDanMuFontSize(mDanMuFontSize);
                            ActionPannal.getInstance(mActivity).setDanMuNoAlpha(mDanMuNoAlpha);
                            ActionPannal.getInstance(mActivity).setDanMuFontSize(mDanMuFontSize);
                            refreshDanMuSet();
                        }

                        @Override
                        public void onNegtiveClick() {
                            deleteConfirmDialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Pushes the working DanMu values into the seek bars, labels and switch.
     */
    void refreshDanMuSet() {
        mDanMuNoAlphaSeekBar.setProgress(mDanMuNoAlpha);
        mDanMuNoAlphaTv.setText("" + mDanMuNoAlpha + "%");
        String[] showPosition = mActivity.getResources().getStringArray(R.array.danmu_show_position);
        // mDanMuShowPosition is used as an index into the string array, so it must be less than
        // the array's length.
        mDanMuShowPositionTv.setText(showPosition[mDanMuShowPosition]);
        // Maps the position index to progress in steps of 25; for example, index 2 sets progress
        // 50.
        mDanmuShowPositionSeekBar.setProgress(25 * mDanMuShowPosition);
        mDanMuFontSizeSeekBar.setProgress(mDanMuFontSize);
        mDanMuFontSizeTv.setText("" + mDanMuFontSize + "%");
        boolean check = mDanMuShow == 1;
        mDanMuSwitch.setChecked(check);
        // The switch's text style follows its state as well as its checked value.
        mDanMuSwitch.setSwitchTextAppearance(mActivity, check ? R.style.s_true : R.style.s_false);
    }

    /**
     * Runs each time the DanMu panel opens: it reloads the saved values, redraws, then attaches
     * fresh listeners. Because the redraw happens before this open's listeners are set, it does
     * not trigger them.
     */
    void menuDanMuClick() {
        mMainLayout.setVisibility(View.GONE);
        mDanMuSetLayout.setVisibility(View.VISIBLE);
        mDanMuNoAlpha = MKUtils.getInstance(mActivity).getDanMuNoAlpha();
        mDanMuShowPosition = MKUtils.getInstance(mActivity).getDanMuShowPosition();
        mDanMuFontSize = MKUtils.getInstance(mActivity).getDanMuFontSize();
        mDanMuShow = MKUtils.getInstance(mActivity).getDanMuShow();
        refreshDanMuSet();
        mDanMuSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlike the seek bars, the switch saves its value at once, without waiting for
                // the save button.
                mDanMuShow = isChecked ? 1 : 0;
                MKUtils.getInstance(mActivity).setDanMuShow(mDanMuShow);
                refreshDanMuSet();
            }
        });
        mDanMuNoAlphaSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // The progress value is used directly as the percentage shown and saved.
                mDanMuNoAlpha = seekParams.progress;
                mDanMuNoAlphaTv.setText("" + seekParams.progress + "%");
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
        mDanMuFontSizeSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                mDanMuFontSize = seekParams.progress;
                mDanMuFontSizeTv.setText("" + seekParams.progress + "%");
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
        mDanmuShowPositionSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // thumbPosition is the tick index, the same index that refreshDanMuSet multiplies
                // by 25 and uses to pick the label.
                mDanMuShowPosition = seekParams.thumbPosition;
                mDanMuShowPositionTv.setText(seekParams.tickText);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
    }

    void refreshView() {
        // Each label and icon is chosen from the matching state field, so refreshView must follow
        // any change to those fields.
        mIsSoundEnableBtn.setText("声音 / " + (mIsSoundEnabled == 1 ? "开" : "关"));
        mIsSoundEnableBtn.setImage(mIsSoundEnabled == 1 ? R.drawable.menu_sound_on : R.drawable.menu_sound_off);
        mViborateBtn.setText("震动 / " + (mVibrate == 1 ? "开" : "关"));
        mViborateBtn.setImage(mVibrate == 1 ? R.drawable.menu_viborite_on : R.drawable.menu_viborite_off);
        if (mScreenOrientation == RetroActivityCommon.FRONTEND_ORIENTATION_90) {
            mOritionChangeBtn.setText("竖屏");
        } else {
            mOritionChangeBtn.setText("横屏");
        }
        mOritionChangeBtn.setImage(mScreenOrientation == RetroActivityCommon.FRONTEND_ORIENTATION_90 ? R.drawable.menu_oritation_v : R.drawable.menu_oritation_h);
        mFloatLogoButton.setText(mIsShowLogo ? "显示浮标" : "隐藏浮标");
        mFloatLogoButton.setImage(mIsShowLogo ? R.drawable.menu_icon_show : R.drawable.menu_icon_hide);
        mIsShowCustomButton.setText(mIsButtonShow ? "显示按键" : "隐藏按键");
        mIsShowCustomButton.setImage(mIsButtonShow ? R.drawable.menu_icon_show : R.drawable.menu_icon_hide);
    }

    @Override
    public void onTabClick() {

    }
}
