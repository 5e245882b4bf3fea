/*
 * Shows a draggable floating button in the activity's window manager that expands into a
 * horizontal row plus a vertical column of items on the side where it rests. The Builder gathers
 * bitmaps, item lists, listeners and a storage key, and each of its show methods constructs a
 * menu, which reads the stored position, creates the collapsed logo and adds it at once. Touches
 * on the logo drive the down, move and up handlers. A short tap swaps the logo window for an
 * expanded layout built from the current item lists. A drag moves the window, and on release a
 * ValueAnimator slides it to the nearer edge and saves the side and height. Item clicks update the
 * shown speed, sound and DanMu state and report index, title and value to OnMenuClickListener.
 */
package com.garletia.browser.retroactivity.floatmenu;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garletia.R;
import com.garletia.browser.retroactivity.utils.DipPxUtils;
import com.garletia.browser.retroactivity.utils.LogUtil;
import com.garletia.browser.retroactivity.utils.MKUtils;
import com.garletia.browser.retroactivity.widget.StrokeTextView;

import java.util.ArrayList;
import java.util.List;

public class FloatLogoMenu {

    /**
     * Collects settings for one menu; each setter returns the same builder, and each show method
     * constructs a new FloatLogoMenu that adds its window immediately, so calling show twice
     * produces two floating logos.
     */
    public static final class Builder {
        /**
         * 是否绘制圆形背景
         */
        private boolean mCircleMenuBg;
        /**
         * logo资源
         */
        private Bitmap mLogoRes;

        /**
         * Bitmap drawn in the logo circle when the menu is expanded on the left side.
         */
        private Bitmap mLogoLeftRes;

        /**
         * Bitmap used for the collapsed floating logo and for the logo circle in the right-side
         * expanded layout.
         */
        private Bitmap mLogoRightRes;
        /**
         * 菜单项数据集合
         */
        private List<FloatItem> mFloatItems = new ArrayList<>();

        /**
         * Items shown one per row in the vertical column; the first draws its icon, the rest draw
         * their title text.
         */
        private List<FloatItem> mVItems = new ArrayList<>();

        private Activity mActivity;

        private OnMenuClickListener mOnMenuClickListener;

        private OnOpenMenuListener mOnOpenMenuListener;

        /**
         * Key under which MKUtils stores and reads the logo's side and height, so each key value
         * keeps its own saved position.
         */
        private String mEmuType;

        /**
         * Initial side flag; the constructor copies it into mXIsLeft, but initFloatWindow then
         * replaces that with the side read from MKUtils.
         */
        private boolean mDefaultLocation;

        /**
         * Replaces the item list by reference; later addFloatItem calls and the built menu all use
         * this same list object.
         */
        public Builder setFloatItems(List<FloatItem> mFloatItems) {
            this.mFloatItems = mFloatItems;
            return this;
        }

        public Builder setVItems(List<FloatItem> mItems){
            this.mVItems = mItems;
            return this;
        }

        public Builder setEmuType(String mEmuType) {
            this.mEmuType = mEmuType;
            return this;
        }

        /**
         * 添加菜单项
         *
         * @param floatItem 菜单项
         * @return Builder
         */
        public Builder addFloatItem(FloatItem floatItem) {
            // Appends to the current list, which is the one given to setFloatItems if that was
            // called first; a list that does not support add throws here.
            this.mFloatItems.add(floatItem);
            return this;
        }

        /**
         * 是否绘制圆形背景
         *
         * @param enable bool
         * @return Builder
         */
        public Builder drawCicleMenuBg(boolean enable) {
            this.mCircleMenuBg = enable;
            return this;
        }

        /**
         * 设置logo资源图片
         *
         * @param bitmap drawable
         * @return Builder
         */
        public Builder logo(Bitmap bitmap) {
            this.mLogoRes = bitmap;
            return this;
        }

        /**
         * 设置logo资源图片
         *
         * @param bitmap drawable
         * @return Builder
         */
        public Builder leftLogo(Bitmap bitmap) {
            this.mLogoLeftRes = bitmap;
            return this;
        }

        public Builder rightLogo(Bitmap bitmap){
            this.mLogoRightRes = bitmap;
            return this;
        }
        /**
         * 设置Activity实例
         *
         * @param activity activity
         * @return Builder
         */
        public Builder withActivity(Activity activity) {
            this.mActivity = activity;
            return this;
        }

        /**
         * 设置Context实例
         *
         * @param context context
         * @return Builder
         */
        public Builder withContext(Activity context) {
            // Takes an Activity just like withActivity and writes the same field, so whichever is
            // called last wins.
            this.mActivity = context;
            return this;
        }

        /**
         * 设置一个监听悬浮窗事件
         *
         * @param listener 菜单项点击监听
         * @return Builder
         */
        public Builder setOnMenuItemClickListener(OnMenuClickListener listener) {
            this.mOnMenuClickListener = listener;
            return this;
        }

        /**
         * 设置悬浮窗点开按钮的时候可以获取某个信息
         * @param listener 监听器
         * @return builder
         */
        public Builder setOpenMenuListener(OnOpenMenuListener listener){
            this.mOnOpenMenuListener = listener;
            return this;
        }
        /**
         * 设置默认的位置
         * @param defaultLocation 默认位置
         * @return builder
         */
        public Builder defaultLocation(boolean defaultLocation){
            this.mDefaultLocation = defaultLocation;
            return this;
        }
        /**
         * 构建悬浮菜单对象, 使用监听回调方式
         *
         * @param onMenuClickListener 菜单项点击监听
         */
        public FloatLogoMenu showWithListener(OnMenuClickListener onMenuClickListener) {
            this.mOnMenuClickListener = onMenuClickListener;
            return new FloatLogoMenu(this);
        }

        /**
         * Sets the logo bitmap the constructor requires to be non-null, then builds and shows the
         * menu.
         */
        public FloatLogoMenu showWithLogo(Bitmap bitmap) {
            this.mLogoRes = bitmap;
            return new FloatLogoMenu(this);
        }

        public FloatLogoMenu show() {
            return new FloatLogoMenu(this);
        }
    }

    /**
     * Receives item clicks from the horizontal row; value is the mAccelerateList entry for item 0,
     * 0 or 2 for item 3, 0 or 1 for item 4, and 0 for every other item.
     */
    public interface OnMenuClickListener {
        /**
         * 点击菜单项监听
         *
         * @param index 菜单项索引
         * @param title 菜单项显示文本
         * @param value 用于显示的值
         */
        void onItemClick(int index, String title, int value);

        void dismiss();
    }

    /**
     * Queried each time the menu opens to seed the displayed states: a sound value of 1 shows
     * sound on, the accelerate status minus one becomes the speed index, and a DanMu value of 1
     * shows it on.
     */
    public interface OnOpenMenuListener{
        int getIsSoundOpen();
        int getAccelerateStatus();
        int getDanMuStatus();
    }

    /**
     * Collapsed logo window; openMenu and hideMenu remove one of it and the expanded layout before
     * adding the other.
     */
    private LinearLayout mFloatLogo;
    private WindowManager wManager;
    /**
     * Shared by the collapsed logo and the expanded layouts, so the expanded menu opens at the
     * logo's current x and y.
     */
    private WindowManager.LayoutParams wmParams;
    /**
     * Fixed 25dp value used as the top and bottom margin when clamping y, not a measured status
     * bar height.
     */
    private int mStatusBarHeight;
    private int mScreenWidth;
    private int mScreenHeight;
    private OnMenuClickListener mOnMenuClickListener;
    private ValueAnimator valueAnimator;
    /**
     * Touch point inside the logo at ACTION_DOWN; subtracting it from the raw pointer position
     * keeps the same spot of the logo under the finger while dragging.
     */
    private float mXInView;
    private float mYinView;
    /**
     * Raw screen position at ACTION_DOWN, compared with the latest raw position to tell a tap from
     * a drag.
     */
    private float mXDownInScreen;
    private float mYDownInScreen;
    private float mXInScreen;
    private float mYInScreen;
    /**
     * Latest animated value from valueAnimator; checkPosition shifts x by this whole value on each
     * frame rather than by the change since the previous frame.
     */
    private int mResetLocationValue;

    /**
     * Main-looper handler; animator updates post updatePositionRunnable through it instead of
     * calling checkPosition directly.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Interpolator mLinearInterpolator = new LinearInterpolator();
    /**
     * True while the logo is moved by a drag or the edge slide, and openMenu ignores taps while it
     * is set; updateViewPosition sets it, while ACTION_DOWN, small moves and the end or cancel of
     * the slide clear it.
     */
    private boolean isDrag = false;

    /**
     * Runs once per animator frame on the main thread: marks movement in progress and steps the
     * window toward the chosen edge.
     */
    private Runnable updatePositionRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.e("star", "updatePositionRunnable");
            isDrag = true;
            checkPosition();
        }
    };

    private View.OnTouchListener mDefaultOnTouchListerner = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            isDrag = false;
            return false;
        }
    };

    /**
     * Consumes every logo touch by returning true, so the logo itself gets no click callbacks;
     * CANCEL is treated like UP, so an interrupted gesture still snaps to an edge.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    floatEventDown(motionEvent);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    floatEventUp();
                    break;
                case MotionEvent.ACTION_MOVE:
                    floatEventMove(motionEvent);
                    break;
            }
            return true;
        }
    };
    private List<FloatItem> mFloatItems = new ArrayList<>();
    private List<FloatItem> mVItems = new ArrayList<>();
    private boolean isExpanded = false;

    /**
     * Side the logo rests on; restored from storage and later set by floatEventUp from the release
     * point, it picks the slide direction, the expanded layout and the view removed when
     * collapsing.
     */
    boolean mXIsLeft = true;

    private static double DOUBLE_CLICK_TIME;

    /**
     * Time of the last accepted click on item 1 or 2; it starts at construction time, so such
     * clicks in the first second are also ignored.
     */
    long mCurrentTime = System.currentTimeMillis();
    private Bitmap mLogoRes;
    private Bitmap mLeftLogoRes;
    private Bitmap mRightLogoRes;
    Activity mActivity;
    private boolean mCircleMenuBg;

    /**
     * Sound state as displayed: 2 means on, 0 means off.
     */
    int mIsSoundOpen;
    int mAccelerateIndex;
    /**
     * Speed values cycled by item 0; mAccelerateIndex indexes this array and the displayed text is
     * the value minus one, so index 4 shows 5.
     */
    int[] mAccelerateList = new int[]{1, 2, 3, 4, 6};
    /**
     * DanMu state as displayed: 1 means on, 0 means off.
     */
    int mDanMuStatus;
    /**
     * Expanded layouts for the left and right sides; after openMenu only the one matching mXIsLeft
     * is attached.
     */
    LinearLayout rootView;
    LinearLayout rootViewRight;
    String mEmuType;
    private OnOpenMenuListener mOnOpenMenuListener;

    /**
     * Copies builder values by reference and requires a logo bitmap and at least one horizontal
     * item; window params are set up before initFloat because initFloat adds the logo with
     * wmParams.
     */
    private FloatLogoMenu(Builder builder) {
        this.mCircleMenuBg = builder.mCircleMenuBg;
        this.mLogoRes = builder.mLogoRes;
        this.mLeftLogoRes = builder.mLogoLeftRes;
        this.mRightLogoRes = builder.mLogoRightRes;
        this.mActivity = builder.mActivity;
        this.mOnMenuClickListener = builder.mOnMenuClickListener;
        this.mXIsLeft = builder.mDefaultLocation;
        this.mFloatItems = builder.mFloatItems;
        this.mVItems = builder.mVItems;
        this.mOnOpenMenuListener = builder.mOnOpenMenuListener;
        this.mEmuType = builder.mEmuType;
        if (mLogoRes == null) {
            throw new IllegalArgumentException("No logo found,you can setLogo/showWithLogo to set a FloatLogo ");
        }
        if (mFloatItems.isEmpty()) {
            throw new IllegalArgumentException("At least one menu item!");
        }
        initFloatWindow();
        initFloat();
    }

    /**
     * Swaps the list used by buildMenuView and recomputes the dot sum; a layout that is already
     * expanded keeps its old items until the menu is reopened.
     */
    public void setFloatItemList(List<FloatItem> floatItems) {
        this.mFloatItems = floatItems;
        calculateDotNum();
    }

    /**
     * Chooses the window manager and window type, reads the screen size, and restores the stored
     * side and height into wmParams.
     */
    private void initFloatWindow() {
        wmParams = new WindowManager.LayoutParams();
        if (mActivity instanceof Activity) {
            wManager = mActivity.getWindowManager();
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;

        } else {
            wManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }

        }
        Point point = new Point();
        // The screen size is captured once here, and all later edge and clamp checks use these
        // fixed numbers.
        mActivity.getWindowManager().getDefaultDisplay().getSize(point);
        mScreenWidth = point.x;
        mScreenHeight = point.y;
        mStatusBarHeight = DipPxUtils.dip2px(mActivity, 25);
        wmParams.format = PixelFormat.RGBA_8888;
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Not focusable, so key input still goes to the activity; in-screen layout lets y be
        // measured from the top of the screen.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        mXIsLeft = MKUtils.getInstance(mActivity).getFloatLogoX(mEmuType);
        // Default height is a third of half the usable height; a 1920px screen with a 75px margin
        // gives (1920 - 75) / 2 / 3 = 307.
        int defaultY = (mScreenHeight - mStatusBarHeight) / 2 / 3;
        int y = MKUtils.getInstance(mActivity).getFloatLogoY(mEmuType, defaultY);
        if (mXIsLeft) {
            wmParams.x = 0;
        } else {
            // The right side places x at the full screen width, the same value checkPosition and
            // the slide clamps use as the right edge.
            wmParams.x = mScreenWidth;
        }
        // A stored 0 is treated like no saved value and falls back to the default height.
        if (y == 0 || y == defaultY) {
            wmParams.y = defaultY;
        } else {
            wmParams.y = y;
        }
        wmParams.alpha = 1.0f;
        wmParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public LinearLayout.LayoutParams getLogoParam() {
        return new LinearLayout.LayoutParams(DipPxUtils.dip2px(mActivity, 32), DipPxUtils.dip2px(mActivity, 32));
    }

    void setLogoPadding(LinearLayout linearLayout) {
        linearLayout.setPadding(DipPxUtils.dip2px(mActivity, 10), DipPxUtils.dip2px(mActivity, 5), DipPxUtils.dip2px(mActivity, 10), DipPxUtils.dip2px(mActivity, 5));
    }

    /**
     * Builds a 32dp circle holding the bitmap at 16dp; island adds 10dp side and 5dp top and
     * bottom padding and is used only for the collapsed logo.
     */
    LinearLayout getLogoImageView(Bitmap bitmap, boolean island) {
        LinearLayout container = new LinearLayout(mActivity);
        container.setGravity(Gravity.CENTER);
        if (island) {
            setLogoPadding(container);
        }
        LinearLayout linearLayout = new LinearLayout(mActivity);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundResource(R.drawable.f_circle);

        ImageView imageView = new ImageView(mActivity);
        imageView.setImageBitmap(bitmap);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        linearLayout.addView(imageView, new LinearLayout.LayoutParams(DipPxUtils.dip2px(mActivity, 16), DipPxUtils.dip2px(mActivity, 16)));

        container.addView(linearLayout, getLogoParam());
        return container;
    }

    /**
     * Creates the collapsed logo from the right-side bitmap and attaches the touch handler before
     * adding it; an add failure is only printed, leaving no window shown.
     */
    private void initFloat() {
        mFloatLogo = getLogoImageView(mRightLogoRes,true);
        calculateDotNum();
        floatBtnEvent();
        try {
            wManager.addView(mFloatLogo, wmParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collapses an expanded menu by trying to remove both side layouts, ignoring the error from
     * whichever is not attached, then re-adds the logo with the same params.
     */
    public void hideMenu() {
        if (isExpanded) {
            try {
                wManager.removeViewImmediate(rootView);
            } catch (Exception e) {
            }
            try {
                wManager.removeViewImmediate(rootViewRight);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                wManager.addView(mFloatLogo, wmParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            isExpanded = false;
        }
    }

    /**
     * Right-side layout puts the items first and the logo last, keeping the logo at the screen
     * edge; first puts the horizontal row above the vertical column, otherwise below, and openMenu
     * always passes true.
     */
    private LinearLayout generateRightLineLayout(boolean first) {
        LinearLayout rootView = new LinearLayout(mActivity);
        rootView.setBackgroundResource(R.drawable.right_half_black);
        rootView.setOrientation(LinearLayout.VERTICAL);


        setLogoPadding(rootView);

        LinearLayout menuLayout = new LinearLayout(mActivity);
        menuLayout.setOrientation(LinearLayout.HORIZONTAL);
        menuLayout.setGravity(Gravity.TOP);
        menuLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout logoContainer = getLogoImageView(mRightLogoRes, false);
        // Tapping the logo inside the expanded layout collapses the menu back to the floating
        // logo.
        logoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu();
            }
        });
        menuLayout.addView(buildMenuView(false));
        menuLayout.addView(logoContainer, getLogoParam());
        LinearLayout linearLayout = buildVMenuView(false);
        if (first) {
            rootView.addView(menuLayout);
            rootView.addView(linearLayout);
        } else {
            rootView.addView(linearLayout);
            rootView.addView(menuLayout);
        }
        return rootView;
    }

    /**
     * Mirror of the right-side layout with the logo first, so the items extend rightward from the
     * left edge.
     */
    private LinearLayout generateLeftLineLayout(boolean first) {
        LinearLayout rootView = new LinearLayout(mActivity);
        rootView.setBackgroundResource(R.drawable.left_half_black);
        rootView.setOrientation(LinearLayout.VERTICAL);
        setLogoPadding(rootView);
        LinearLayout menuLayout = new LinearLayout(mActivity);
        menuLayout.setOrientation(LinearLayout.HORIZONTAL);
        menuLayout.setGravity(Gravity.TOP);
        menuLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout logoContainer = getLogoImageView(mLeftLogoRes, false);
        logoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu();
            }
        });
        View view = buildMenuView(true);
        menuLayout.addView(logoContainer, getLogoParam());
        menuLayout.addView(view);
        LinearLayout linearLayout = buildVMenuView(true);
        if (first) {
            rootView.addView(menuLayout);
            rootView.addView(linearLayout);
        } else {
            rootView.addView(linearLayout);
            rootView.addView(menuLayout);
        }
        return rootView;
    }

    /**
     * Builds the vertical column aligned toward the logo's side; every item after the first gets a
     * 15dp top margin.
     */
    LinearLayout buildVMenuView(boolean isLeft) {
        LinearLayout container = new LinearLayout(mActivity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(isLeft ? Gravity.START : Gravity.END);
        for (int i = 0; i < mVItems.size(); i++) {
            FloatItem floatItem = mVItems.get(i);
            LinearLayout logoLayout = new LinearLayout(mActivity);
            logoLayout.setBackgroundResource(R.drawable.f_circle);
            logoLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = getLogoParam();
            if (i != 0) {
                StrokeTextView stroke = new StrokeTextView(mActivity, -1, 0xFF5B5B5B);//-1 白色
                stroke.setTextColor(0xFF5B5B5B);
                stroke.setTextSize(8);
                // Passed with byStatus false, so the title text is always set.
                refreshImgOrTvByStatus(i, stroke, floatItem, floatItem.getTitle(), false);
                logoLayout.addView(stroke);
                params.topMargin = DipPxUtils.dip2px(mActivity, 15);
            } else {
                ImageView imageView = new ImageView(mActivity);
                refreshImgOrTvByStatus(i, imageView, floatItem, "", false);
                logoLayout.addView(imageView, new LinearLayout.LayoutParams(DipPxUtils.dip2px(mActivity, 16), DipPxUtils.dip2px(mActivity, 16)));
            }
            container.addView(logoLayout, params);
        }
        return container;
    }

    /**
     * buildMenuView always passes byStatus true and buildVMenuView always passes false. With true,
     * positions 3 and 4 show the state icons, and text is only set for position 0.
     */
    void refreshImgOrTvByStatus(int position, Object view, FloatItem floatItem, String title, boolean byStatus) {
        // Dispatches on the concrete view type; any other object is ignored.
        if (view instanceof ImageView) {
            ImageView image = (ImageView) view;
            if (byStatus) {
                // 静音
                if (position == 3) {
                    // The icon comes from the state fields, so callers change mIsSoundOpen or
                    // mDanMuStatus before calling.
                    image.setImageResource(mIsSoundOpen == 2 ? R.drawable.f_sound_on : R.drawable.f_sound_off);
                } else if (position == 4) {
                    // 弹幕
                    image.setImageResource(mDanMuStatus == 1 ? R.drawable.f_danmu_on : R.drawable.f_danmu_off);
                } else {
                    image.setImageBitmap(floatItem.icon);
                }
            } else {
                image.setImageBitmap(floatItem.icon);
            }

        } else if (view instanceof TextView) {
            TextView fast = (TextView) view;
            if (byStatus) {
                // 播放速度
                if (position == 0) {
                    fast.setText(title);
                }
            } else {
                fast.setText(title);
            }
        }
    }

    /**
     * Builds the horizontal row with one column per item: a 32dp circle, an 8dp gap and the title
     * below, plus 15dp spacing on the logo's side.
     */
    LinearLayout buildMenuView(boolean isLeft) {
        LinearLayout linearLayout = new LinearLayout(mActivity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);


        for (int i = 0; i < mFloatItems.size(); i++) {
            FloatItem floatItem = mFloatItems.get(i);

            LinearLayout rootView = new LinearLayout(mActivity);
            ImageView logo = new ImageView(mActivity);
            refreshImgOrTvByStatus(i, logo, floatItem, "", true);
            TextView tvLogoName = new TextView(mActivity);
            tvLogoName.setText(floatItem.title);
            tvLogoName.setTextColor(floatItem.titleColor);

            tvLogoName.setGravity(Gravity.CENTER);
            tvLogoName.setTextSize(12);
            rootView.setOrientation(LinearLayout.VERTICAL);
            rootView.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout logoLayout = new LinearLayout(mActivity);
            logoLayout.setBackgroundResource(R.drawable.f_circle);
            logoLayout.setGravity(Gravity.CENTER);

            TextView fastTv = new TextView(mActivity);
            LinearLayout.LayoutParams logoSubParams;
            // Item 0 shows the speed text next to a smaller 10dp icon; the icon is inserted at
            // index 0 below, so it sits before the text.
            if (i == 0) {
                //设为两个数字
                fastTv.setTextColor(floatItem.titleColor);

                fastTv.setTextSize(10);
                refreshImgOrTvByStatus(i, fastTv, floatItem, getAccelerateShowString(mAccelerateIndex), true);
                logoLayout.addView(fastTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                logoSubParams = new LinearLayout.LayoutParams(DipPxUtils.dip2px(mActivity, 10), DipPxUtils.dip2px(mActivity, 10));
                logoSubParams.rightMargin = DipPxUtils.dip2px(mActivity, 1);
            } else {
                logoSubParams = new LinearLayout.LayoutParams(DipPxUtils.dip2px(mActivity, 16), DipPxUtils.dip2px(mActivity,16));

            }
            logoLayout.addView(logo, 0, logoSubParams);
            LinearLayout.LayoutParams params = getLogoParam();
            params.bottomMargin = DipPxUtils.dip2px(mActivity, 8);

            rootView.addView(logoLayout, params);
            rootView.addView(tvLogoName, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (isLeft) {
                rootParams.leftMargin = DipPxUtils.dip2px(mActivity, 15);
            } else {
                rootParams.rightMargin = DipPxUtils.dip2px(mActivity, 15);
            }
            linearLayout.addView(rootView, rootParams);

            // Copied into an effectively final local so the click listener captures this item's
            // index along with its fastTv and logo views.
            int finalI = i;
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int showState = 0;
                    if (finalI == 0) {
                        // 播放速度
                        mAccelerateIndex++;
                        if (mAccelerateIndex >= mAccelerateList.length) {
                            mAccelerateIndex = 0;
                        }
                        showState = mAccelerateList[mAccelerateIndex];
                        refreshImgOrTvByStatus(finalI, fastTv, floatItem, getAccelerateShowString(mAccelerateIndex), true);
                    } else if (finalI == 1 || finalI == 2) {
                        // Items 1 and 2 share one timestamp, so a click on either within 1000 ms
                        // of the last accepted one returns without notifying the listener.
                        long now = System.currentTimeMillis();
                        if (now - mCurrentTime < 1000) {
                            return;
                        }
                        mCurrentTime = now;
                    } else if (finalI == 3) {
                        // Toggles between 2 and 0, the same values openMenu derives from
                        // getIsSoundOpen.
                        mIsSoundOpen = mIsSoundOpen == 2 ? 0 : 2;
                        showState = mIsSoundOpen;
                        refreshImgOrTvByStatus(finalI, logo, floatItem, "", true);
                    } else if (finalI == 4) {
                        mDanMuStatus = mDanMuStatus == 1 ? 0 : 1;
                        showState = mDanMuStatus;
                        refreshImgOrTvByStatus(finalI, logo, floatItem, "", true);
                    }
                    // Every accepted click is reported, with showState still 0 for items other
                    // than 0, 3 and 4; this throws if no OnMenuClickListener was set.
                    mOnMenuClickListener.onItemClick(finalI, floatItem.title, showState);
                }
            });
        }
        return linearLayout;
    }

    void setShadowLayer(TextView textView) {
    }

    /**
     * Maps an index to display text: in range it is the array value minus one, so 2 gives 3 and
     * then "2"; past the end it is the raw index, so 7 gives "7".
     */
    String getAccelerateShowString(int position) {
        if (position < mAccelerateList.length) {
            int displayIndex = mAccelerateList[position] - 1;
            return displayIndex + "";
        } else {
            return position + "";
        }
    }

    private void floatBtnEvent() {
        mFloatLogo.setOnTouchListener(touchListener);
    }


    /**
     * Clears the drag flag and records both the offset inside the logo and the raw start point;
     * the current point starts equal to it, so a tap with no move measures zero distance.
     */
    private void floatEventDown(MotionEvent event) {
        isDrag = false;
        mXInView = event.getX();
        mYinView = event.getY();
        mXDownInScreen = event.getRawX();
        mYDownInScreen = event.getRawY();
        mXInScreen = event.getRawX();
        mYInScreen = event.getRawY();
    }

    // 悬浮窗移动事件
    private void floatEventMove(MotionEvent event) {
        mXInScreen = event.getRawX();
        mYInScreen = event.getRawY();
        // Moves only after the finger leaves a quarter of the logo width from the start on either
        // axis, 30px for a 120px logo; inside that range isDrag is cleared so a small wobble still
        // counts as a tap.
        if (Math.abs(mXInScreen - mXDownInScreen) > (mFloatLogo.getWidth() / 4)
                || Math.abs(mYInScreen - mYDownInScreen) > (mFloatLogo.getWidth() / 4)) {//防误触
            // The window origin follows the finger minus the grab offset, and updateViewPosition
            // then clamps y.
            wmParams.x = (int) (mXInScreen - mXInView);
            wmParams.y = (int) (mYInScreen - mYinView);
            updateViewPosition();
        } else {
            isDrag = false;
        }
    }

    /**
     * Called once per animator frame: while x is strictly inside the screen it steps toward the
     * chosen edge, and at or past an edge it clamps x to 0 or the screen width, cancels the slide
     * and clears isDrag; for example x = 300 on the left with an animated value of 40 becomes 260.
     */
    private void checkPosition() {
        if (wmParams.x > 0 && wmParams.x < mScreenWidth) {
            if (mXIsLeft) {
                wmParams.x -= mResetLocationValue;
            } else {
                wmParams.x += mResetLocationValue;
            }

            updateViewPosition();
        } else {
            if (wmParams.x < 0) {
                wmParams.x = 0;
            } else if (Math.abs(wmParams.x) > mScreenWidth) {
                wmParams.x = mScreenWidth;
            }
            // valueAnimator is non-null here because this method runs only from its update
            // listener; cancelling triggers onAnimationCancel and then onAnimationEnd.
            if (valueAnimator.isRunning()) {
                valueAnimator.cancel();
            }
            updateViewPosition();
            isDrag = false;
        }
    }

    // 悬浮窗抬起事件
    private void floatEventUp() {
        // The side is chosen from the release point, not the window position: releasing at x = 500
        // on a 1080px screen picks the left.
        if (mXInScreen < mScreenWidth / 2) {
            mXIsLeft = true;
        } else {
            mXIsLeft = false;
        }

        // The animator is created on the first release and reused; its 1000 ms linear run drives
        // checkPosition through the handler.
        if (null == valueAnimator) {

            valueAnimator = ValueAnimator.ofInt(64);
            valueAnimator.setInterpolator(mLinearInterpolator);
            valueAnimator.setDuration(1000);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mResetLocationValue = (int) animation.getAnimatedValue();
                    mHandler.post(updatePositionRunnable);
                }
            });

            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Runs after a full run and also after a cancel, since Android follows
                    // onAnimationCancel with onAnimationEnd, so the side and y are saved either
                    // way.
                    if (wmParams.x < 0) {
                        wmParams.x = 0;
                    } else if (Math.abs(wmParams.x) > mScreenWidth) {
                        wmParams.x = mScreenWidth;
                    }
                    updateViewPosition();
                    saveData();
                    isDrag = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (wmParams.x < 0) {
                        wmParams.x = 0;
                    } else if (Math.abs(wmParams.x) > mScreenWidth) {
                        wmParams.x = mScreenWidth;
                    }
                    updateViewPosition();
                    isDrag = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }

        // A release during a running slide does not restart it; the running animation keeps
        // stepping toward whichever side mXIsLeft now names.
        if (!valueAnimator.isRunning()) {
            valueAnimator.start();
        }
        // The tap test uses a fifth of the width and height; because updates are posted to the
        // main looper, checkPosition's isDrag = true comes after this event, so openMenu still
        // sees the flag from down or move.
        if (Math.abs(mXInScreen - mXDownInScreen) > (mFloatLogo.getWidth() / 5)
                || Math.abs(mYInScreen - mYDownInScreen) > (mFloatLogo.getHeight() / 5)) {//防误触
            isDrag = false;
        } else {
            openMenu();
        }
    }


    public void setValueAnimator() {
    }

    // 打开或收缩菜单
    @SuppressLint("WrongConstant")
    private void openMenu() {
        // Ignored while a drag or slide is in progress.
        if (isDrag) {
            return;
        }
        if (!isExpanded) {
            try {
                wManager.removeViewImmediate(mFloatLogo);
                // Converts listener state to display values: sound 1 becomes 2 and anything else
                // 0, accelerate status 3 becomes index 2, and statuses 0 and 1 both become index
                // 0.
                mIsSoundOpen = mOnOpenMenuListener.getIsSoundOpen() == 1 ? 2 : 0;
                mAccelerateIndex = mOnOpenMenuListener.getAccelerateStatus() - 1;
                if (mAccelerateIndex <= 0) {
                    mAccelerateIndex = 0;
                }
                mDanMuStatus = mOnOpenMenuListener.getDanMuStatus();
                // The expanded layout is rebuilt on each open from the current item lists and
                // added with the same params as the logo.
                if (!mXIsLeft) {
                    rootViewRight = generateRightLineLayout(true);
                    wManager.addView(rootViewRight, wmParams);
                } else {
                    rootView = generateLeftLineLayout(true);
                    wManager.addView(rootView, wmParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            isExpanded = true;

        } else if (isExpanded) {
            try {
                removeExpandView();
                wManager.addView(mFloatLogo, wmParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            isExpanded = false;
        }

    }

    /**
     * Removes only the layout for the current side; mXIsLeft changes only on touches to the
     * collapsed logo, so it still names the side openMenu attached.
     */
    void removeExpandView() {
        if (mXIsLeft) {
            if (null != rootView) {
                wManager.removeViewImmediate(rootView);
            }
        } else {
            if (null != rootViewRight) {
                wManager.removeViewImmediate(rootViewRight);
            }
        }
    }

    /**
     * Applies wmParams only while collapsed, clamping y between the 25dp margin at the top and the
     * same margin above the bottom; with a 100px logo and 75px margin, y = 100 gives 100 - 50 = 50
     * <= 75, so y becomes 75.
     */
    private void updateViewPosition() {
        isDrag = true;
        try {
            if (!isExpanded) {

                if (wmParams.y - mFloatLogo.getHeight() / 2 <= mStatusBarHeight) {
                    wmParams.y = mStatusBarHeight;
                    isDrag = true;
                } else if (wmParams.y + mFloatLogo.getHeight() / 2 >= mScreenHeight - mStatusBarHeight) {
                    LogUtil.e("star", "xxxxxxxxxxxxxxxxxx");
                    wmParams.y = mScreenHeight - mFloatLogo.getHeight() / 2 - mStatusBarHeight;
                    isDrag = true;
                }
                wManager.updateViewLayout(mFloatLogo, wmParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-adds the collapsed logo; if it is already attached the window manager throws and the
     * error is only printed.
     */
    public void show() {
        try {
            if (wManager != null && wmParams != null && mFloatLogo!= null) {
                wManager.addView(mFloatLogo, wmParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hide() {
        destroyFloat();
    }

    /**
     * Stores the side and current y under mEmuType; initFloatWindow reads them back on the next
     * construction.
     */
    void saveData() {
        MKUtils.getInstance(mActivity).setFloatLogoX(mEmuType, mXIsLeft);
        MKUtils.getInstance(mActivity).setFloatLogoY(mEmuType, wmParams.y);
    }

    /**
     * Saves the position first, then detaches whichever window is showing; the flags are reset
     * only if that removal succeeds.
     */
    public void destroyFloat() {

        saveData();
        mFloatLogo.clearAnimation();
        try {
            if (isExpanded) {
                removeExpandView();
            } else {
                wManager.removeViewImmediate(mFloatLogo);
            }
            isExpanded = false;
            isDrag = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDotNum(int sum) {
    }

    /**
     * Sums item dot counts, skipping null or empty strings; a non-numeric string throws
     * NumberFormatException out of the constructor or setFloatItemList.
     */
    private void calculateDotNum() {
        int sum = 0;
        for (FloatItem item : mFloatItems) {
            String dotNum = item.getDotNum();
            if (!TextUtils.isEmpty(dotNum)) {
                sum += Integer.parseInt(dotNum);
            }
        }
        setDotNum(sum);
    }


    /**
     * Linear search by title; TextUtils.equals also matches a null name against a null title.
     */
    public boolean hasMenu(String name) {
        for (FloatItem item : mFloatItems) {
            if (TextUtils.equals(item.getTitle(), name)) {
                return true;
            }
        }
        return false;
    }
}
