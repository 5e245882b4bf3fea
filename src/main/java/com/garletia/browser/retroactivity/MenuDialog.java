/*
 * Shows the in-game menu as a full-screen, transparent, untitled dialog with four header tabs over
 * four body layouts, only one body visible at a time. The first tab's CommonTab is built in the
 * constructor and wired in onCreate, while the save, cheat and fourth tabs are built only when
 * their header is first clicked. Every tab goes through attachDialog, findView, initView and
 * bindView, then receives the stored button listener. Selecting a header restyles all headers,
 * shows its body and calls the tab's onTabClick. The close view dismisses the dialog, and the exit
 * views dismiss it and bring an external activity to the front.
 */
package com.garletia.browser.retroactivity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garletia.R;
import com.garletia.browser.retroactivity.menutabs.CheatTab;
import com.garletia.browser.retroactivity.menutabs.CommonTab;
import com.garletia.browser.retroactivity.menutabs.SaveTab;
import com.garletia.browser.retroactivity.menutabs.SubTab;
import com.garletia.browser.retroactivity.menutabs.ZsTab;
import com.garletia.browser.retroactivity.utils.Utils;

public class MenuDialog extends Dialog implements View.OnClickListener {

    Activity mContext;
    int mScreenOrientation;

    TextView mTab0View;
    TextView mTab1View;
    TextView mTab2View;
    TextView mTab3View;
    LinearLayout mTab0BodyView;
    LinearLayout mTab1BodyView;
    LinearLayout mTab2BodyView;
    LinearLayout mTab3BodyView;
    LinearLayout mExitHImageView;
    LinearLayout mExitVImageView;

    ImageView mCloseImageView;

    CommonTab mCommonTab;
    SaveTab mSaveTab;
    CheatTab mCheatTab;
    ZsTab mZsTab;

    /**
     * Kept so tabs built later can receive the same listener as the first tab.
     */
    SubTab.ButtonClickListener mButtonClickListener;

    String mGameId;
    String mEmuType;
    /**
     * Most arguments go only to CommonTab, while gameId and emuType are kept for the tabs built
     * later. The window is centered, has no title and fills the screen.
     */
    MenuDialog(Activity context, int themeResId, int screenshotFast, int slowFast, int screenDirect,int screenOrientation, boolean turboHybrid,boolean duplicateFast, String gameId,String emuType) {
        super(context, themeResId);
        mContext = context;
        mGameId = gameId;
        mScreenOrientation = screenOrientation;
        mEmuType = emuType;
        mCommonTab = new CommonTab(context, screenshotFast,slowFast,screenDirect,mScreenOrientation,turboHybrid,duplicateFast,gameId,emuType);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        // The no-title feature has to be requested before setContentView, because Android rejects
        // window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.menudialog);

        // The transparent background and the MATCH_PARENT size let the menu layout supply its own
        // look over the whole screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Puts the dialog window into full-screen mode on API 19 and above; onCreate calls it before
     * looking up any views.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void applyCompat() {
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyCompat();
        mTab0View = this.findViewById(R.id.tab_0);
        mTab1View = this.findViewById(R.id.tab_1);
        mTab2View = this.findViewById(R.id.tab_2);
        mTab3View = this.findViewById(R.id.tab_3);
        mTab0BodyView = this.findViewById(R.id.tab0_body);
        mTab1BodyView = this.findViewById(R.id.tab1_body);
        mTab2BodyView = this.findViewById(R.id.tab2_body);
        mTab3BodyView = this.findViewById(R.id.tab3_body);
        mCloseImageView = this.findViewById(R.id.close);
        mExitHImageView = this.findViewById(R.id.exit_h);
        mExitVImageView = this.findViewById(R.id.exit_v);
        // Only one exit view is visible, chosen by the orientation passed in: exit_v in portrait
        // and exit_h otherwise.
        mExitHImageView.setVisibility(mScreenOrientation==Configuration.ORIENTATION_PORTRAIT ? View.GONE : View.VISIBLE);
        mExitVImageView.setVisibility(mScreenOrientation==Configuration.ORIENTATION_PORTRAIT ? View.VISIBLE : View.GONE);

        // The first tab follows the same order as the lazily built tabs, except that its listener
        // is set through setOnButtonClickListener instead.
        mCommonTab.attachDialog(this);
        mCommonTab.findView();
        mCommonTab.initView();

        bindView();

        // The dialog always opens on the first tab, regardless of which tab was selected the last
        // time it was shown.
        setFocusTab(mTab0View);
        mTab0BodyView.setVisibility(View.VISIBLE);
        mTab1BodyView.setVisibility(View.GONE);
        mTab2BodyView.setVisibility(View.GONE);
        mTab3BodyView.setVisibility(View.GONE);
    }

    void bindView(){
        mTab0View.setOnClickListener(this);
        mTab1View.setOnClickListener(this);
        mTab2View.setOnClickListener(this);
        mTab3View.setOnClickListener(this);
        mCommonTab.bindView();

        mCloseImageView.setOnClickListener(this);
        mExitHImageView.setOnClickListener(this);
        mExitVImageView.setOnClickListener(this);
    }

    /**
     * Gives every header the unselected style (pale text, transparent background, size 9, not
     * bold); setFocusTab then overrides the style of one header.
     */
    void resetTabColor(){
        mTab0View.setTextColor(0xFFBBD9CF);
        mTab1View.setTextColor(0xFFBBD9CF);
        mTab2View.setTextColor(0xFFBBD9CF);
        mTab3View.setTextColor(0xFFBBD9CF);
        mTab0View.setBackgroundColor(Color.TRANSPARENT);
        mTab1View.setBackgroundColor(Color.TRANSPARENT);
        mTab2View.setBackgroundColor(Color.TRANSPARENT);
        mTab3View.setBackgroundColor(Color.TRANSPARENT);

        mTab0View.setTextSize(9);
        mTab1View.setTextSize(9);
        mTab2View.setTextSize(9);
        mTab3View.setTextSize(9);

        setTextBold(mTab0View,false);
        setTextBold(mTab1View,false);
        setTextBold(mTab2View,false);
        setTextBold(mTab3View,false);
    }
    void setTextBold(TextView view,boolean isbold){
        TextPaint tp = view.getPaint();
        tp.setFakeBoldText(isbold==true); //设置为false则字体为正常字体

    }
    /**
     * Hides the soft keyboard, resets all headers, and marks the given tab as selected with dark
     * text, size 12 and bold. The outer tabs get left and right edge backgrounds and the two
     * middle tabs get the center one.
     */
    void setFocusTab(TextView tab){
        Utils.hideInput(mContext,tab);
        resetTabColor();
        tab.setTextColor(0xFF003E33);
        tab.setTextSize(12);
        setTextBold(tab,true);

        if (tab.getId()==R.id.tab_0){
            tab.setBackgroundResource(R.drawable.menu_tab_left);
        }else if(tab.getId()==R.id.tab_3){
            tab.setBackgroundResource(R.drawable.menu_tab_right);
        }else if(tab.getId()==R.id.tab_1){
            tab.setBackgroundResource(R.drawable.menu_tab_center);
        }else if(tab.getId()==R.id.tab_2){
            tab.setBackgroundResource(R.drawable.menu_tab_center);
        }
    }

    /**
     * Tabs already built keep the listener they had when they were created, and only tabs built
     * after this call get the new one, apart from CommonTab, which is updated here.
     */
    public void setOnButtonClickListener(SubTab.ButtonClickListener listener){
        mButtonClickListener = listener;
        mCommonTab.setOnButtonClickListener(listener);
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tab_0) {
            setFocusTab((TextView) view);
            mTab0BodyView.setVisibility(View.VISIBLE);
            mTab1BodyView.setVisibility(View.GONE);
            mTab2BodyView.setVisibility(View.GONE);
            mTab3BodyView.setVisibility(View.GONE);
            // onTabClick runs on every selection, including a repeat click on a tab that is
            // already shown.
            mCommonTab.onTabClick();
        } else if (view.getId() == R.id.tab_1) {
            setFocusTab((TextView) view);
            mTab0BodyView.setVisibility(View.GONE);
            mTab1BodyView.setVisibility(View.VISIBLE);
            mTab2BodyView.setVisibility(View.GONE);
            mTab3BodyView.setVisibility(View.GONE);

            // Tabs other than the first are built lazily on first use.
            if (mSaveTab==null){
                mSaveTab = new SaveTab(mContext,mGameId,mEmuType);
                mSaveTab.attachDialog(this);
                mSaveTab.findView();
                mSaveTab.initView();
                mSaveTab.bindView();
                mSaveTab.setOnButtonClickListener(mButtonClickListener);
            }
            mSaveTab.onTabClick();
        } else if (view.getId() == R.id.tab_2) {
            setFocusTab((TextView) view);
            mTab0BodyView.setVisibility(View.GONE);
            mTab1BodyView.setVisibility(View.GONE);
            mTab2BodyView.setVisibility(View.VISIBLE);
            mTab3BodyView.setVisibility(View.GONE);
            if (mCheatTab==null){
                mCheatTab = new CheatTab(mContext,mGameId,mEmuType);
                mCheatTab.attachDialog(this);
                mCheatTab.findView();
                mCheatTab.initView();
                mCheatTab.bindView();
                mCheatTab.setOnButtonClickListener(mButtonClickListener);
            }
            mCheatTab.onTabClick();
        } else if (view.getId() == R.id.tab_3) {
            setFocusTab((TextView) view);
            mTab0BodyView.setVisibility(View.GONE);
            mTab1BodyView.setVisibility(View.GONE);
            mTab2BodyView.setVisibility(View.GONE);
            mTab3BodyView.setVisibility(View.VISIBLE);
            if (mZsTab==null){
                mZsTab = new ZsTab(mContext,mGameId,mEmuType);
                mZsTab.attachDialog(this);
                mZsTab.findView();
                mZsTab.initView();
                mZsTab.bindView();
                mZsTab.setOnButtonClickListener(mButtonClickListener);
            }
            mZsTab.onTabClick();
        } else if(view.getId() == R.id.close) {
            dismiss();
        }else if(view.getId() == R.id.exit_v||view.getId() == R.id.exit_h) {
            dismiss();
            Intent intent = new Intent();
            intent.setClassName("com.yonglitop.xiaozhu", "com.yonglitop.xiaozhu.MainActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            mContext.startActivity(intent);
        }
    }

    /**
     * Only delegates to Dialog.dismiss, so no tab state is released when the menu closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
