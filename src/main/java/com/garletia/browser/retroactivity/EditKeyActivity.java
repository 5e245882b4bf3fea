/*
 * Runs a full-screen editor for the on-screen control layout of one emulator type, delegating
 * every actual change to the ActionPannal returned by getInstance. launch starts it for a result
 * with a fade transition, and onCreate fixes the orientation, routes touches on the root view to
 * the panel and wires the toolbar buttons. onClick opens a drop-down menu built by popWindow, or a
 * slider built by rangePopWindow, whose callbacks call the panel's size, alpha, direction, turbo
 * and range setters. The save button turns edit mode off and finishes, and the back key is
 * ignored.
 */
package com.garletia.browser.retroactivity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.garletia.R;
import com.garletia.browser.retroactivity.datas.ButtonData;
import com.garletia.browser.retroactivity.utils.CommonDialog;
import com.garletia.browser.retroactivity.utils.DipPxUtils;
import com.garletia.browser.retroactivity.utils.LogUtil;
import com.garletia.browser.retroactivity.utils.MKUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class EditKeyActivity extends Activity implements View.OnClickListener {
    static final String EXTRA_EMUTYPE = "EXTRA_EMUTYPE";

    /**
     * Holds the most recently built menu popup; each popWindow call replaces it, and the combined
     * size/alpha menu dismisses it before opening the range slider.
     */
    private PopupWindow mPopWindow;
    /**
     * Holds the most recently built range slider popup, replaced on every rangePopWindow call.
     */
    private PopupWindow mSeekbarPopWindow;

    String mEmuType;
    /**
     * Width in pixels of every menu button, set to 55dp in onCreate; rangePopWindow also uses it
     * to center its popup under the anchor.
     */
    int mButtonWidth=0;

    final int ACTION_SIZE = 1;
    final int ACTION_ALPHA = 2;
    final int ACTION_DIRECT = 3;


    /**
     * Menu labels passed to popWindow, where the array index becomes the main index reported to
     * EditInterface; emptys means a menu with no sub-buttons.
     */
    String[] addorminus = {"+", "-"};
    String[] diects = {"摇杆","十字","四键"};
    String[] turbos = {"单发","连发"};
    /**
     * Labels for the combined menu shown in portrait: entries 0 and 1 (size, alpha) get the
     * plus/minus sub-row, and entry 2 (range) reports directly.
     */
    String[] alphasizes = {"大小","透明度","范围"};
    String[] emptys = {};

    /**
     * Starts the editor for a result, passing the emulator type as an extra; the fade animation
     * pairs with the one applied after finish in the save handler.
     */
    public static void launch(Activity from, String emuType) {
        Intent intent = new Intent();
        intent.setClass(from, EditKeyActivity.class);
        intent.putExtra(EXTRA_EMUTYPE, emuType);
        from.startActivityForResult(intent, 1025);
        from.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 55dp to pixels once so every popup button has the same width on any screen
        // density.
        mButtonWidth = DipPxUtils.dip2px(this,55);
        mEmuType = getIntent().getStringExtra(EXTRA_EMUTYPE);
        // The orientation stored for this emulator type is applied to the activity, and it also
        // decides which toolbar buttons are visible below.
        int mScreenOrientation = MKUtils.getInstance(this).getOritation(mEmuType);
        RetroActivityCommon.setCustomScreenOrientation(this, mScreenOrientation);
        setContentView(R.layout.editbuttonlayout);
        // Every touch on the root view goes to the panel, whose return value decides whether the
        // event is consumed; this is how controls are picked and moved.
        findViewById(R.id.edit_root).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return ActionPannal.getInstance(EditKeyActivity.this).onTouchEvent(v,event);
            }
        });
        Button mSaveBtn = this.findViewById(R.id.edit_save);
        Button mDirectBtn = this.findViewById(R.id.edit_direct);
        Button mTurboBtn = this.findViewById(R.id.edit_turbo);
        Button mSizeBtn = this.findViewById(R.id.edit_size);
        Button mRangBtn = this.findViewById(R.id.edit_range);
        Button mAlphaBtn = this.findViewById(R.id.edit_alpha);
        Button mDefaultBtn = this.findViewById(R.id.edit_default);
        Button mSizeAlphaBtn = this.findViewById(R.id.edit_sizealpha);

        // Portrait shows only the combined size/alpha button, whose menu also reaches the range
        // slider; landscape hides it and shows separate size, range and alpha buttons.
        mSizeAlphaBtn.setVisibility(mScreenOrientation==Configuration.ORIENTATION_PORTRAIT ? View.VISIBLE: View.GONE);
        mSizeBtn.setVisibility(mScreenOrientation==Configuration.ORIENTATION_PORTRAIT ? View.GONE: View.VISIBLE);
        mRangBtn.setVisibility(mScreenOrientation==Configuration.ORIENTATION_PORTRAIT ? View.GONE: View.VISIBLE);
        mAlphaBtn.setVisibility(mScreenOrientation==Configuration.ORIENTATION_PORTRAIT ? View.GONE: View.VISIBLE);

        mSaveBtn.setOnClickListener(this);
        mDirectBtn.setOnClickListener(this);
        mTurboBtn.setOnClickListener(this);
        mSizeBtn.setOnClickListener(this);
        mRangBtn.setOnClickListener(this);
        mAlphaBtn.setOnClickListener(this);
        mDefaultBtn.setOnClickListener(this);
        mSizeAlphaBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.edit_save) {
            // Edit mode is switched off on the panel for this emulator type before finishing, so
            // the panel leaves editing before the activity goes away.
            ActionPannal.getInstance(EditKeyActivity.this).setEditMode(EditKeyActivity.this,false,mEmuType);
            finish();
            EditKeyActivity.this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        } else if (id == R.id.edit_direct) {
            // The direction-style menu only makes sense for a direction control, so it is refused
            // with a toast when the panel's current selection is not direction data.
            if (!ActionPannal.getInstance(EditKeyActivity.this).isDirectData()) {
                Toast.makeText(EditKeyActivity.this, "请选择方向操控按键", Toast.LENGTH_SHORT).show();
                return;
            }
            popWindow(v, diects, 10,emptys, new EditInterface() {
                @Override
                public void onClick(int index, int pos) {
                    // Menu entries 0, 1 and 2 map to the joystick, the direction pad and the
                    // four-way keys.
                    if (index == 0) {
                        ActionPannal.getInstance(EditKeyActivity.this).setDirection(ButtonData.BUTTON_TYPE_ROCKER);
                    } else if (index == 1) {
                        ActionPannal.getInstance(EditKeyActivity.this).setDirection(ButtonData.BUTTON_TYPE_DIRECT);
                    } else if (index == 2) {
                        ActionPannal.getInstance(EditKeyActivity.this).setDirection(ButtonData.BUTTON_TYPE_DIRECT_FOUR);
                    }
                }
            });

        } else if (id == R.id.edit_turbo) {
            // Turbo applies only to a basic button; entry 0 sets single fire and entry 1 sets
            // repeat fire.
            if (!ActionPannal.getInstance(EditKeyActivity.this).isNormalData()) {
                Toast.makeText(EditKeyActivity.this, "请选择一个基础按键", Toast.LENGTH_SHORT).show();
                return;
            }
            popWindow(v, turbos, 10,emptys, new EditInterface() {
                @Override
                public void onClick(int index, int pos) {
                    if (index == 0) {
                        ActionPannal.getInstance(EditKeyActivity.this).setIsTurbo(false);
                    } else if (index == 1) {
                        ActionPannal.getInstance(EditKeyActivity.this).setIsTurbo(true);
                    }
                }
            });

        } else if (id == R.id.edit_size) {
            // Size and alpha menus use a larger 15sp text and no sub-row: index 0 (plus) enlarges
            // and index 1 (minus) shrinks.
            popWindow(v, addorminus, 15,emptys, new EditInterface() {
                @Override
                public void onClick(int index, int pos) {
                    if (index == 0) {
                        ActionPannal.getInstance(EditKeyActivity.this).biggerSize();
                    } else if (index == 1) {
                        ActionPannal.getInstance(EditKeyActivity.this).smallerSize();
                    }
                }
            });

        } else if (id == R.id.edit_range) {
            onRangeClick(v);
        } else if (id == R.id.edit_alpha) {
            popWindow(v, addorminus, 15,emptys, new EditInterface() {
                @Override
                public void onClick(int index, int pos) {
                    if (index == 0) {
                        ActionPannal.getInstance(EditKeyActivity.this).biggerAlpha();
                    } else if (index == 1) {
                        ActionPannal.getInstance(EditKeyActivity.this).smallerAlpha();
                    }
                }
            });

        } else if (id == R.id.edit_sizealpha) {
            // In the combined menu, index picks the property and pos the sub-button: (0,0)
            // enlarges size, (0,1) shrinks it, (1,0) and (1,1) do the same for alpha, and index 2
            // (range) arrives with pos 0, closes this menu and opens the slider.
            popWindow(v, alphasizes, 10,addorminus, new EditInterface() {
                @Override
                public void onClick(int index, int pos) {
                    if (index == 0) {
                        if (pos==0){
                            ActionPannal.getInstance(EditKeyActivity.this).biggerSize();
                        }else {
                            ActionPannal.getInstance(EditKeyActivity.this).smallerSize();
                        }
                    } else if (index == 1) {
                        if (pos==0){
                            ActionPannal.getInstance(EditKeyActivity.this).biggerAlpha();
                        }else {
                            ActionPannal.getInstance(EditKeyActivity.this).smallerAlpha();
                        }
                    }else if(index==2){
                        mPopWindow.dismiss();
                        onRangeClick(v);
                    }
                }
            });

        } else if (id == R.id.edit_default) {
            // Restoring defaults asks for confirmation first; only the positive button calls
            // resetToDefault, and both buttons close the dialog.
            final CommonDialog deleteConfirmDialog = new CommonDialog(
                    EditKeyActivity.this, true);
            deleteConfirmDialog.setMessage("确定恢复默认?")
                    .setTitle("提示").setSingle(false).setNegtive("取消").setPositive("确定")
                    .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            deleteConfirmDialog.dismiss();
                            ActionPannal.getInstance(EditKeyActivity.this).resetToDefault();
                        }

                        @Override
                        public void onNegtiveClick() {
                            deleteConfirmDialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Opens the slider at the panel's current range, which is a fraction, and maps each slider
     * value back to a fraction: progress 40 becomes 0.4 and is passed to doButtonRange.
     */
    void onRangeClick(View v) {
        rangePopWindow(v, ActionPannal.getInstance(EditKeyActivity.this).getButtonRangeProgress(), new RangeEditInterface() {
            @Override
            public void onChange(int progress) {
                double pro = progress*1.0/100;
                LogUtil.e("star", "progress:" + pro);
                ActionPannal.getInstance(EditKeyActivity.this).doButtonRange(pro);
            }
        });
    }

    // The back key is swallowed; the editor is left through the save button.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The key-up half of the back key is also consumed, so neither phase reaches the default
     * handling that would close the activity.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }



    /**
     * Builds a vertical drop-down of one row per item under the anchor v. With no childItems, each
     * row button reports (i, 0). With childItems, every row except the last gets a hidden
     * horizontal sub-row of buttons reporting (i, s), and clicking the row's main button toggles
     * that sub-row and hides the others. For example, alphasizes with addorminus gives rows 0 and
     * 1 a plus/minus sub-row, while row 2 reports (2, 0).
     */
    private void popWindow(View v, String[] items, int textSize, String[] childItems, final EditInterface itemClickListener) {

        boolean child = childItems.length>0;
        LinearLayout layoutView = new LinearLayout(EditKeyActivity.this);
        layoutView.setOrientation(LinearLayout.VERTICAL);
        int menuFocusTextColor = getResources().getColor(R.color.edit_menu_text);
        for (int i = 0; i < items.length; i++) {

            final int finalI = i;
            String item = items[i];
            LinearLayout mainLayout = new LinearLayout(this);
            mainLayout.setOrientation(LinearLayout.HORIZONTAL);

            Button mainButton = new Button(this);
            mainButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
            mainButton.setText(item);
            // Rows that open a sub-row use the yellow background and menu text color, and plain
            // entries use blue with white text.
            mainButton.setBackgroundResource(child?R.drawable.edit_yellow:R.drawable.edit_blue);
            mainButton.setTextColor(child?menuFocusTextColor : Color.WHITE);
            LinearLayout.LayoutParams mainP = new LinearLayout.LayoutParams(mButtonWidth, DipPxUtils.dip2px(EditKeyActivity.this,22));
            mainP.topMargin = DipPxUtils.dip2px(EditKeyActivity.this, 12);
            mainP.rightMargin = DipPxUtils.dip2px(EditKeyActivity.this, 10);
            mainLayout.addView(mainButton, mainP);
            // The last entry never gets a sub-menu; it reports its click directly.
            if (child&&finalI<items.length-1) {
                final LinearLayout childView = new LinearLayout(EditKeyActivity.this);
                childView.setOrientation(LinearLayout.HORIZONTAL);
                for (int s = 0; s < childItems.length; s++) {
                    final String childItem = childItems[s];
                    final int finalS = s;
                    Button button = new Button(this);
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
                    button.setText(childItem);
                    button.setBackgroundResource(R.drawable.edit_blue);
                    button.setTextColor(Color.WHITE);
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(mButtonWidth, DipPxUtils.dip2px(EditKeyActivity.this,22));
                    p.leftMargin = DipPxUtils.dip2px(EditKeyActivity.this,12);
                    childView.addView(button, p);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onClick(finalI, finalS);
                        }
                    });
                }
                // The tag links each sub-row to its index so other rows' main buttons can find it
                // and hide it with findViewWithTag.
                childView.setTag("extratag"+finalI);
                childView.setVisibility(View.GONE);
                mainLayout.addView(childView);
                mainButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides every other open sub-row before toggling this one, so at most one
                        // sub-row is visible at a time; a missing tag yields null and is skipped.
                        for (int q = 0; q < childItems.length; q++) {
                            if(q!=finalI) {
                                LinearLayout pp = (LinearLayout) layoutView.findViewWithTag("extratag"+q);
                                if (pp != null) {
                                    pp.setVisibility(View.GONE);
                                }
                            }
                        }
                        if (childView.getVisibility() == View.VISIBLE) {
                            childView.setVisibility(View.GONE);
                        } else {
                            childView.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }else{
                mainButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onClick(finalI, 0);
                    }
                });
            }
            layoutView.addView(mainLayout);
        }
        // The popup wraps its content and is anchored just below the clicked toolbar button.
        mPopWindow = new PopupWindow(layoutView);
        mPopWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // The popup is focusable so it takes input focus from the activity while it is shown.
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(v);
    }


    private void rangePopWindow(View v, double progress, final RangeEditInterface rangeEditInterface) {

        // padt is the side padding, so the popup is 2*padt+seekbarWidth wide, and the drop-down
        // offset centers that width under a button mButtonWidth wide: in dp, -(10+10+155-55)/2
        // gives -60.
        int padt = DipPxUtils.dip2px(EditKeyActivity.this, 10);
        int seekbarWidth = DipPxUtils.dip2px(EditKeyActivity.this, 155);
        LinearLayout layoutView = new LinearLayout(EditKeyActivity.this);
        layoutView.setOrientation(LinearLayout.VERTICAL);
        layoutView.setBackgroundResource(R.drawable.progress_white_bg);
        layoutView.setPadding(padt, DipPxUtils.dip2px(EditKeyActivity.this, 20), padt, DipPxUtils.dip2px(EditKeyActivity.this, 20));

        // The bar runs from 0 to 100, and the incoming fraction is scaled to that range, so 0.35
        // starts the thumb at 35.
        IndicatorSeekBar seekBar = IndicatorSeekBar.with(EditKeyActivity.this).max(100)
                .min(0)
                .progress((float) (progress*100))
                .build();
        // The library replaces the PROGRESS placeholder with the live value, so the indicator
        // reads as a percentage.
        seekBar.setIndicatorTextFormat("${PROGRESS} %");
        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {

            @Override
            public void onSeeking(SeekParams seekParams) {
                // The change is forwarded while the thumb is still moving, so the panel updates
                // live instead of only when the drag ends.
                rangeEditInterface.onChange(seekParams.progress);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });

        LinearLayout.LayoutParams mainP = new LinearLayout.LayoutParams(seekbarWidth,
                DipPxUtils.dip2px(EditKeyActivity.this, 22));
        layoutView.addView(seekBar, mainP);
        mSeekbarPopWindow = new PopupWindow(layoutView);
        mSeekbarPopWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mSeekbarPopWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mSeekbarPopWindow.setFocusable(true);
        // Center the popup horizontally under the anchor button.
        mSeekbarPopWindow.showAsDropDown(v, -(padt + padt + seekbarWidth-mButtonWidth)/2, DipPxUtils.dip2px(EditKeyActivity.this, 30));
    }


    /**
     * main is the row index in the menu, and child is the sub-button index, or 0 for rows without
     * a sub-row.
     */
    interface EditInterface{
        void onClick(int main,int child);
    }

    /**
     * progress is the slider value in the range 0 to 100.
     */
    interface RangeEditInterface{
        void onChange(int progress);
    }
}
