/*
 * Exercises how buttons turn touches into joypad masks, both on single ButtonData objects and
 * through a game's ControlView. The single objects are built on a bare Activity and have their
 * sends counted through an action interface. The game-screen tests read NativeEngine.keyMask and
 * keyEvents after short real sleeps, because sending runs on a timer. Further tests cover turbo
 * pulsing, the menu button, hidden buttons, vibration, and Bluetooth pads that hide or show the
 * on-screen buttons.
 */
package com.garletia.browser.retroactivity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.garletia.browser.retroactivity.datas.ActionUtil;
import com.garletia.browser.retroactivity.datas.ButtonData;
import com.garletia.browser.retroactivity.datas.MyPoint;
import com.garletia.browser.retroactivity.utils.MKUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import standin.engine.NativeEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GamepadTest {
    /**
     * Each direction is one bit at its RETRO_DEVICE_ID index, and diagonals are two of these bits
     * OR'd together.
     */
    static final int UP = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_UP;
    static final int DOWN = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_DOWN;
    static final int LEFT = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_LEFT;
    static final int RIGHT = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_RIGHT;

    /**
     * The pad is centred at (200,200). The touches below show the ring reaching 100 px from the
     * centre and a small dead zone around it. The empty refresh callback lets the pad redraw
     * without a view.
     */
    ButtonData pad(int type) throws Exception {
        GameScreen.resetSingletons();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every call resets the game-side state first, so pads from earlier calls leave nothing
        // behind.
        ButtonData pad = new ButtonData(activity, 0, new MyPoint(200, 200), 100, 100, "pad", false, 0, type, 30, null);
        pad.setRefreshInterface(() -> { });
        return pad;
    }

    @Test
    public void directionPadsSendTheSectorOfTheTouchAndNothingInTheDeadZone() throws Exception {
        for (int type : new int[]{ButtonData.BUTTON_TYPE_ROCKER, ButtonData.BUTTON_TYPE_DIRECT, ButtonData.BUTTON_TYPE_DIRECT_FOUR}) {
            ButtonData pad = pad(type);
            // Each entry is x, y and the expected mask. Screen y grows downwards, so (200,120) is
            // 80 px above the centre and maps to UP, while (260,260) is 60 px right and 60 px down
            // and maps to DOWN plus RIGHT.
            int[][] touches = {{290, 200, RIGHT}, {200, 120, UP}, {110, 200, LEFT}, {200, 260, DOWN},
                    {260, 260, DOWN | RIGHT}, {140, 140, UP | LEFT}, {260, 140, UP | RIGHT}, {140, 260, DOWN | LEFT}};
            // A down comes first because the moves are read as the drag of a held pad.
            pad.onKeyDown(null, 0, 290, 200);
            for (int[] touch : touches) {
                pad.onKeyMove(null, 0, touch[0], touch[1]);
                assertEquals("type " + type + " at " + touch[0] + "," + touch[1], touch[2], pad.action);
            }
            // This point is about 7 px from the centre, inside the dead zone, so the action
            // becomes -1 and the direction becomes CENTER.
            pad.onKeyMove(null, 0, 205, 195);
            assertEquals(-1, pad.action);
            assertEquals(ButtonData.Direction.DIRECTION_CENTER, pad.tempDirection);
            // Leaving the dead zone brings the sector back straight away.
            pad.onKeyMove(null, 0, 140, 260);
            assertEquals(DOWN | LEFT, pad.action);
            // past the rim the knob stays on the ring
            pad.onKeyMove(null, 0, 400, 200);
            assertEquals(300, pad.rockPosition.x);
            pad.onKeyUp(null, 0, 400, 200);
            assertEquals(200, pad.rockPosition.x);
        }
    }

    /**
     * Both pointer slots are always filled, but count decides how many the event holds; with count
     * 1 only the first is used.
     */
    static MotionEvent fingers(int action, int count, MyPoint first, MyPoint second) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = first.x;
        coords[0].y = first.y;
        coords[1].x = second.x;
        coords[1].y = second.y;
        return MotionEvent.obtain(t, t, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Puts a first finger on one point (moving it there, as a pad needs), then a second on the other. */
    static void hold(ControlView view, MyPoint first, MyPoint second) {
        // The down is followed by a move on the same finger, then a 30 ms wait, and only then the
        // second finger, with pointer index 1 put into the action bits.
        view.onTouchEvent(fingers(MotionEvent.ACTION_DOWN, 1, first, second));
        view.onTouchEvent(fingers(MotionEvent.ACTION_MOVE, 1, first, second));
        GameScreen.sleep(30);
        view.onTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, first, second));
        ShadowLooper.idleMainLooper();
    }

    static void hold(ControlView view, ButtonData first, ButtonData second) {
        hold(view, first.centerPoint, second.centerPoint);
    }

    /**
     * This takes the first button of any of the three pad types, and find throws an AssertionError
     * if the layout has none.
     */
    static ButtonData directionPad(RetroActivityFuture game) {
        return GameScreen.find(game, data -> data.buttonType == ButtonData.BUTTON_TYPE_ROCKER || data.buttonType == ButtonData.BUTTON_TYPE_DIRECT
                || data.buttonType == ButtonData.BUTTON_TYPE_DIRECT_FOUR);
    }

    @Test
    public void twoFingersSendBothAndEachReleaseDropsOnlyItsButton() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "fingers").get();
        ControlView view = GameScreen.controlView(game);
        ButtonData a = GameScreen.button(game, "A");
        // The non-turbo B is chosen so its bit stays on steadily instead of pulsing.
        ButtonData b = GameScreen.find(game, data -> "B".equals(data.text) && !data.isTurbo);
        hold(view, a, b);
        GameScreen.sleep(50);
        assertEquals(a.action | b.action, NativeEngine.keyMask);

        // A pointer-up for index 1 must release B alone and leave A held.
        view.onTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, a.centerPoint, b.centerPoint));
        assertTrue(a.isOnKeyDown());
        assertFalse(b.isOnKeyDown());
        GameScreen.sleep(50);
        assertEquals(a.action, NativeEngine.keyMask);

        view.onTouchEvent(fingers(MotionEvent.ACTION_UP, 1, a.centerPoint, b.centerPoint));
        assertFalse(a.isOnKeyDown());

        // a cancelled gesture lets go of every held button
        hold(view, a, b);
        // Cancel arrives with both fingers down and no pointer-ups before it.
        view.onTouchEvent(fingers(MotionEvent.ACTION_CANCEL, 2, a.centerPoint, b.centerPoint));
        assertFalse(a.isOnKeyDown() || b.isOnKeyDown());
    }

    @Test
    public void aTurboButtonPulsesWhileAPlainOneSendsEveryTick() throws Exception {
        ButtonData turbo = pad(ButtonData.BUTTON_TYPE_NORMAL);
        turbo.isTurbo = true;
        turbo.action = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A;
        AtomicInteger sent = new AtomicInteger();
        turbo.setActionInteface(x -> sent.incrementAndGet());
        // All sends are counted over 300 ms of holding. A turbo button must land between 2 and 8,
        // while a plain one must send more than 30, which is more than one every 10 ms.
        turbo.onKeyDown(null, 0, 200, 200);
        GameScreen.sleep(300);
        turbo.onKeyUp(null, 0, 200, 200);
        int pulses = sent.get();
        assertTrue("turbo sent " + pulses, pulses >= 2 && pulses <= 8);

        // This drops whatever the turbo press left in the shared ActionUtil before the plain run
        // starts.
        ActionUtil.getInstance().clear();
        sent.set(0);
        turbo.isTurbo = false;
        turbo.onKeyDown(null, 0, 200, 200);
        GameScreen.sleep(300);
        turbo.onKeyUp(null, 0, 200, 200);
        assertTrue("click sent " + sent.get(), sent.get() > 30);
    }

    @Test
    public void pressesWhileTheTimerReadsTheHeldButtonsKeepItRunning() throws Exception {
        ButtonData first = pad(ButtonData.BUTTON_TYPE_NORMAL);
        AtomicInteger sent = new AtomicInteger();
        first.setActionInteface(x -> sent.incrementAndGet());
        first.onKeyDown(null, 0, 200, 200);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 2999 more presses with ids 1 to 2999 pile up while the timer is running; the first
        // button's sends must still go on afterwards.
        for (int i = 1; i < 3000; i++) {
            ButtonData more = new ButtonData(activity, 1, new MyPoint(200, 200), 10, 10, "b", false, 0, ButtonData.BUTTON_TYPE_NORMAL, 0, null);
            more.setRefreshInterface(() -> { });
            more.onKeyDown(null, i, 200, 200);
        }
        int before = sent.get();
        GameScreen.sleep(50);
        assertTrue(sent.get() > before);
        // ActionUtil is reached through getInstance, so it is cleared here to keep these held
        // buttons out of other tests.
        ActionUtil.getInstance().clear();
    }

    @Test
    public void theMenuButtonOpensTheMenuOnceWhateverIsHeldAndIsNoKey() throws Exception {
        RetroActivityFuture game = GameScreen.open("gba", "menu").get();
        ControlView view = GameScreen.controlView(game);
        ButtonData pad = directionPad(game);
        // The first finger is half the pad's radius right of its centre, which gives RIGHT; the
        // second finger is on the menu button.
        hold(view, new MyPoint(pad.centerPoint.x + pad.getWRadius(false) / 2, pad.centerPoint.y), GameScreen.find(game, data -> data.buttonType == ButtonData.BUTTON_TYPE_MENU).centerPoint);
        GameScreen.sleep(80);
        ShadowLooper.idleMainLooper();
        // startedFor drains the started activities. The first call finds the menu and the second
        // finds none, so only one menu was started.
        assertTrue(GameScreen.startedFor(game, DialogActivity.class) != null);
        assertEquals(null, GameScreen.startedFor(game, DialogActivity.class));
        // The menu press adds no bit of its own, so only the pad's RIGHT is sent.
        assertEquals(RIGHT, NativeEngine.keyMask);

        // SELECT and UP held together are keys like any other
        view.onTouchEvent(fingers(MotionEvent.ACTION_UP, 1, pad.centerPoint, pad.centerPoint));
        NativeEngine.keyMask = 0;
        // Half a radius above the centre gives UP, and this is held together with the SELECT
        // button.
        hold(view, new MyPoint(pad.centerPoint.x, pad.centerPoint.y - pad.getWRadius(false) / 2), GameScreen.find(game, data -> data.action == 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_SELECT).centerPoint);
        GameScreen.sleep(80);
        ShadowLooper.idleMainLooper();
        // The mask equals ACTIONS_SHOW_DIALOG, yet no DialogActivity starts, so the pair reaches
        // the engine only as keys.
        assertEquals(DialogActivity.ACTIONS_SHOW_DIALOG, NativeEngine.keyMask);
        assertEquals(null, GameScreen.startedFor(game, DialogActivity.class));
        view.onTouchEvent(fingers(MotionEvent.ACTION_UP, 1, pad.centerPoint, pad.centerPoint));
    }

    @Test
    public void aCentredStickAddsNoBitsAndHeldButtonsKeepReachingTheEngine() throws Exception {
        RetroActivityFuture game = GameScreen.open("gba", "centre").get();
        ButtonData a = GameScreen.button(game, "A");
        ControlView view = GameScreen.controlView(game);
        // The pad is touched at its own centre, which is its dead zone.
        hold(view, a, directionPad(game));
        GameScreen.sleep(30);
        // The event count must grow over the next 50 ms while the mask stays at A alone, so the
        // centred pad neither stops sends nor adds bits.
        int events = NativeEngine.keyEvents;
        GameScreen.sleep(50);
        assertTrue(NativeEngine.keyEvents > events);
        assertEquals(a.action, NativeEngine.keyMask);
        view.onTouchEvent(fingers(MotionEvent.ACTION_UP, 1, a.centerPoint, a.centerPoint));
    }

    @Test
    public void hiddenButtonsTakeNoTouch() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "hidden").get();
        // The hide entry of the in-game menu is tapped; afterwards a full press on A's centre must
        // send no key events at all.
        new GameScreen.Menu(game).tap(com.garletia.R.id.menu_hide_button);
        ButtonData a = GameScreen.button(game, "A");
        GameScreen.touch(GameScreen.controlView(game), MotionEvent.ACTION_DOWN, a.centerPoint.x, a.centerPoint.y);
        GameScreen.sleep(50);
        GameScreen.touch(GameScreen.controlView(game), MotionEvent.ACTION_UP, a.centerPoint.x, a.centerPoint.y);
        assertEquals(0, NativeEngine.keyEvents);
    }

    @Test
    public void pressesVibrateOnlyWithTheVibrateSettingOn() throws Exception {
        GameScreen.resetSingletons();
        // Vibration is switched on before the game opens, so the new screen starts with it on.
        MKUtils.getInstance(GameScreen.app()).setVibrate(1);
        RetroActivityFuture game = GameScreen.open("nes", "buzz").get();
        ButtonData a = GameScreen.button(game, "A");
        GameScreen.touch(GameScreen.controlView(game), MotionEvent.ACTION_DOWN, a.centerPoint.x, a.centerPoint.y);
        GameScreen.touch(GameScreen.controlView(game), MotionEvent.ACTION_UP, a.centerPoint.x, a.centerPoint.y);
        android.os.Vibrator vibrator = (android.os.Vibrator) game.getSystemService(Activity.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());

        // Turning the setting off mid-game and cancelling the vibrator must make the next press
        // silent.
        MKUtils.getInstance(game).setVibrate(0);
        vibrator.cancel();
        GameScreen.touch(GameScreen.controlView(game), MotionEvent.ACTION_DOWN, a.centerPoint.x, a.centerPoint.y);
        GameScreen.touch(GameScreen.controlView(game), MotionEvent.ACTION_UP, a.centerPoint.x, a.centerPoint.y);
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    static BluetoothDevice device(String address, int deviceClass) throws Exception {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        // BluetoothClass is built through its private int constructor by reflection, so the device
        // reports the given major class.
        Constructor<BluetoothClass> constructor = BluetoothClass.class.getDeclaredConstructor(int.class);
        constructor.setAccessible(true);
        shadowOf(device).setBluetoothClass(constructor.newInstance(deviceClass));
        shadowOf(device).setName("pad");
        return device;
    }

    @Test
    public void aBluetoothPadHidesTheButtonsAndItsDisconnectShowsThem() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "bluetooth").get();
        // The PERIPHERAL major class is treated as a pad and PHONE is not; the other assertions
        // show this.
        BluetoothDevice pad = device("00:11:22:33:44:55", BluetoothClass.Device.Major.PERIPHERAL);
        BluetoothDevice phone = device("00:11:22:33:44:66", BluetoothClass.Device.Major.PHONE);
        MKUtils settings = MKUtils.getInstance(game);
        boolean registered = false;
        // The receiver must be registered for ACL_DISCONNECTED, since the disconnect step below
        // calls onReceive directly.
        for (org.robolectric.shadows.ShadowApplication.Wrapper wrapper : shadowOf(GameScreen.app()).getRegisteredReceivers()) {
            registered |= wrapper.getBroadcastReceiver() == game.mBluetoothReceiver && wrapper.getIntentFilter().hasAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        }
        assertTrue(registered);

        // A pad that is still bonding and a phone that has bonded both leave the buttons shown.
        game.mBluetoothReceiver.onReceive(game, new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, pad)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDING));
        game.mBluetoothReceiver.onReceive(game, new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, phone)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
        ShadowLooper.idleMainLooper();
        assertTrue(settings.getIsButtonShow());

        // Only a bonded pad hides the buttons, and the toast names it by its Bluetooth name.
        game.mBluetoothReceiver.onReceive(game, new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, pad)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
        ShadowLooper.idleMainLooper();
        assertFalse(settings.getIsButtonShow());
        assertEquals("蓝牙手柄 pad 已连接", ShadowToast.getTextOfLatestToast());

        game.mBluetoothReceiver.onReceive(game, new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, pad));
        ShadowLooper.idleMainLooper();
        assertTrue(settings.getIsButtonShow());

        // a pad paired before the game starts keeps the buttons hidden
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(pad));
        RetroActivityFuture next = GameScreen.open("nes", "bluetooth2").get();
        java.lang.reflect.Field shown = ControlView.class.getDeclaredField("mIsShowButton");
        shown.setAccessible(true);
        assertFalse((Boolean) shown.get(GameScreen.controlView(next)));

        // a device without Bluetooth shows the buttons
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        assertTrue((Boolean) shown.get(GameScreen.controlView(GameScreen.open("nes", "bluetooth3").get())));
    }
}
