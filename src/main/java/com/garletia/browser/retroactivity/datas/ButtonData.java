/*
 * Models one on-screen control: its layout is saved through Gson, and it handles the touches that
 * drive emulator input. With edit mode on, a drag moves the control. Otherwise a press registers
 * it with the ActionUtil singleton, sets isOnKeyDown and starts the shared timer, and a release
 * clears the flag and reports to ActionUtil. For stick and d-pad types, each press or move puts
 * the knob inside the area through getRockerPositionPoint, turns the touch angle into one of eight
 * directions or centre via callBack, and toDirection writes the matching joypad bit mask into
 * action, which ActionUtil's timer reads. Redraws are asked for through ButtdataInterface.
 */
package com.garletia.browser.retroactivity.datas;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

import com.google.gson.annotations.Expose;
import com.garletia.browser.retroactivity.ActionPannal;
import com.garletia.browser.retroactivity.MultiTouchLisenter;
import com.garletia.browser.retroactivity.utils.LogUtil;
import com.garletia.browser.retroactivity.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class ButtonData implements MultiTouchLisenter {

    //最后按下的点
    MyPoint mLastDownPoint;
    /**
     * ROCKER, DIRECT and DIRECT_FOUR share the stick path in every touch handler. MENU calls
     * onMenuButton, and ActionUtil never adds its action bits.
     */
    public static final int BUTTON_TYPE_NORMAL = 0;
    public static final int BUTTON_TYPE_ROCKER = 1;
    public static final int BUTTON_TYPE_DIRECT = 2;
    public static final int BUTTON_TYPE_OVAL = 3;
    public static final int BUTTON_TYPE_RECTANGLE = 4;
    public static final int BUTTON_TYPE_MENU = 5;
    public static final int BUTTON_TYPE_DIRECT_FOUR = 6;

    public static final int SQUARE_STYLE_1 = 1;
    public static final int SQUARE_STYLE_2 = 2;
    /**
     * Bounds of eight 45° sectors centred on 0°, 45°, … 315°. RIGHT covers both [337.5, 360) and
     * [0, 22.5). Screen y grows downward, so 90° is DOWN and 270° is UP.
     */
    private static final double ANGLE_0 = 0d;
    private static final double ANGLE_8D_OF_0P = 22.5d;
    private static final double ANGLE_8D_OF_1P = 67.5d;
    private static final double ANGLE_8D_OF_2P = 112.5d;
    private static final double ANGLE_8D_OF_3P = 157.5d;
    private static final double ANGLE_8D_OF_4P = 202.5d;
    private static final double ANGLE_8D_OF_5P = 247.5d;
    private static final double ANGLE_8D_OF_6P = 292.5d;
    private static final double ANGLE_8D_OF_7P = 337.5d;
    private static final double ANGLE_360 = 360d;

    private class MyTask extends TimerTask {
        int xmAction;

        MyTask(int xmAction) {
            this.xmAction = xmAction;
        }

        @Override
        public void run() {
            if (xmAction >= 0) {
                LogUtil.e("star", "??????????????????:" + xmAction);
                mEmuInteface.onAction(xmAction);
            }

        }
    }

    @Expose(deserialize = true, serialize = true)
    public double alphaMutiple;
    @Expose(deserialize = true, serialize = true)
    public double sizeMutiple;
    Activity activity;
    @Expose(deserialize = true, serialize = true)
    public String text;
    @Expose(deserialize = true, serialize = true)
    public String tag;
    @Expose(deserialize = true, serialize = true)
    public boolean isTurbo;
    @Expose(deserialize = true, serialize = true)
    public int action;
    @Expose(deserialize = true, serialize = true)
    public int buttonType;//圆形、方形、十字键
    @Expose(deserialize = true, serialize = true)
    public int buttonStyle;
    /**
     * Also the side of the square centre zone in getRockerPositionPoint.
     */
    @Expose(deserialize = true, serialize = true)
    public int rockRadius;//随便模拟的摇杆半径
    @Expose(deserialize = true, serialize = true)
    public MyPoint centerPoint;//中心点位置
    @Expose(deserialize = true, serialize = true)
    public MyPoint rockPosition;//摇杆移动后的中心点
    /**
     * Added to both radii when getWRadius or getHRadius is asked to include padding.
     */
    @Expose(deserialize = true, serialize = true)
    public double padding;

    /**
     * Half-width and half-height before scaling. wRadius is also the distance the stick knob may
     * travel.
     */
    @Expose(deserialize = true, serialize = true)
    private int hRadius,wRadius;
    EmuButtonInteface mEmuInteface;

    /**
     * onAction gets the OR'd mask of held buttons from ActionUtil's timer.
     */
    public interface EmuButtonInteface {
        void onAction(int x);

        /**
         * The menu button was pressed; its action is no key mask.
         */
        default void onMenuButton() {
        }
    }

    /**
     * The tenth argument is stored as padding. Both multipliers start at 1 in init.
     */
    public ButtonData(Activity activity, int action, MyPoint centerPoint, int wRadius, int hRadius, String text, boolean isTurbo, double alphaMutiple, int buttonType, int rockRadius, int buttonStyle, EmuButtonInteface mEmuInteface) {
        this.init(activity, action, centerPoint, wRadius, hRadius, text, isTurbo, alphaMutiple, buttonType, rockRadius, buttonStyle, mEmuInteface);
    }

    /**
     * Same as the full constructor, with buttonStyle fixed at 1 (SQUARE_STYLE_1).
     */
    public ButtonData(Activity activity, int action, MyPoint centerPoint, int wRadius, int hRadius, String text, boolean isTurbo, double alphaMutiple, int buttonType, int rockRadius, EmuButtonInteface mEmuInteface) {
        this.init(activity, action, centerPoint, wRadius, hRadius, text, isTurbo, alphaMutiple, buttonType, rockRadius, 1, mEmuInteface);
    }

    public interface ButtdataInterface {
        void xPostInvalidate();
    }

    ButtdataInterface buttdataInterface;

    /**
     * Also hands the callback to the ActionUtil singleton, so it replaces whatever callback
     * another button set there before.
     */
    public void setActionInteface(EmuButtonInteface mEmuInteface) {
        this.mEmuInteface = mEmuInteface;
        ActionUtil.getInstance().setEmuButtonInterface(this.mEmuInteface);
    }

    public void setRefreshInterface(ButtdataInterface buttdataInterface) {
        this.buttdataInterface = buttdataInterface;
    }

    /**
     * centerPoint is kept by reference, so edit-mode drags change the caller's point object.
     * rockPosition is a fresh copy, so the knob starts at the centre and moving it leaves
     * centerPoint alone.
     */
    void init(Activity activity, int action, MyPoint centerPoint, int wRadius, int hRadius, String text, boolean isTurbo, double padding, int buttonType, int rockRadius, int buttonStyle, EmuButtonInteface mEmuInteface) {
        this.activity = activity;
        this.action = action;
        this.centerPoint = centerPoint;
        this.wRadius = wRadius;
        this.hRadius = hRadius;
        this.text = text;
        this.isTurbo = isTurbo;
        this.padding = padding;
        this.buttonType = buttonType;
        this.rockRadius = rockRadius;
        this.buttonStyle = buttonStyle;
        this.mEmuInteface = mEmuInteface;
        this.sizeMutiple = 1d;
        this.alphaMutiple = 1d;
        this.rockPosition = new MyPoint(centerPoint.x, centerPoint.y);

    }

    public int getRealWRadius(){
        return wRadius;
    }

    /**
     * Example: wRadius 50, sizeMutiple 1.2 and padding 6 give 66. The cast drops any fraction.
     */
    public int getWRadius(boolean addPadding) {
        double mAddPadding = 0;
        if (addPadding) {
            mAddPadding = padding;
        }
        return (int) (wRadius * sizeMutiple + mAddPadding);
    }

    public int getHRadius(boolean addPadding) {
        double mAddPadding = 0;
        if (addPadding) {
            mAddPadding = padding;
        }
        return (int) (hRadius * sizeMutiple + mAddPadding);
    }

    /**
     * Example: 0.5 gives 127, because the cast truncates 127.5.
     */
    public int getAlpha() {
        return (int) (alphaMutiple * 255);
    }

    private Timer xtimer;
    /**
     * The direction last sent to toDirection, used by callBack to skip repeats.
     */
    public Direction tempDirection = Direction.DIRECTION_CENTER;
    /**
     * Read by ActionUtil on its timer thread to decide whether this button's bits count.
     */
    public boolean isOnKeyDown = false;
    private boolean isChecked = false;
    private boolean isEditMode = false;

    public boolean isOnKeyDown() {
        return isOnKeyDown;
    }

    /**
     * A release in edit mode does nothing. Outside it, sticks snap the knob back to centre, but
     * action keeps the last direction mask. With isOnKeyDown false that mask is no longer counted.
     * The flag is cleared before onFingerUp so that ActionUtil's hasFingerDown already sees the
     * release. Other button types need setRefreshInterface to have been called.
     */
    @Override
    public void onKeyUp(Context context, int fingerId, int x, int y) {
        if (isEditMode) {

        } else {
            isOnKeyDown = false;
            if (buttonType == BUTTON_TYPE_ROCKER) {
                tempDirection = Direction.DIRECTION_CENTER;
                moveRocker(centerPoint.x, centerPoint.y);
            } else if (buttonType == BUTTON_TYPE_DIRECT) {
                tempDirection = Direction.DIRECTION_CENTER;
                moveRocker(centerPoint.x, centerPoint.y);
            } else if (buttonType == BUTTON_TYPE_DIRECT_FOUR) {
                tempDirection = ButtonData.Direction.DIRECTION_CENTER;
                moveRocker(centerPoint.x, centerPoint.y);
            } else {
                buttdataInterface.xPostInvalidate();
            }
            // Each type is routed to the group it was added to in onKeyDown, so turbo sticks
            // report as click.
            if (isTurbo) {
                if (buttonType == BUTTON_TYPE_ROCKER
                        || buttonType == ButtonData.BUTTON_TYPE_DIRECT
                        || buttonType == ButtonData.BUTTON_TYPE_DIRECT_FOUR) {
                    ActionUtil.getInstance().onFingerUp(this, false);
                } else {
                    ActionUtil.getInstance().onFingerUp(this, true);
                }
            } else {
                ActionUtil.getInstance().onFingerUp(this, false);
            }

        }
    }

    @Override
    public void onKeyDown(Context context, int fingerId, int x, int y) {


        // The press point is stored as the base for the move deltas in onKeyMove.
        if (isEditMode) {
            mLastDownPoint = new MyPoint(x, y);
        } else {
            // Turbo sticks join the click group so a held direction is sent on every tick, not
            // gated like turbo buttons.
            if (isTurbo) {
                if (buttonType == BUTTON_TYPE_ROCKER
                        || buttonType == ButtonData.BUTTON_TYPE_DIRECT
                        || buttonType == ButtonData.BUTTON_TYPE_DIRECT_FOUR
                ) {
                    ActionUtil.getInstance().addClickAction(this);
                } else {
                    ActionUtil.getInstance().addTurboAction(this);
                }
            } else {
                ActionUtil.getInstance().addClickAction(this);
            }
            isOnKeyDown = true;
            Utils.onButtonClickDoVibrate(context);
            // getRockerPositionPoint also sets action through callBack, so the direction mask is
            // in place before onFingerDown starts the timer below.
            if (buttonType == BUTTON_TYPE_ROCKER) {
                rockPosition = getRockerPositionPoint(context, centerPoint, new MyPoint(x, y), wRadius, rockRadius);
                //更新摇杆中心点
                moveRocker(rockPosition.x, rockPosition.y);
            } else if (buttonType == BUTTON_TYPE_DIRECT) {
                rockPosition = getRockerPositionPoint(context, centerPoint, new MyPoint(x, y), wRadius, rockRadius);
                moveRocker(rockPosition.x, rockPosition.y);
            } else if (buttonType == BUTTON_TYPE_DIRECT_FOUR) {
                rockPosition = getRockerPositionPoint(context, centerPoint, new MyPoint(x, y), wRadius, rockRadius);
                moveRocker(rockPosition.x, rockPosition.y);
            } else {
                buttdataInterface.xPostInvalidate();
                runAction(action);
            }
            // Called after action and isOnKeyDown are set, so the timer's first run at delay 0 can
            // send this press.
            ActionUtil.getInstance().onFingerDown();
            // onMenuButton is called in addition to the ActionUtil registration above.
            if (buttonType == BUTTON_TYPE_MENU) {
                mEmuInteface.onMenuButton();
            }

        }
    }

    @Override
    public void onKeyMove(Context context, int fingerId, int x, int y) {

        // The centre moves by the change since the last event. Example: last (200,300), now
        // (210,295) moves it by +10, -5. The knob goes back to the new centre. This relies on
        // onKeyDown having set mLastDownPoint in edit mode.
        if (isEditMode) {

            centerPoint.x -= mLastDownPoint.x - x;
            centerPoint.y -= mLastDownPoint.y - y;
            rockPosition.x = centerPoint.x;
            rockPosition.y = centerPoint.y;

            mLastDownPoint = new MyPoint(x, y);
            buttdataInterface.xPostInvalidate();

        } else {
            // Only stick types react to moves; a finger sliding over a plain button changes
            // nothing.
            if (buttonType == BUTTON_TYPE_ROCKER) {
                rockPosition = getRockerPositionPoint(context, centerPoint, new MyPoint(x, y), wRadius, rockRadius);
                LogUtil.e("star", "position::" + rockPosition.x + "  " + rockPosition.y);
                //更新摇杆中心点
                moveRocker(rockPosition.x, rockPosition.y);
            } else if (buttonType == BUTTON_TYPE_DIRECT) {
                rockPosition = getRockerPositionPoint(context, centerPoint, new MyPoint(x, y), wRadius, rockRadius);
                LogUtil.e("star", "position::" + rockPosition.x + "  " + rockPosition.y);
                moveRocker(rockPosition.x, rockPosition.y);
            } else if (buttonType == BUTTON_TYPE_DIRECT_FOUR) {
                rockPosition = getRockerPositionPoint(context, centerPoint, new MyPoint(x, y), wRadius, rockRadius);
                LogUtil.e("star", "position::" + rockPosition.x + "  " + rockPosition.y);
                moveRocker(rockPosition.x, rockPosition.y);
            }
        }

    }

    @Override
    public String getName() {
        return this.text;
    }

    @Override
    public void setEditMode(boolean editMode) {
        this.isEditMode = editMode;
        buttdataInterface.xPostInvalidate();
    }

    @Override
    public boolean isEditMode() {
        return isEditMode;
    }

    @Override
    public void setChecked(boolean checked) {
        this.isChecked = checked;
        buttdataInterface.xPostInvalidate();
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }


    /**
     * 获取摇杆实际需要显示的坐标点
     * <p>
     * 1.如果触屏位置在摇杆背景内部，则摇杆位置跟随触屏位置
     * <p>
     * 2.如果触屏位置在摇杆背景圆形外侧，则摇杆位置为摇杆背景边缘与触屏位置的连线和摇杆背景的交点
     *
     * @param touch 触屏位置点
     * @return 摇杆实际显示的中心点
     */
    private MyPoint getRockerPositionPoint(Context context, MyPoint mRockerCenterPoint, MyPoint touch, float mRockerAreaRadius, float mRockerRadius) {
        //两点在X轴的距离
        float lenX = touch.x - mRockerCenterPoint.x;
        //两点在Y轴距离
        float lenY = touch.y - mRockerCenterPoint.y;
        //两点距离
        float lenXY = (float) Math.sqrt(lenX * lenX + lenY * lenY);

        //计算弧度
        double radian = Math.acos(lenX / lenXY) * (touch.y < mRockerCenterPoint.y ? -1 : 1);
        //计算角度
        double fangle = radian2Angle(radian);
        // A square of side rockRadius around the centre counts as centre. Example: centre
        // (100,100) and rockRadius 40 give (80,80)–(120,120), with right and bottom edges excluded
        // by Rect.contains. A touch exactly on the centre has a NaN angle but falls in this square
        // once rockRadius is at least 2.
        int rawX = mRockerCenterPoint.x - rockRadius / 2;
        int rawY = mRockerCenterPoint.y - rockRadius / 2;
        int rawX2 = mRockerCenterPoint.x + rockRadius / 2;
        int rawY2 = mRockerCenterPoint.y + rockRadius / 2;
        Rect r = new Rect(rawX, rawY, rawX2, rawY2);
        boolean isCenter = r.contains(touch.x, touch.y);
        LogUtil.e("star", "中心：：" + mRockerCenterPoint + "   " + touch);
        // The direction comes from the raw touch angle before the knob is clamped, so dragging
        // past the edge still picks the right sector.
        callBack(context, fangle, isCenter);

        //如果触屏位置在摇杆外部
        if (lenXY > mRockerAreaRadius) {
            // Outside the circle, the knob is put on its rim along the same angle. Example: centre
            // (100,100), radius 50 and touch (200,100) give radian 0, so the knob is at (150,100).
            double lenXYrs = mRockerAreaRadius;
            //计算圆周运动至触屏点的点的坐标
            int afterAutoX = (int) (mRockerCenterPoint.x + lenXYrs * Math.cos(radian));
            int afterAutoY = (int) (mRockerCenterPoint.y + lenXYrs * Math.sin(radian));
            if (afterAutoX == 0) {
                afterAutoX = (int) (mRockerCenterPoint.x - mRockerAreaRadius + 1f);
            }
            if (afterAutoY == 0) {
                afterAutoY = (int) (mRockerCenterPoint.y - mRockerAreaRadius - 1f);
            }
            return new MyPoint(afterAutoX, afterAutoY);
        } else {//如果触屏位置在摇杆内部
            return touch;
        }
    }

    /**
     * Rounds to whole degrees and shifts negatives up by 360. acos gives 0..π and the sign comes
     * from y, so results fall in 0–359. Example: -π/2 gives -90, which becomes 270 (UP).
     */
    private double radian2Angle(double radian) {
        double tmp = radian / Math.PI * 180;
        tmp = Math.round(tmp);
        if (tmp < 0)
            tmp += ANGLE_360;

        return tmp;
    }

    /**
     * 重绘函数，移动摇杆位置
     *
     * @param mX 摇杆新位置(x坐标)
     * @param mY 摇杆新位置(y坐标)
     */
    private void moveRocker(float mX, float mY) {
        // Coordinates are truncated to ints. A redraw is asked for only when a refresh interface
        // is set.
        rockPosition.set((int) mX, (int) mY);
        LogUtil.e("star", text + " onTouchEvent: 移动位置 : x = " + rockPosition.x + " y = " + rockPosition.y);
        if (buttdataInterface != null) {
            buttdataInterface.xPostInvalidate();
        }
    }

    /**
     * Overwrites this.action, so a stick's action is always its current direction mask. CENTER
     * stores -1, which ActionUtil skips through its action > 0 test. Diagonals OR two bits, for
     * example DOWN_LEFT sets both DOWN and LEFT.
     */
    public void toDirection(Context context, ButtonData.Direction direction) {

        int action = 0;

        if (direction == ButtonData.Direction.DIRECTION_CENTER) {
            LogUtil.e("star", "当前方向：中心");
            action = -1;
        } else if (direction == ButtonData.Direction.DIRECTION_DOWN) {
            LogUtil.e("star", "当前方向：下");
            action = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_DOWN;
        } else if (direction == ButtonData.Direction.DIRECTION_LEFT) {
            LogUtil.e("star", "当前方向：左");
            action = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_LEFT;
        } else if (direction == ButtonData.Direction.DIRECTION_UP) {
            LogUtil.e("star", "当前方向：上");
            action = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_UP;
        } else if (direction == ButtonData.Direction.DIRECTION_RIGHT) {
            LogUtil.e("star", "当前方向：右");
            action = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_RIGHT;
        } else if (direction == Direction.DIRECTION_DOWN_LEFT) {
            LogUtil.e("star", "当前方向：左下");
            action = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_DOWN | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_LEFT;
        } else if (direction == ButtonData.Direction.DIRECTION_DOWN_RIGHT) {
            LogUtil.e("star", "当前方向：右下");
            action = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_DOWN | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_RIGHT;
        } else if (direction == Direction.DIRECTION_UP_LEFT) {
            LogUtil.e("star", "当前方向：左上");
            action = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_UP | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_LEFT;
        } else if (direction == ButtonData.Direction.DIRECTION_UP_RIGHT) {
            LogUtil.e("star", "当前方向：右上");
            action = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_UP | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_RIGHT;
        }

        // Unlike moveRocker, this call has no null check, so setRefreshInterface must have been
        // called first.
        buttdataInterface.xPostInvalidate();

        this.action = action;
        runAction(action);

    }

    void runAction(int action) {

        if (isTurbo) {
            if (this.buttonType == BUTTON_TYPE_ROCKER
                    || this.buttonType == ButtonData.BUTTON_TYPE_DIRECT_FOUR
                    || this.buttonType == ButtonData.BUTTON_TYPE_DIRECT) {
            } else {
            }
        }

    }


    /**
     * tempDirection skips repeats, so a direction is reissued only when the sector changes. CENTER
     * has no such check and is reissued on every dead-zone event; it also resets tempDirection, so
     * the sector left for the dead zone is sent again on return. Example: 100° gives DOWN.
     */
    private void callBack(Context context, double mAngle, boolean isCenter) {
        if (isCenter) {
            //设置摇杆方向为中心
            tempDirection = Direction.DIRECTION_CENTER;
            toDirection(context, Direction.DIRECTION_CENTER);
        } else {
            // An angle still inside the sector already held matches no branch, so action is left
            // unchanged.
            if (((ANGLE_0 <= mAngle && mAngle < ANGLE_8D_OF_0P) || (ANGLE_8D_OF_7P <= mAngle && mAngle < ANGLE_360)) && tempDirection != Direction.DIRECTION_RIGHT) {
                tempDirection = Direction.DIRECTION_RIGHT;
                toDirection(context, Direction.DIRECTION_RIGHT);
            } else if (ANGLE_8D_OF_0P <= mAngle && mAngle < ANGLE_8D_OF_1P && tempDirection != Direction.DIRECTION_DOWN_RIGHT) {
                tempDirection = Direction.DIRECTION_DOWN_RIGHT;
                toDirection(context, Direction.DIRECTION_DOWN_RIGHT);
            } else if (ANGLE_8D_OF_1P <= mAngle && mAngle < ANGLE_8D_OF_2P && tempDirection != Direction.DIRECTION_DOWN) {
                tempDirection = Direction.DIRECTION_DOWN;
                toDirection(context, Direction.DIRECTION_DOWN);
            } else if (ANGLE_8D_OF_2P <= mAngle && mAngle < ANGLE_8D_OF_3P && tempDirection != Direction.DIRECTION_DOWN_LEFT) {
                tempDirection = Direction.DIRECTION_DOWN_LEFT;
                toDirection(context, Direction.DIRECTION_DOWN_LEFT);
            } else if (ANGLE_8D_OF_3P <= mAngle && mAngle < ANGLE_8D_OF_4P && tempDirection != Direction.DIRECTION_LEFT) {
                tempDirection = Direction.DIRECTION_LEFT;
                toDirection(context, Direction.DIRECTION_LEFT);
            } else if (ANGLE_8D_OF_4P <= mAngle && mAngle < ANGLE_8D_OF_5P && tempDirection != Direction.DIRECTION_UP_LEFT) {
                tempDirection = Direction.DIRECTION_UP_LEFT;
                toDirection(context, Direction.DIRECTION_UP_LEFT);
            } else if (ANGLE_8D_OF_5P <= mAngle && mAngle < ANGLE_8D_OF_6P && tempDirection != Direction.DIRECTION_UP) {
                tempDirection = Direction.DIRECTION_UP;
                toDirection(context, Direction.DIRECTION_UP);
            } else if (ANGLE_8D_OF_6P <= mAngle && mAngle < ANGLE_8D_OF_7P && tempDirection != Direction.DIRECTION_UP_RIGHT) {
                tempDirection = Direction.DIRECTION_UP_RIGHT;
                toDirection(context, Direction.DIRECTION_UP_RIGHT);
            }

        }
    }

    /**
     * Names use screen directions, where y grows downward.
     */
    public enum Direction {
        //向左移动
        DIRECTION_LEFT,
        //向右移动
        DIRECTION_RIGHT,
        //向上移动
        DIRECTION_UP,
        //向下移动
        DIRECTION_DOWN,
        //向左上移动
        DIRECTION_UP_LEFT,
        //向右上移动
        DIRECTION_UP_RIGHT,
        //向左下移动
        DIRECTION_DOWN_LEFT,
        //向右下移动
        DIRECTION_DOWN_RIGHT,
        //摇杆处于中心点
        DIRECTION_CENTER
    }

}
