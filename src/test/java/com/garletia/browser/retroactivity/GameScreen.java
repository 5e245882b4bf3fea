package com.garletia.browser.retroactivity;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.garletia.browser.mainmenu.TestBackActivity;
import com.garletia.browser.retroactivity.datas.ButtonData;
import com.garletia.browser.retroactivity.utils.MKUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: opens a game the way the program does (main menu entry → game screen) and reaches
 * into the game screen's overlay. Each game starts as after the end of the one before.
 */
public final class GameScreen {
    private GameScreen() {
    }

    public static String danmuServer = "127.0.0.1:9";

    /** Stands for the end of the game before: the program lets its game-side state go then. */
    public static void resetSingletons() throws Exception {
        RetroActivityFuture.letGoOfGameState();
        // no test reaches the danmu address that the code names: a closed local port unless a test starts a server
        MKUtils.getInstance(app()).setDanMuServer(danmuServer);
    }

    public static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The intent the main menu's game entry sends for a host's "openEmu". */
    public static Intent mainMenuIntent(String emuType, String gamePath, String gameId) {
        Intent intent = new Intent(app(), TestBackActivity.class);
        intent.putExtra("gamepath", gamePath);
        intent.putExtra("corepath", "/data/cores/core_libretro_android.so");
        intent.putExtra("emutype", emuType);
        intent.putExtra("token", "");
        intent.putExtra("gameId", gameId);
        TestBackActivity menu = Robolectric.buildActivity(TestBackActivity.class, intent).setup().get();
        tapMainMenuEntry(menu, 1);
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Taps entry 0 (the toast), 1 or 2 (the games) of the main menu. */
    public static void tapMainMenuEntry(TestBackActivity menu, int entry) {
        ViewGroup entries = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        entries.getChildAt(entry).performClick();
    }

    public static ActivityController<RetroActivityFuture> open(String emuType, String gameId) throws Exception {
        resetSingletons();
        Intent intent = mainMenuIntent(emuType, "/sdcard/roms/game." + emuType, gameId);
        return Robolectric.buildActivity(RetroActivityFuture.class, intent).setup();
    }

    /** Opens the in-game menu as the menu button does; returns the intent the game screen waits on. */
    public static Intent openMenu(RetroActivityFuture game) {
        game.showMenu();
        return startedFor(game, DialogActivity.class);
    }

    /** The latest started activity of the given class (activities started for a result are listed too). */
    public static Intent startedFor(android.app.Activity from, Class<?> target) {
        Intent found = null;
        for (Intent started = shadowOf(from).getNextStartedActivity(); started != null; started = shadowOf(from).getNextStartedActivity()) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(target.getName())) {
                found = started;
            }
        }
        return found;
    }

    /** The in-game menu opened from a game screen: its activity and its dialog. */
    public static final class Menu {
        public final RetroActivityFuture game;
        public final Intent intent;
        public final DialogActivity activity;
        public final android.app.Dialog dialog;

        public Menu(RetroActivityFuture game) {
            this.game = game;
            intent = openMenu(game);
            activity = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
            dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        }

        public <T extends View> T view(int id) {
            return dialog.findViewById(id);
        }

        public void tap(int id) {
            dialog.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }

        /** Hands the menu's result to the game screen, as Android does when the menu finishes. */
        public void returnToGame() {
            shadowOf(game).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            ShadowLooper.idleMainLooper();
        }
    }

    /** Presses the positive (or negative) button of the latest confirm dialog. */
    public static void answerLatestDialog(boolean positive) {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(positive ? com.garletia.R.id.common_dialog_positive
                : com.garletia.R.id.common_dialog_negtive).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static ControlView controlView(RetroActivityFuture game) {
        return game.mActionPannal.mControlView;
    }

    public static ButtonData find(RetroActivityFuture game, java.util.function.Predicate<ButtonData> test) {
        for (ButtonData data : controlView(game).getDatas()) {
            if (test.test(data)) {
                return data;
            }
        }
        throw new AssertionError("no such button");
    }

    public static ButtonData button(RetroActivityFuture game, String text) {
        return find(game, data -> text.equals(data.text));
    }

    public static void touch(View view, int action, int x, int y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        ShadowLooper.idleMainLooper();
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
