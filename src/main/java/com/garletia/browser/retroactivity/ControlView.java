/*
 * Draws an on-screen game controller overlay and turns touches on it into key down, move and up
 * calls on ButtonData objects. It keeps two sets of buttons: a plain list of base buttons, and a
 * list of extra ZsData entries that each hold a portrait layout (vData) and a landscape layout
 * (hData), chosen by the current orientation and drawn or hit-tested only while isOpen is true.
 * setTheme loads one complete bitmap set. drawButtonData then picks images from that set by button
 * type and press state. onTouchEvent hit-tests base buttons first and extras second, records which
 * button each pointer holds in mTouchHashMap, forwards moves to those buttons and releases them
 * when fingers lift. ButtonData objects ask for redraws through xPostInvalidate, and in edit mode
 * a press by pointer 0 marks a button as checked, which draws a highlighted frame around it.
 */
package com.garletia.browser.retroactivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.garletia.R;
import com.garletia.browser.retroactivity.datas.ButtonData;
import com.garletia.browser.retroactivity.datas.ZsData;
import com.garletia.browser.retroactivity.menutabs.ZsTab;
import com.garletia.browser.retroactivity.utils.DipPxUtils;
import com.garletia.browser.retroactivity.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

/**
 * Implements ButtdataInterface so that every ButtonData passed through setDatas or setExtraData
 * can call xPostInvalidate when its own state changes.
 */
public class ControlView extends View implements ButtonData.ButtdataInterface{
    /**
     * Theme ids accepted by the constructor and setTheme. Each one selects a full set of drawables
     * and a text colour in setTheme's switch.
     */
    public static final int THEME_SIMPLE=0;
    public static final int THEME_XIANTIAO=1;
    public static final int THEME_DUOCAI=2;
    public static final int THEME_GOLD=3;
    Context mContext;
    /**
     * Base buttons. They are drawn and hit-tested in list order, so a later entry is painted over
     * an earlier one where they overlap.
     */
    private ArrayList<ButtonData> mButtonDatas;
    /**
     * Extra buttons. Each entry carries two layouts, and only the one picked by getButtonData for
     * mCurrentOritation is used at any moment.
     */
    private ArrayList<ZsData> mExtraButtonDatas;
    private Paint mPaint;
    /**
     * While true, buttons are drawn and accept touches even after setButtonVisiable(false), and
     * drawButtonData adds the selection frames.
     */
    private boolean mIsEditMode=false;
    private Paint mTurboPaint;
    private Paint mTurboTextPaint;
    private Paint mTextPaint;
    private Paint mDebugTextPaint;
    private Paint mTurboTextBorderPaint;

    /**
     * Nine-patch frames drawn around each button in edit mode. mCheckedNp is used for the checked
     * button and mUncheckNp for all others.
     */
    private NinePatch mUncheckNp;
    private NinePatch mCheckedNp;

    /**
     * Every bitmap field below is reassigned by setTheme. onDraw only reads them, so setTheme must
     * have run before the first draw, which the constructor guarantees.
     */
    private Bitmap mRockerControlBitmap;
    private Bitmap mRockerBgBitmap;

    private Bitmap mDirectLTBitpmap;
    private Bitmap mDirectRTBitpmap;
    private Bitmap mDirectLDBitpmap;
    private Bitmap mDirectRDBitpmap;
    private Bitmap mDirectUpBitpmap;
    private Bitmap mDirectDownBitpmap;
    private Bitmap mDirectLeftBitpmap;
    private Bitmap mDirectRightBitpmap;
    private Bitmap mDirectCenterBitpmap;

    private Bitmap mLBitmap;
    private Bitmap mLPressBitmap;
    private Bitmap mL1Bitmap;
    private Bitmap mL1PressBitmap;
    private Bitmap mRBitmap;
    private Bitmap mRPressBitmap;
    private Bitmap mR1Bitmap;
    private Bitmap mR1PressBitmap;

    private Bitmap mOvalBitmap;
    private Bitmap mOvalPressBitmap;

    private Bitmap mMenuBitmap;

    private Bitmap mSqureStyle1Bitmap;
    private Bitmap mSqureStyle1PressBitmap;

    private Bitmap mCircleABitmap;
    private Bitmap mCircleBBitmap;
    private Bitmap mCircleCBitmap;
    private Bitmap mCircleXBitmap;
    private Bitmap mCircleYBitmap;
    private Bitmap mCircleZBitmap;
    private Bitmap mCircleAPressBitmap;
    private Bitmap mCircleBPressBitmap;
    private Bitmap mCircleCPressBitmap;
    private Bitmap mCircleXPressBitmap;
    private Bitmap mCircleYPressBitmap;
    private Bitmap mCircleZPressBitmap;
    private Bitmap mSqureStyle2Bitmap;
    private Bitmap mSqureStyle2PressBitmap;
    private Bitmap mArrowBitmap;
    /**
     * Hides every button when false. Edit mode overrides it in both onDraw and onTouchEvent.
     */
    private boolean mIsShowButton=true;
    /**
     * Compared only with RetroActivityCommon.FRONTEND_ORIENTATION_90. Any other value, including
     * this default of 0 unless it equals that constant, selects the hData layout.
     */
    int mCurrentOritation= 0;
    /**
     * Key under which saveExtraData writes the extras. It stays null until setCurrentOritation is
     * called.
     */
    String mGameId;
    /**
     * Builds the paints and the two edit-mode nine-patch frames, then loads the bitmaps for the
     * given theme.
     */
    public ControlView(Context context,int theme) {
        super(context);
         mContext=context;
        mButtonDatas = new ArrayList<ButtonData>();
        mExtraButtonDatas=new ArrayList<ZsData>();
        mPaint=new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mTurboPaint=new Paint();
        // Fill colour of the translucent rounded box that the turbo overlay draws over a normal
        // button in edit mode.
        mTurboPaint.setColor(0xD6666600);
        mTurboPaint.setStyle(Paint.Style.FILL);
        mTurboTextPaint=new Paint();
        mTurboTextPaint.setColor(0xFF000000);
        mTurboTextPaint.setTextAlign(Paint.Align.CENTER);

        mTextPaint=new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setStyle(Paint.Style.FILL);

        //DEBUG
        mDebugTextPaint=new Paint();
        mDebugTextPaint.setAntiAlias(true);
        mDebugTextPaint.setColor(0xFFFF0000);
        mDebugTextPaint.setTextAlign(Paint.Align.CENTER);
        mDebugTextPaint.setStyle(Paint.Style.FILL);

        // Stroke paint used to draw the turbo label first, so the filled black text from
        // mTurboTextPaint drawn on top of it gets a white outline 4 pixels wide.
        mTurboTextBorderPaint=new Paint();
        mTurboTextBorderPaint.setAntiAlias(true);
        mTurboTextBorderPaint.setColor(0xFFFFFFFF);
        mTurboTextBorderPaint.setTextAlign(Paint.Align.CENTER);
        mTurboTextBorderPaint.setStrokeWidth(4);
        mTurboTextBorderPaint.setStyle(Paint.Style.STROKE);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_uncheck);
        // The chunk holds the stretch regions compiled into a nine-patch resource. NinePatch uses
        // them to stretch only the marked areas, so the frame edges keep their thickness whatever
        // the button size.
        byte[] chunk = bitmap.getNinePatchChunk();
        mUncheckNp = new NinePatch(bitmap, chunk, null);

        Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.edit_check);
        byte[] chunk1 = bitmap1.getNinePatchChunk();
        mCheckedNp = new NinePatch(bitmap1, chunk1, null);

        // Must come after mTextPaint is created, because setTheme sets its colour. It also fills
        // every bitmap field that drawButtonData reads.
        setTheme(theme);
    }


 /**
  * Returns the live list rather than a copy, so changes made through it appear on the next redraw.
  */
 public   ArrayList<ButtonData> getDatas(){
        return mButtonDatas;
    }
    public   ArrayList<ZsData> getExtraDatas(){
if(mExtraButtonDatas==null){
    mExtraButtonDatas=new ArrayList<ZsData>();
}
        return mExtraButtonDatas;
    }

/**
 * Looks at base buttons only. A checked extra button is reported by getExtraSelectOne instead.
 */
public   boolean hasSelectedOne(){
    if(mButtonDatas==null){
        return false;
    }
   return getSelectOne()!=null;
}

    /**
     * Returns the first checked base button in list order, or null. Only doActionDown changes the
     * checked state here, and only for pointer 0.
     */
    public  ButtonData getSelectOne(){
        for(ButtonData buttondata:mButtonDatas){
            if(buttondata.isChecked()){
                return buttondata;
            }
        }
        return null;
    }

    /**
     * FRONTEND_ORIENTATION_90 (portrait) selects the vData layout; every other value selects
     * hData.
     */
    public ButtonData getButtonData(ZsData buttdata){
        return mCurrentOritation==RetroActivityCommon.FRONTEND_ORIENTATION_90?buttdata.vData:buttdata.hData;
    }

    /**
     * Searches the layout for the current orientation and also includes closed entries (isOpen
     * false), unlike onDraw and onTouchEvent, which skip them.
     */
    public ZsData getExtraSelectOne(){
        for(ZsData buttondata:getExtraDatas()){
            if(getButtonData(buttondata).isChecked()){
                return buttondata;
            }
        }
        return null;
    }

    /**
     * Only FRONTEND_ORIENTATION_90 changes which ZsData layout is used. This call does not redraw,
     * and it also sets the game id that saveExtraData writes under.
     */
    public void setCurrentOritation(int currentorientation,String gameid) {
        this.mCurrentOritation=currentorientation;
        mGameId=gameid;
    }

    public int getCurrentOritation(){
     return    mCurrentOritation;
    }


    /**
     * A null list is ignored and the current buttons stay. Each button gets this view as its
     * refresh target before the swap. The caller's list is then held by reference, and
     * mTouchHashMap is not cleared, so pointers still pressing old buttons keep them until they
     * are released.
     */
    public void setDatas(ArrayList<ButtonData> datas){
        if(datas==null){
            return;
        }
        for (ButtonData buttondata:datas){
            buttondata.setRefreshInterface(this);
        }
        mButtonDatas=datas;
        postInvalidate();
    }

    /**
     * Only the layout for the orientation at the time of the call is registered for refresh. If
     * the orientation changes later, the other layout's buttons were not registered by this call.
     */
    public void setExtraData(ArrayList<ZsData> datas){
        if(datas==null){
            return;
        }
        for (ZsData buttondata:datas){
            getButtonData(buttondata).setRefreshInterface(this);
        }
        mExtraButtonDatas=datas;
        postInvalidate();
    }

/**
 * Matches by tag: for each entry in removeList, only the first extra with an equal tag is
 * collected. removeAll then drops every element of the live list that equals a collected one.
 * Entries with no matching tag are ignored.
 */
public void  removeZsDatas(ArrayList<ZsData> removeList){
        ArrayList<ZsData> sourceRemoveList=getExtraDatas();
        ArrayList<ZsData> rList=new ArrayList<ZsData>();
        for(ZsData remove:removeList){
            for(ZsData origin:sourceRemoveList){
                if(origin.tag.equals(remove.tag)){
                    rList.add(origin);
                    break;
                }
            }
        }
sourceRemoveList.removeAll(rList);
    postInvalidate();
    }

    /**
     * Copies only isOpen onto the first extra with the same tag, and requests a redraw only when
     * such a tag exists. A tag with no match changes nothing.
     */
    public void setZsDataVisiable(ZsData zsData){
        if(zsData==null){
            return;
        }

        for(ZsData origin:getExtraDatas()){
                if(origin.tag.equals(zsData.tag)){
                    origin.isOpen=zsData.isOpen;
                    postInvalidate();
                    break;
                }
        }
    }


    /**
     * Writes every extra entry, open or closed, under mGameId. That means setCurrentOritation must
     * have been called to set the game id first.
     */
    public void saveExtraData(){
        ZsTab.writeToFile(mContext.getPackageName(),mGameId,false,getExtraDatas());
    }

    /**
     * First collects one drawable id per image slot for the chosen theme, then turns all of them
     * into bitmaps at the end. A theme value outside the four constants leaves every id at 0,
     * which Resources.getDrawable rejects, so callers must pass one of THEME_SIMPLE,
     * THEME_XIANTIAO, THEME_DUOCAI or THEME_GOLD.
     */
    public void setTheme(int theme) {
        int rockerContorlResId = 0;
        int rockerBackgroudResId = 0;
        int rockerDirectCenterResId = 0, rockerDirectLTResId = 0, rockerDirectRTResId = 0, rockerDirectLDResId = 0, rockerDirectRDResId = 0;
        int rockerDirectLeftResId = 0, rockerDirectRightResId = 0, rockerDirectUpResId = 0, rockerDirectDownResId = 0;
        int oval_id = 0, menu_id = 0, l_id = 0, l1_id = 0, r_id = 0, r1_id = 0, square1ResId = 0, l_pressid = 0, l1_pressid = 0, r_pressid = 0, r1_pressid = 0, oval_pressid = 0, square1_pressid = 0;
        int squareStyle2ResId = 0, squareStyle2PressResId = 0,
                circleAResId = 0,
                circleBResId = 0,
                circleCResId = 0,
                circleXResId = 0,
                circleYResId = 0,
                circleZResId = 0,
                circleApressResId = 0,
                circleBpressResId = 0,
                circleCpressResId = 0,
                circleXpressResId = 0,
                circleYpressResId = 0,
                circleZpressResId = 0;
        int arrowResId = 0;

        switch (theme) {
            case THEME_SIMPLE:
                mTextPaint.setColor(0xFFFFFFFF);
                oval_id = R.drawable.simple_oval;
                oval_pressid = R.drawable.simple_oval_press;
                squareStyle2ResId = R.drawable.simple_lr_circle;
                squareStyle2PressResId = R.drawable.simple_lr_circle_press;
                l_id = R.drawable.simple_lr_rectangle;
                l_pressid = R.drawable.simple_lr_rectangle_press;
                l1_id = R.drawable.simple_lr_rectangle;
                l1_pressid = R.drawable.simple_lr_rectangle_press;
                r_id = R.drawable.simple_lr_rectangle;
                r_pressid = R.drawable.simple_lr_rectangle_press;
                r1_id = R.drawable.simple_lr_rectangle;
                r1_pressid = R.drawable.simple_lr_rectangle_press;
                square1ResId = R.drawable.simple_square;
                square1_pressid = R.drawable.simple_square_press;

                // In the simple theme all six letter buttons share the square image, so
                // getCircleBitmap returns the same picture whatever the label.
                circleAResId = circleBResId = circleCResId = circleXResId = circleYResId = circleZResId = square1ResId;
                circleApressResId = circleBpressResId = circleCpressResId = circleXpressResId = circleYpressResId = circleZpressResId = square1_pressid;

                rockerContorlResId = R.drawable.simple_rockcenter;
                rockerBackgroudResId = R.drawable.simple_rockbg;
                rockerDirectCenterResId = R.drawable.simple_direct_center;

                rockerDirectUpResId = R.drawable.simple_direct_up;
                rockerDirectDownResId = R.drawable.simple_direct_down;
                rockerDirectLeftResId = R.drawable.simple_direct_left;
                rockerDirectRightResId = R.drawable.simple_direct_right;
                rockerDirectLTResId = R.drawable.simple_direct_lt;
                rockerDirectRTResId = R.drawable.simple_direct_rt;
                rockerDirectLDResId = R.drawable.simple_direct_ld;
                rockerDirectRDResId = R.drawable.simple_direct_rd;
                menu_id = R.drawable.menu;

                arrowResId = R.drawable.arrow;


                break;
            case THEME_XIANTIAO:
                // This theme draws black button labels. The other three themes use white.
                mTextPaint.setColor(0xFF000000);
                rockerContorlResId = R.drawable.xiantiao_rockcenter;
                rockerBackgroudResId = R.drawable.xiantiao_rockbg;
                rockerDirectCenterResId = R.drawable.xiantiao_direct_center;
                // every direction uses the center image in this theme
                rockerDirectUpResId = rockerDirectDownResId = rockerDirectLeftResId = rockerDirectRightResId = rockerDirectCenterResId;
                rockerDirectLTResId = rockerDirectRTResId = rockerDirectLDResId = rockerDirectRDResId = rockerDirectCenterResId;
                // Each key in this theme uses the same id for its pressed and normal image, so
                // pressing a button does not change its picture.
                oval_id = R.drawable.xiantiao_start;
                oval_pressid = R.drawable.xiantiao_start;

                squareStyle2ResId = R.drawable.xiantiao_lr_circle;
                squareStyle2PressResId = R.drawable.xiantiao_lr_circle;

                l_id = R.drawable.xiantiao_l1;
                l_pressid  = R.drawable.xiantiao_l1;
                r_id = R.drawable.xiantiao_r1;
                r_pressid = R.drawable.xiantiao_r1;
                l1_id = R.drawable.xiantiao_l2r2;
                r1_id = R.drawable.xiantiao_l2r2;
                r1_pressid = R.drawable.xiantiao_l2r2;
                l1_pressid = R.drawable.xiantiao_l2r2;


                square1ResId = R.drawable.xiantiao_square;
                square1_pressid = R.drawable.xiantiao_square;
                circleAResId = circleBResId = circleCResId = circleXResId = circleYResId = circleZResId = square1ResId;
                circleApressResId = circleBpressResId = circleCpressResId = circleXpressResId = circleYpressResId = circleZpressResId = square1_pressid;
                menu_id = R.drawable.menu;

                arrowResId = R.drawable.arrow_black;
                break;
            case THEME_DUOCAI:
                mTextPaint.setColor(0xFFFFFFFF);
                rockerContorlResId = R.drawable.duocai_rockcenter;
                rockerBackgroudResId = R.drawable.duocai_rockbg;
                rockerDirectCenterResId = R.drawable.duocai_direct_center;
                rockerDirectUpResId = R.drawable.duocai_direct_up;
                rockerDirectDownResId = R.drawable.duocai_direct_down;
                rockerDirectLeftResId = R.drawable.duocai_direct_left;
                rockerDirectRightResId = R.drawable.duocai_direct_right;
                rockerDirectLTResId = R.drawable.duocai_direct_lt;
                rockerDirectRTResId = R.drawable.duocai_direct_rt;
                rockerDirectLDResId = R.drawable.duocai_direct_ld;
                rockerDirectRDResId = R.drawable.duocai_direct_rd;
                l_id = R.drawable.duocai_rectangle_l1;
                l_pressid = R.drawable.duocai_rectangle_l1_press;
                // Both L1 and R1 share one image here, while L and R have their own. The six
                // letter buttons each get a separate coloured image with its own pressed version.
                l1_id = R.drawable.duocai_l2r2;
                l1_pressid = R.drawable.duocai_l2r2_press;
                r_id = R.drawable.duocai_rectangle_r1;
                r_pressid = R.drawable.duocai_rectangle_r1_press;
                r1_id = R.drawable.duocai_l2r2;
                r1_pressid = R.drawable.duocai_l2r2_press;
                oval_id = R.drawable.duocai_start;
                oval_pressid = R.drawable.duocai_start_press;
                menu_id = R.drawable.menu;
                square1ResId = R.drawable.simple_square;
                square1_pressid = R.drawable.simple_square_press;


                circleAResId = R.drawable.duocai_chen;
                circleBResId = R.drawable.duocai_hong;
                circleCResId = R.drawable.duocai_fen;
                circleXResId = R.drawable.duocai_lan;
                circleYResId = R.drawable.duocai_lv;
                circleZResId = R.drawable.duocai_zi;
                circleApressResId = R.drawable.duocai_chen_press;
                circleBpressResId = R.drawable.duocai_hong_press;
                circleCpressResId = R.drawable.duocai_fen_press;
                circleXpressResId = R.drawable.duocai_lan_press;
                circleYpressResId = R.drawable.duocai_lv_press;
                circleZpressResId = R.drawable.duocai_zi_press;

                squareStyle2ResId = R.drawable.duocai_lr_circle;
                squareStyle2PressResId = R.drawable.duocai_lr_circle_press;

                arrowResId = R.drawable.arrow;

                break;
            case THEME_GOLD:
                mTextPaint.setColor(0xFFFFFFFF);
                rockerContorlResId = R.drawable.heijin_rockcenter;
                rockerBackgroudResId = R.drawable.heijin_rockbg;
                rockerDirectCenterResId = R.drawable.heijin_direct_center;
                rockerDirectUpResId = R.drawable.heijin_up;
                rockerDirectDownResId = R.drawable.heijin_down;
                rockerDirectLeftResId = R.drawable.heijin_left;
                rockerDirectRightResId = R.drawable.heijin_right;
                rockerDirectLTResId = R.drawable.heijin_lt;
                rockerDirectRTResId = R.drawable.heijin_rt;
                rockerDirectLDResId = R.drawable.heijin_ld;
                rockerDirectRDResId = R.drawable.heijin_rd;
                l_id = R.drawable.heijin_l1;
                l_pressid = R.drawable.heijin_l1_press;
                l1_id = R.drawable.heijin_l2r2;
                l1_pressid = R.drawable.heijin_l2r2_press;
                r_id =R.drawable.heijin_r1;
                r_pressid = R.drawable. heijin_r1_press;
                r1_id = R.drawable.heijin_l2r2;
                r1_pressid = R.drawable. heijin_l2r2_press;
                oval_id = R.drawable.heijin_start;
                oval_pressid = R.drawable.heijin_start_press;
                menu_id = R.drawable.menu;
                // The chained assignment gives both square styles, and through the two lines below
                // all six letter buttons, the same square images.
                squareStyle2ResId  =
                        square1ResId = R.drawable.heijin_square;
                squareStyle2PressResId =
                        square1_pressid = R.drawable.heijin_square_press;

                circleAResId = circleBResId = circleCResId = circleXResId = circleYResId = circleZResId = square1ResId;
                circleApressResId = circleBpressResId = circleCpressResId = circleXpressResId = circleYpressResId = circleZpressResId = square1_pressid;

                squareStyle2ResId = R.drawable.heijin_square;
                squareStyle2PressResId = R.drawable.heijin_square_press;

                arrowResId = R.drawable.arrow;

                break;
        }

        // Each slot's bitmap is rebuilt from its resource here, so drawing does no resource
        // lookups. Calling setTheme again replaces every field.
        mRockerControlBitmap= Utils.drawable2Bitmap(getResources().getDrawable(rockerContorlResId));
        mRockerBgBitmap=Utils.drawable2Bitmap(getResources().getDrawable(rockerBackgroudResId));
        mDirectCenterBitpmap=Utils.drawable2Bitmap(getResources().getDrawable(rockerDirectCenterResId));

        mDirectUpBitpmap=Utils.drawable2Bitmap(getResources().getDrawable(rockerDirectUpResId));
        mDirectDownBitpmap=Utils.drawable2Bitmap(getResources().getDrawable(rockerDirectDownResId));
        mDirectLeftBitpmap=Utils.drawable2Bitmap(getResources().getDrawable(rockerDirectLeftResId));
        mDirectRightBitpmap=Utils.drawable2Bitmap(getResources().getDrawable(rockerDirectRightResId));
        mDirectLTBitpmap=Utils.drawable2Bitmap(getResources().getDrawable(rockerDirectLTResId));
        mDirectRTBitpmap= Utils.drawable2Bitmap(getResources().getDrawable(rockerDirectRTResId));
        mDirectLDBitpmap=Utils.drawable2Bitmap(getResources().getDrawable(rockerDirectLDResId));
        mDirectRDBitpmap=Utils.drawable2Bitmap(getResources().getDrawable(rockerDirectRDResId));

        mLBitmap=Utils.drawable2Bitmap(getResources().getDrawable(l_id));
        mLPressBitmap=Utils.drawable2Bitmap(getResources().getDrawable(l_pressid));
        mL1Bitmap=Utils.drawable2Bitmap(getResources().getDrawable(l1_id));
        mL1PressBitmap=Utils.drawable2Bitmap(getResources().getDrawable(l1_pressid));
        mRBitmap=Utils.drawable2Bitmap(getResources().getDrawable(r_id));
        mRPressBitmap=Utils.drawable2Bitmap(getResources().getDrawable(r_pressid));
        mR1Bitmap=Utils.drawable2Bitmap(getResources().getDrawable(r1_id));
        mR1PressBitmap=Utils.drawable2Bitmap(getResources().getDrawable(r1_pressid));

        mOvalBitmap=Utils.drawable2Bitmap(getResources().getDrawable(oval_id));
        mOvalPressBitmap=Utils.drawable2Bitmap(getResources().getDrawable(oval_pressid));


        mMenuBitmap=Utils.drawable2Bitmap(getResources().getDrawable(menu_id));

        mSqureStyle1Bitmap=Utils.drawable2Bitmap(getResources().getDrawable(square1ResId));
        mSqureStyle1PressBitmap=Utils.drawable2Bitmap(getResources().getDrawable(square1_pressid));

        mCircleABitmap=Utils.drawable2Bitmap(getResources().getDrawable(circleAResId));
        mCircleBBitmap=Utils.drawable2Bitmap(getResources().getDrawable(circleBResId));
        mCircleCBitmap=Utils.drawable2Bitmap(getResources().getDrawable(circleCResId));
        mCircleXBitmap=Utils.drawable2Bitmap(getResources().getDrawable(circleXResId));
        mCircleYBitmap=Utils.drawable2Bitmap(getResources().getDrawable(circleYResId));
        mCircleZBitmap=Utils.drawable2Bitmap(getResources().getDrawable(circleZResId));

        mCircleAPressBitmap=Utils.drawable2Bitmap(getResources().getDrawable(circleApressResId));
        mCircleBPressBitmap=Utils.drawable2Bitmap(getResources().getDrawable(circleBpressResId));
        mCircleCPressBitmap=Utils.drawable2Bitmap(getResources().getDrawable(circleCpressResId));
        mCircleXPressBitmap=Utils.drawable2Bitmap(getResources().getDrawable(circleXpressResId));
        mCircleYPressBitmap=Utils.drawable2Bitmap(getResources().getDrawable(circleYpressResId));
        mCircleZPressBitmap=Utils.drawable2Bitmap(getResources().getDrawable(circleZpressResId));

        mSqureStyle2Bitmap=Utils.drawable2Bitmap(getResources().getDrawable(squareStyle2ResId));
        mSqureStyle2PressBitmap=Utils.drawable2Bitmap(getResources().getDrawable(squareStyle2PressResId));
        mArrowBitmap=Utils.drawable2Bitmap(getResources().getDrawable(arrowResId));
        // postInvalidate, rather than invalidate, lets a theme change be requested from any
        // thread.
        postInvalidate();
    }

    /**
     * Clears base buttons only. mTouchHashMap is left as it is, so a press still in progress is
     * released only by the next up or cancel event.
     */
    public void clearAllView() {
      mButtonDatas.clear();
        postInvalidate();
    }

    /**
     * Clears the live extra list in place. The list object itself is kept, so references obtained
     * earlier from getExtraDatas see it empty.
     */
    public void clearExraAllView() {
        getExtraDatas().clear();
        postInvalidate();
    }

    /**
     * Base buttons all take the new flag. For extras, only the layout of the current orientation
     * is updated, so the other layout keeps whatever edit flag it had.
     */
    public void setEditMode(boolean isEdit){
        mIsEditMode=isEdit;
        for(ButtonData buttonData:mButtonDatas){
            buttonData.setEditMode(isEdit);
        }
        for(ZsData buttonData:getExtraDatas()){
            if(mCurrentOritation==RetroActivityCommon.FRONTEND_ORIENTATION_90){
                buttonData.vData.setEditMode(isEdit);
            }else {
                buttonData.hData.setEditMode(isEdit);
            }
        }
        postInvalidate();
    }


    //******************************事件处理****************************//
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 获取到手指处于哪个地址，下标从0开始
        int actionmask = event.getActionMasked();
        // x and y belong to the pointer that caused this action. For a move event the action index
        // is 0, and the move branch reads each tracked pointer's position itself instead.
        int index = event.getActionIndex();
        int pointerId = event.getPointerId(index);
        // Looking up the id of the pointer at index gives that same index back, so id equals index
        // here.
        int id = event.findPointerIndex(pointerId);
        int x = (int) event.getX(id);
        int y = (int) event.getY(id);
        int ptCount = event.getPointerCount();
        switch (actionmask) {
            // 手指触屏
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Hidden buttons take no touch outside edit mode, as onDraw shows none.
                if (!mIsShowButton&&!mIsEditMode) {
                    break;
                }
                // 遍历多有的按键，找到当前点击到哪个按键
                for (int i = 0, count = mButtonDatas.size(); i < count; i++) {
                    // 如果找到了对应的按键，则直接跳出，不再往下判断
                    if (doActionDown(mButtonDatas.get(i), x, y, pointerId)) {
                        // Returning here stops the search. doActionDown returns true only when
                        // this pointer already held this very button.
                        return true;
                    }
                }

                // Extra buttons are tested only after all base buttons, using the layout for the
                // current orientation. A closed extra button (isOpen false) is skipped, as in onDraw.
                ArrayList<ZsData> zsDatas= getExtraDatas();

                for (int i = 0, count = zsDatas.size(); i < count; i++) {
                    // 如果找到了对应的按键，则直接跳出，不再往下判断
                    if (zsDatas.get(i).isOpen&&doActionDown(getButtonData(zsDatas.get(i)), x,y, pointerId)) {
                        return true;
                    }
                }

                break;
            // 手指滑动
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_HOVER_MOVE: {
                // Every tracked pointer gets its current position, even after it has slid outside
                // its button's box. The button decides what the move means, and the pointer keeps
                // that button until it lifts.
                Set<Integer> set = mTouchHashMap.keySet();
                // 需要判断手指是否还在原来的按键上，我们单独处理手指没有离开屏幕，还在滑动的情况
                for (Integer key : set) {
                    int keyId = key;
                    int keyIndex = event.findPointerIndex(key);
                    MultiTouchLisenter lis = mTouchHashMap.get(keyId);
                    if (lis != null) {
                        lis.onKeyMove(mContext, keyId, (int) event.getX(keyIndex), (int) event.getY(keyIndex));
                    }
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP: {
                // A secondary finger lifting releases only the button that finger held, so other
                // fingers keep their presses.
                if (actionmask == MotionEvent.ACTION_POINTER_UP) {
                    // 多点触控，这里实际上就是更新当前的hashmap即可
                    if (mTouchHashMap.containsKey(pointerId)) {
                        MultiTouchLisenter lis = mTouchHashMap.get(pointerId);
                        lis.onKeyUp(mContext, pointerId, x, y);
                        mTouchHashMap.remove(pointerId);
                    }
                } else {
                    // 单点触控，如果需要考虑在移动一半发生的抬起事件，则需要需要处理当前的hashmap
                    Collection<ButtonData> col =mTouchHashMap.values();

                    // On the final ACTION_UP, or when the gesture is cancelled, every button still
                    // held is released with this last pointer's id and position, whichever finger
                    // first pressed it. The map is then emptied so no press survives into the next
                    // gesture.
                    for (MultiTouchLisenter button : col) {
                        button.onKeyUp(mContext, pointerId, x, y);
                    }

                    mTouchHashMap.clear();
                }
            }
            break;
        }

        // Returning true for every event, including ACTION_DOWN, keeps this view receiving the
        // rest of each gesture even when no button was hit.
        return true;
    }

    /**
     * Maps a pointer id to the button it currently presses, with at most one button per pointer.
     * Moves and releases are routed through this map.
     */
    HashMap<Integer, ButtonData> mTouchHashMap = new HashMap<Integer, ButtonData>();

    /**
     * Hit-tests one button for one pointer. On a hit it releases any other button the pointer
     * held, records the new pairing, sends onKeyDown, and marks the button checked if the pointer
     * id is 0. On a miss by pointer 0 it unchecks the button.
     */
    boolean doActionDown(ButtonData data,int x,int y,int pointerId){
        // Hit box: centre plus or minus getWRadius(true) and getHRadius(true). This is the same
        // box the edit frame is drawn around. Example: centre (300,200) with radii 50 and 40 gives
        // (250,160)-(350,240).
        Rect rect = new Rect(data.centerPoint.x - data.getWRadius(true), data.centerPoint.y - data.getHRadius(true), data.centerPoint.x+data.getWRadius(true), data.centerPoint.y + data.getHRadius(true));
        if (rect.contains(x, y)) {
        // The same pointer landing on a different button releases the old one at the new position
        // before switching, so one pointer never holds two buttons.
        if (mTouchHashMap.containsKey(pointerId)) {
                MultiTouchLisenter lis = mTouchHashMap.get(pointerId);
                if (lis == data) {
                    return true;
                    }
                    lis.onKeyUp(mContext, pointerId, x, y);
                }
                mTouchHashMap.put(pointerId, data);
                data.onKeyDown(mContext, pointerId, x, y);
    // Only pointer id 0 changes the checked state. Since a miss by pointer 0 unchecks, tapping one
    // button also unchecks every button tested before it, and those after it unless the search
    // returns early.
    if(pointerId==0) {
        data.setChecked(true);
    }
            } else {
    if(pointerId==0) {
        data.setChecked(false);
    }
            }
            // After a new press this returns false, so the caller's loop keeps going. A later
            // overlapping button hit by the same pointer then releases this one and takes the
            // pointer, so the last overlapping button in list order ends up pressed.
            return false;
        }




    /*****************************************
     * 画面绘制部分
     ******************************************/

    public void setYaoGanMode(boolean yaogan) {
        for (ButtonData data : mButtonDatas) {
            // type 2 is the direction pad, type 1 the joystick
            if (yaogan&&data.buttonType==ButtonData.BUTTON_TYPE_DIRECT) {
                data.buttonType=ButtonData.BUTTON_TYPE_ROCKER;
                // rockPosition now refers to the same object as centerPoint, not a copy, so the
                // knob starts at the stick centre.
                data.rockPosition=data.centerPoint;
                break;
            } else if(!yaogan&&data.buttonType==ButtonData.BUTTON_TYPE_ROCKER){
                data.buttonType=ButtonData.BUTTON_TYPE_DIRECT;
                break;
            }
        }
        postInvalidate();
    }


    /**
     * Chooses the images by buttonType and press state, scales them into the button's box, draws
     * the label where the type has one, and adds the edit frame last so it sits on top. mPaint and
     * mTextPaint are shared by all buttons, so each branch sets their alpha first.
     */
    void drawButtonData(Canvas canvas,ButtonData buttonData) {
        // joystick
        if (buttonData.buttonType == ButtonData.BUTTON_TYPE_ROCKER) {
            // The joystick background is stretched over the whole button box. The knob bitmap is
            // then drawn in a square of side 2 × rockRadius centred on rockPosition, so it follows
            // the stick while the base stays put.
            int imageWidth=mRockerBgBitmap.getWidth();
            int imageHeight=mRockerBgBitmap.getHeight();
            mPaint.setAlpha(buttonData.getAlpha());
            mTextPaint.setAlpha(buttonData.getAlpha());

            Rect imageRect=new Rect(0,0,imageWidth,imageHeight);
            Rect targetRect = new Rect(buttonData.centerPoint.x - buttonData.getWRadius(false), buttonData.centerPoint.y - buttonData.getHRadius(false),
                    buttonData.centerPoint.x+ buttonData.getWRadius(false), buttonData.centerPoint.y + buttonData.getHRadius(false));
            canvas.drawBitmap(mRockerBgBitmap,imageRect,targetRect,mPaint);

            int controlImageWidth=mRockerControlBitmap.getWidth();
            int controlImageHeight=mRockerControlBitmap.getHeight();

            Rect imageRectControl=new Rect(0,0,controlImageWidth,controlImageHeight);
            Rect targetRectControl = new Rect(buttonData.rockPosition.x - buttonData.rockRadius, buttonData.rockPosition.y - buttonData.rockRadius,
                    buttonData.rockPosition.x + buttonData.rockRadius, buttonData.rockPosition.y + buttonData.rockRadius);
            canvas.drawBitmap(mRockerControlBitmap,imageRectControl,targetRectControl,mPaint);
        // direction pad
        } else if (buttonData.buttonType == ButtonData.BUTTON_TYPE_DIRECT) {
            mPaint.setAlpha(buttonData.getAlpha());
            mTextPaint.setAlpha(buttonData.getAlpha());

            // Starts from the centre image, so a tempDirection outside the nine listed values
            // still draws the idle pad.
            Bitmap bitmap=mDirectCenterBitpmap;
            if(buttonData.tempDirection == ButtonData.Direction.DIRECTION_CENTER){
                bitmap=mDirectCenterBitpmap;
            }else if(buttonData.tempDirection== ButtonData.Direction.DIRECTION_LEFT){
                bitmap=mDirectLeftBitpmap;

            }else if(buttonData.tempDirection== ButtonData.Direction.DIRECTION_RIGHT){
                bitmap=mDirectRightBitpmap;
            }else if(buttonData.tempDirection== ButtonData.Direction.DIRECTION_UP){
                bitmap=mDirectUpBitpmap;
            }else if(buttonData.tempDirection== ButtonData.Direction.DIRECTION_DOWN){
                bitmap=mDirectDownBitpmap;
            }else if(buttonData.tempDirection== ButtonData.Direction.DIRECTION_UP_LEFT){
                bitmap=mDirectLTBitpmap;
            }else if(buttonData.tempDirection== ButtonData.Direction.DIRECTION_UP_RIGHT){
                bitmap=mDirectRTBitpmap;
            }else if(buttonData.tempDirection== ButtonData.Direction.DIRECTION_DOWN_LEFT){
                bitmap=mDirectLDBitpmap;
            }else if(buttonData.tempDirection== ButtonData.Direction.DIRECTION_DOWN_RIGHT){
                bitmap=mDirectRDBitpmap;
            }


            int imageWidth=bitmap.getWidth();
            int imageHeight=bitmap.getHeight();
            Rect imageRect=new Rect(0,0,imageWidth,imageHeight);
            Rect targetRect = new Rect(buttonData.centerPoint.x - buttonData.getWRadius(false), buttonData.centerPoint.y - buttonData.getHRadius(false),
                    buttonData.centerPoint.x + buttonData.getWRadius(false), buttonData.centerPoint.y + buttonData.getHRadius(false));
            canvas.drawBitmap(bitmap,imageRect,targetRect,mPaint);
        // four separate square keys laid out as a cross
        } else if (buttonData.buttonType == ButtonData.BUTTON_TYPE_DIRECT_FOUR) {
            mPaint.setAlpha(buttonData.getAlpha());
            mTextPaint.setAlpha(buttonData.getAlpha());
            // Splits the width into a cross of four square keys. Example: getWRadius(false) = 90
            // gives spacling = 90*2/3/2 = 30 and radi = 60. Each key is then a square of side 60,
            // and the left key spans x from cx-90 to cx-30 and y from cy-30 to cy+30, so the whole
            // cross covers cx±90.
            int spacling= buttonData.getWRadius(false)*2/3/2;
            int radi= spacling*2;
            Bitmap leftBitmap;
            Bitmap rightBitmap;
            Bitmap upBitmap;
            Bitmap downBitmap;
            // A diagonal direction shows both of its keys pressed, for example up-left presses the
            // left and up keys. Any value not listed shows all four keys unpressed.
            if(buttonData.tempDirection==ButtonData.Direction.DIRECTION_CENTER){

                upBitmap=downBitmap=leftBitmap= rightBitmap=mSqureStyle2Bitmap;
            }else if(buttonData.tempDirection== ButtonData.Direction.DIRECTION_LEFT){
                leftBitmap=mSqureStyle2PressBitmap;
                upBitmap=downBitmap=rightBitmap=mSqureStyle2Bitmap;

            }else if(buttonData.tempDirection== ButtonData.Direction.DIRECTION_RIGHT){
                rightBitmap=mSqureStyle2PressBitmap;
                upBitmap=downBitmap=leftBitmap=mSqureStyle2Bitmap;
            }else if(buttonData.tempDirection== ButtonData.Direction.DIRECTION_UP){
                upBitmap=mSqureStyle2PressBitmap;
                rightBitmap=downBitmap=leftBitmap=mSqureStyle2Bitmap;
            }else if(buttonData.tempDirection== ButtonData.Direction.DIRECTION_DOWN){
                downBitmap=mSqureStyle2PressBitmap;
                rightBitmap=upBitmap=leftBitmap=mSqureStyle2Bitmap;
            }else if(buttonData.tempDirection== ButtonData.Direction.DIRECTION_UP_LEFT){
                leftBitmap=upBitmap=mSqureStyle2PressBitmap;
                rightBitmap=downBitmap=mSqureStyle2Bitmap;

            }else if(buttonData.tempDirection== ButtonData.Direction.DIRECTION_UP_RIGHT){
                rightBitmap=upBitmap=mSqureStyle2PressBitmap;
                leftBitmap=downBitmap=mSqureStyle2Bitmap;
            }else if(buttonData.tempDirection== ButtonData.Direction.DIRECTION_DOWN_LEFT){
                leftBitmap=downBitmap=mSqureStyle2PressBitmap;
                rightBitmap=upBitmap=mSqureStyle2Bitmap;
            }else if(buttonData.tempDirection== ButtonData.Direction.DIRECTION_DOWN_RIGHT){
                rightBitmap=downBitmap=mSqureStyle2PressBitmap;
                leftBitmap=upBitmap=mSqureStyle2Bitmap;
            }else{

                leftBitmap=rightBitmap=upBitmap=downBitmap=mSqureStyle2Bitmap;
            }
            // The source rectangle is taken from leftBitmap's size and reused for all four keys.
            int imageWidth=leftBitmap.getWidth();
            int imageHeight=leftBitmap.getHeight();
            int arrowImageWidth=mArrowBitmap.getWidth();
            int arrowImageHeight=mArrowBitmap.getHeight();
            // Sizes the arrow from the key side. With radi = 60: arrowHalfHight = 60/3/2 = 10,
            // arrowMaxWidth = 20·sin(60°) ≈ 17.32, arrowZeroDotX = -(int)11.55 = -11 and
            // arrowMaxDotX = (int)5.77 = 5. That gives a 16×20 box placed 11 pixels left and 5
            // pixels right of the key centre.
            int arrowHalfHight=radi/3/2;
            double arrowMaxWidth= arrowHalfHight*2*Math.sin(Math.PI/3.0);
            int arrowZeroDotX= -(int) (2.0*arrowMaxWidth/3.0);
            int arrowMaxDotX=(int) (1.0*arrowMaxWidth/3.0);

            Rect leftImageRect=new Rect(0,0,imageWidth,imageHeight);
            Rect leftTargetRect = new Rect(buttonData.centerPoint.x - radi- spacling, buttonData.centerPoint.y - spacling,
                    buttonData.centerPoint.x  - spacling, buttonData.centerPoint.y + spacling);
            canvas.drawBitmap(leftBitmap,leftImageRect,leftTargetRect,mPaint);

            Rect leftArrowImageRect=new Rect(0,0,arrowImageWidth,arrowImageHeight);
            Rect leftArrowTargetRect = new Rect(leftTargetRect.centerX() + arrowZeroDotX, leftTargetRect.centerY() - arrowHalfHight,
                    leftTargetRect.centerX() + arrowMaxDotX, leftTargetRect.centerY() + arrowHalfHight);
            canvas.drawBitmap(mArrowBitmap,leftArrowImageRect,leftArrowTargetRect,mPaint);
            Rect upImageRect=new Rect(0,0,imageWidth,imageHeight);
            Rect upTargetRect = new Rect(buttonData.centerPoint.x- spacling, buttonData.centerPoint.y  -radi-spacling,
                    buttonData.centerPoint.x + spacling, buttonData.centerPoint.y-spacling);
            canvas.drawBitmap(upBitmap,upImageRect,upTargetRect,mPaint);

            // The left arrow is drawn unrotated. The up, right and down arrows reuse the same
            // image turned 90, 180 and 270 degrees clockwise about their key's centre. Each
            // save/restore pair keeps the rotation from reaching later drawing.
            canvas.save();
            canvas.rotate(90,upTargetRect.centerX(), upTargetRect.centerY());

            Rect upArrowImageRect=new Rect(0,0,arrowImageWidth,arrowImageHeight);
            Rect upArrowTargetRect = new Rect(upTargetRect.centerX() + arrowZeroDotX, upTargetRect.centerY() - arrowHalfHight,
                    upTargetRect.centerX() + arrowMaxDotX, upTargetRect.centerY() + arrowHalfHight);
            canvas.drawBitmap(mArrowBitmap,upArrowImageRect,upArrowTargetRect,mPaint);
            canvas.restore();


            Rect rightImageRect=new Rect(0,0,imageWidth,imageHeight);
            Rect rightTargetRect = new Rect(buttonData.centerPoint.x + spacling, buttonData.centerPoint.y - spacling,
                    buttonData.centerPoint.x + radi+spacling, buttonData.centerPoint.y +spacling);
            canvas.drawBitmap(rightBitmap,rightImageRect,rightTargetRect,mPaint);

            canvas.save();
            canvas.rotate(180,rightTargetRect.centerX(), rightTargetRect.centerY());
            Rect rightArrowImageRect=new Rect(0,0,arrowImageWidth,arrowImageHeight);
            Rect rightArrowTargetRect = new Rect(rightTargetRect.centerX() + arrowZeroDotX, rightTargetRect.centerY() - arrowHalfHight,
                    rightTargetRect.centerX() + arrowMaxDotX, rightTargetRect.centerY() + arrowHalfHight);
            canvas.drawBitmap(mArrowBitmap,rightArrowImageRect,rightArrowTargetRect,mPaint);
            canvas.restore();


            Rect downImageRect=new Rect(0,0,imageWidth,imageHeight);
            Rect downTargetRect = new Rect(buttonData.centerPoint.x - spacling, buttonData.centerPoint.y + spacling,
                    buttonData.centerPoint.x+spacling, buttonData.centerPoint.y + radi+spacling);
            canvas.drawBitmap(downBitmap,downImageRect,downTargetRect,mPaint);

            canvas.save();
            canvas.rotate(270,downTargetRect.centerX(), downTargetRect.centerY());
            Rect downArrowImageRect=new Rect(0,0,arrowImageWidth,arrowImageHeight);
            Rect downArrowTargetRect = new Rect(downTargetRect.centerX() + arrowZeroDotX, downTargetRect.centerY() - arrowHalfHight,
                    downTargetRect.centerX() + arrowMaxDotX, downTargetRect.centerY() + arrowHalfHight);
            canvas.drawBitmap(mArrowBitmap,downArrowImageRect,downArrowTargetRect,mPaint);
            canvas.restore();
        // oval button
        } else if (buttonData.buttonType == ButtonData.BUTTON_TYPE_OVAL) {
            mPaint.setAlpha(buttonData.getAlpha());
            mTextPaint.setAlpha(buttonData.getAlpha());
            // The pressed image is shown while the button reports isOnKeyDown.
            Bitmap currentBitmap=buttonData.isOnKeyDown()?mOvalPressBitmap:mOvalBitmap;


            int imageWidth=currentBitmap.getWidth();
            int imageHeight=currentBitmap.getHeight();
            Rect imageRect=new Rect(0,0,imageWidth,imageHeight);
            // Keeps the image's aspect ratio: the width is the full box width and the height
            // follows from it. Example: a 200×100 image with getWRadius(false) = 60 gives
            // targetWidth 120 and height 60, so the image spans centre y ± 30.
            double imageRatio=(imageWidth*1.0/imageHeight);
            double targetWidth=buttonData.getWRadius(false)*2;
            double targetHeight=targetWidth/imageRatio;
            int intHeight=(int)targetHeight;
            Rect targetRect = new Rect(buttonData.centerPoint.x - buttonData.getWRadius(false),buttonData.centerPoint.y-intHeight/2,
                    buttonData.centerPoint.x + buttonData.getWRadius(false), buttonData.centerPoint.y + intHeight/2);
            canvas.drawBitmap(currentBitmap,imageRect,targetRect,mPaint);
            // The label's text size comes from the drawn image height, converted by
            // DipPxUtils.px2sp, so bigger buttons get bigger text.
            mTextPaint.setTextSize(DipPxUtils.px2sp(mContext,intHeight));
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
            // Moves the baseline so that the font's top-to-bottom box is centred on the image.
            // Example: top = -30 and bottom = 8 give a total of 38 and offY = 19 - 8 = 11, so the
            // baseline sits 11 pixels below the centre.
            float offY = (fontTotalHeight / 2) - fontMetrics.bottom;
            float newY = targetRect.centerY() + offY;
            float measureWidth= mTextPaint.measureText(buttonData.text);
            String text=buttonData.text;
            // Labels wider than half the button width (getWRadius) are cut to the number of
            // leading characters that breakText says fit within that width.
            if(measureWidth>buttonData.getWRadius(false)){
                int streamNum=   mTextPaint.breakText(buttonData.text,0,buttonData.text.length(),true,buttonData.getWRadius(false),null);
                text=buttonData.text.substring(0,streamNum);
            }
            drawText(canvas,
                    text,buttonData.centerPoint.x, newY, buttonData.action);
        // shoulder (L/R) button
        } else if (buttonData.buttonType == ButtonData.BUTTON_TYPE_RECTANGLE) {
            mPaint.setAlpha(buttonData.getAlpha());
            mTextPaint.setAlpha(buttonData.getAlpha());
            // Picks the shoulder image from the label text. See getLRBitmap for the fallback.
            Bitmap currentBitmap=getLRBitmap(buttonData.text,buttonData.isOnKeyDown());

            int imageWidth=currentBitmap.getWidth();
            int imageHeight=currentBitmap.getHeight();
            Rect imageRect=new Rect(0,0,imageWidth,imageHeight);
            double imageRatio=(imageWidth*1.0/imageHeight);
            double targetWidth=buttonData.getWRadius(false)*2;
            double targetHeight=targetWidth/imageRatio;
            int intHeight=(int)targetHeight;
            Rect targetRect = new Rect(buttonData.centerPoint.x - buttonData.getWRadius(false),buttonData.centerPoint.y-intHeight/2,
                    buttonData.centerPoint.x + buttonData.getWRadius(false), buttonData.centerPoint.y + intHeight/2);
            canvas.drawBitmap(currentBitmap,imageRect,targetRect,mPaint);
            mTextPaint.setTextSize(DipPxUtils.px2sp(mContext,intHeight));
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
            float offY = (fontTotalHeight / 2) - fontMetrics.bottom;
            float newY = targetRect.centerY() + offY;
            float measureWidth= mTextPaint.measureText(buttonData.text);
            String text=buttonData.text;
            if(measureWidth>buttonData.getWRadius(false)){
                int streamNum=   mTextPaint.breakText(buttonData.text,0,buttonData.text.length(),true,buttonData.getWRadius(false),null);
                text=buttonData.text.substring(0,streamNum);
            }
            drawText(canvas,
                    text, buttonData.centerPoint.x, newY, buttonData.action);
        // normal button
        } else if (buttonData.buttonType == ButtonData.BUTTON_TYPE_NORMAL) {
            mPaint.setAlpha(buttonData.getAlpha());
            mTextPaint.setAlpha(buttonData.getAlpha());
            Bitmap currentBitmap=null;
            // style 1 is round, style 2 is square
            if(buttonData.buttonStyle==ButtonData.SQUARE_STYLE_1){

                // Style 1 picks the image from the label letter through getCircleBitmap. Style 2
                // uses the single square image, pressed or not.
                currentBitmap=getCircleBitmap(buttonData.text,buttonData.isOnKeyDown());

            }else if(buttonData.buttonStyle==ButtonData.SQUARE_STYLE_2){
                if(buttonData.isOnKeyDown()){
                    currentBitmap=mSqureStyle2PressBitmap;
                }else{
                    currentBitmap=mSqureStyle2Bitmap;
                }
            }
            // Only the two styles above set a bitmap, so a normal button must carry SQUARE_STYLE_1
            // or SQUARE_STYLE_2 by the time it is drawn.
            int imageWidth=currentBitmap.getWidth();
            int imageHeight=currentBitmap.getHeight();
            Rect imageRect=new Rect(0,0,imageWidth,imageHeight);
            double imageRatio=(imageWidth*1.0/imageHeight);
            double targetWidth=buttonData.getWRadius(false)*2;
            // Unlike the oval and shoulder buttons, the image is stretched to fill the full width
            // and height of the box, without keeping its ratio.
            Rect targetRect = new Rect(buttonData.centerPoint.x - buttonData.getWRadius(false),buttonData.centerPoint.y-buttonData.getHRadius(false),
                    buttonData.centerPoint.x + buttonData.getWRadius(false), buttonData.centerPoint.y + buttonData.getHRadius(false));
            canvas.drawBitmap(currentBitmap,imageRect,targetRect,mPaint);
            // The text size uses the height the image would have at full width and its own ratio,
            // not the box height, so a stretched box does not change the label size.
            mTextPaint.setTextSize(DipPxUtils.px2sp(mContext,(int)(targetWidth/imageRatio)));
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
            float offY = (fontTotalHeight / 2) - fontMetrics.bottom;
            float newY = targetRect.centerY() + offY;
            drawText(canvas,
                    buttonData.text, buttonData.centerPoint.x, newY, buttonData.action);
// In edit mode, a turbo button gets a translucent rounded box over it with a turbo label at the
// same baseline as the button text.
if(buttonData.isTurbo&&buttonData.isEditMode()) {
    mTurboTextPaint.setTextSize(DipPxUtils.px2sp(mContext,(int)(targetWidth/imageRatio)));
    mTurboTextBorderPaint.setTextSize(DipPxUtils.px2sp(mContext,(int)(targetWidth/imageRatio)));

    float lefttopx = buttonData.centerPoint.x - buttonData.getWRadius(false);
    float lefttopy = buttonData.centerPoint.y - buttonData.getHRadius(false);
    float lefttopx1 = buttonData.centerPoint.x + buttonData.getWRadius(false);
    float lefttopy1 = buttonData.centerPoint.y + buttonData.getHRadius(false);
    canvas.drawRoundRect(new RectF(lefttopx, lefttopy, lefttopx1, lefttopy1), 20, 20, mTurboPaint);
    // The outlined pass is drawn first and the filled pass on top, which leaves a white border
    // around black text.
    canvas.drawText("连发", buttonData.centerPoint.x, newY, mTurboTextBorderPaint);
    canvas.drawText("连发", buttonData.centerPoint.x, newY, mTurboTextPaint);
}
        // menu button
        } else  if (buttonData.buttonType == ButtonData.BUTTON_TYPE_MENU) {
            mPaint.setAlpha(buttonData.getAlpha());
            mTextPaint.setAlpha(buttonData.getAlpha());
            Bitmap currentBitmap=mMenuBitmap;
            int imageWidth=currentBitmap.getWidth();
            int imageHeight=currentBitmap.getHeight();
            Rect imageRect=new Rect(0,0,imageWidth,imageHeight);
            double imageRatio=(imageWidth*1.0/imageHeight);
            double targetWidth=buttonData.getWRadius(false)*2;
            double targetHeight=targetWidth/imageRatio;
            int intHeight=(int)targetHeight;
            // The menu image keeps its aspect ratio and is bottom-aligned to centre y +
            // getHRadius(false), so any spare height is left above it.
            Rect targetRect = new Rect(buttonData.centerPoint.x - buttonData.getWRadius(false),buttonData.centerPoint.y+buttonData.getHRadius(false)-intHeight,
                    buttonData.centerPoint.x + buttonData.getWRadius(false), buttonData.centerPoint.y + buttonData.getHRadius(false));
            canvas.drawBitmap(currentBitmap,imageRect,targetRect,mPaint);

        }

        if(buttonData.isEditMode()){
            // The frame sits 5 pixels outside the hit box from doActionDown, so it outlines
            // exactly the area that takes touches.
            Rect screenSizeChangeCheckRect = new Rect(buttonData.centerPoint.x  - buttonData.getWRadius(true) - 5, buttonData.centerPoint.y - buttonData.getHRadius(true) - 5,
                    buttonData.centerPoint.x  + buttonData.getWRadius(true) + 5,buttonData.centerPoint.y + buttonData.getHRadius(true) + 5);

            if(buttonData.isChecked()){
                mCheckedNp.draw(canvas,screenSizeChangeCheckRect);
            }else{
                mUncheckNp.draw(canvas,screenSizeChangeCheckRect);
            }

        }
    }

    /**
     * Draws with the shared mTextPaint, whose size and alpha the caller has just set. The action
     * argument is not used here.
     */
    void drawText(Canvas canvas,String text,int centerX,float centerY,int action){
        canvas.drawText(text, centerX,centerY, mTextPaint);
    }




    /**
     * Hiding affects both drawing and touch handling, and edit mode overrides it in both.
     */
    public void setButtonVisiable(boolean isShow) {
        mIsShowButton=isShow;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mIsShowButton&&!mIsEditMode) {
            return;
        }
        for(ButtonData buttonData:mButtonDatas){
            drawButtonData(canvas,buttonData);
        }

        // Extras are drawn after base buttons, so they appear on top of them. The closed ones are
        // skipped here, just as onTouchEvent skips them.
        for(ZsData zsData:getExtraDatas()){
            if(zsData.isOpen){
                drawButtonData(canvas,getButtonData(zsData));
            }
        }
    }


    /**
     * Case-insensitive match on "L", "R", "L1" and "R1". Any other label, for example "R2", falls
     * back to the L1 images set above.
     */
    Bitmap getLRBitmap(String lr,boolean isPress){
       Bitmap bp= isPress? mL1PressBitmap:mL1Bitmap;
        String text=lr.toUpperCase();
        if(text.equals("L")){
            bp= isPress?mLPressBitmap:mLBitmap;
        }else   if(text.equals("R")){
            bp= isPress?mRPressBitmap:mRBitmap;
        }else   if(text.equals("L1")){
            bp= isPress?mL1PressBitmap:mL1Bitmap;
        }else   if(text.equals("R1")){
            bp= isPress?mR1PressBitmap:mR1Bitmap;
        }
        return bp;
    }

    Bitmap getCircleBitmap(String text,boolean isPress){
        // Case-insensitive match on the six letters. The symbols ○, △ and □ reuse the A, B and C
        // images, and any other label falls back to the A images.
        Bitmap bp= isPress? mCircleAPressBitmap:mCircleABitmap;
        text=text.toUpperCase();
        if("A".equals(text)){
            bp= isPress?mCircleAPressBitmap:mCircleABitmap;
        }else   if("B".equals(text)){
            bp= isPress?mCircleBPressBitmap:mCircleBBitmap;
        }else   if("C".equals(text)){
            bp= isPress?mCircleCPressBitmap:mCircleCBitmap;
        }else   if("X".equals(text)){
            bp= isPress?mCircleXPressBitmap:mCircleXBitmap;
        }else   if("Y".equals(text)){
            bp= isPress?mCircleYPressBitmap:mCircleYBitmap;
        }else   if("Z".equals(text)){
            bp= isPress?mCircleZPressBitmap:mCircleZBitmap;
        }else   if("○".equals(text)){
            bp= isPress?mCircleAPressBitmap:mCircleABitmap;
        }else   if("△".equals(text)){
            bp= isPress?mCircleBPressBitmap:mCircleBBitmap;
        }else   if("□".equals(text)){
            bp= isPress?mCircleCPressBitmap:mCircleCBitmap;
        }
        return bp;
    }

    /**
     * Callback from a ButtonData after its state changes. postInvalidate can be called from
     * outside the UI thread.
     */
    @Override
    public void xPostInvalidate() {
        postInvalidate();
    }

}
