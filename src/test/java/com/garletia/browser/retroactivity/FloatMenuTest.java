/*
 * Drives a game screen's floating logo menu under Robolectric. Touch events are sent straight to
 * the logo view, and the row's items are reached through private fields read by reflection. A tap,
 * which is a down and an up at the same x, opens the row, and items are then clicked by index.
 * Each test checks the effect on NativeEngine statics, on the game's fields or on the stored
 * MKUtils settings. Every test opens its game through GameScreen.open, which first lets go of the
 * game-side state left by the game before.
 */
package com.garletia.browser.retroactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garletia.browser.retroactivity.floatmenu.FloatLogoMenu;
import com.garletia.browser.retroactivity.utils.MKUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import standin.engine.NativeEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The landscape qualifier gives a wide screen, so the drag test has room on both sides of the
 * middle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w760dp-h360dp-land")
public class FloatMenuTest {

    /**
     * The private mFloatLogo view is needed because the touches must be dispatched to the logo
     * itself.
     */
    static View logo(RetroActivityFuture game) throws Exception {
        return (View) GameScreen.field(game.mFloatLogoMenu, "mFloatLogo");
    }

    /**
     * Equal fromX and toX send only down and up, which is a tap that opens the row; different
     * values add one move, which makes it a drag. All events carry time 0.
     */
    static void drag(View logo, int fromX, int toX, int y) {
        logo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, y, 0));
        if (toX != fromX) {
            logo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, y, 0));
        }
        logo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /** The open row's items, left-docked: logo first, then the five items. */
    static LinearLayout items(RetroActivityFuture game) throws Exception {
        // Child 0 of rootView holds the logo at index 0 and the item layout at index 1; clicking
        // the logo at index 0 closes the row.
        LinearLayout row = (LinearLayout) GameScreen.field(game.mFloatLogoMenu, "rootView");
        return (LinearLayout) ((LinearLayout) row.getChildAt(0)).getChildAt(1);
    }

    @Test
    public void tappingTheSpeedItemSetsTheEngineFastMode() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "float").get();
        drag(logo(game), 10, 10, 200);
        items(game).getChildAt(0).performClick();
        // A fresh game's speed item sets the engine to fast mode 2.
        assertEquals(2, NativeEngine.fastMode);
    }

    @Test
    public void theRowOpensWithTheGameStateAndItsItemsReachTheGame() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "float-state").get();
        // This is set before the row opens, so the row shows the game's current state.
        game.mFastStatus = 3;
        drag(logo(game), 10, 10, 200);
        LinearLayout items = items(game);
        // Inside item 0, child 0 holds the label at child 1. With mFastStatus 3 it reads "2", and
        // a click moves the engine to 4.
        TextView speed = (TextView) ((LinearLayout) ((LinearLayout) items.getChildAt(0)).getChildAt(0)).getChildAt(1);
        assertEquals("2", speed.getText().toString());
        items.getChildAt(0).performClick();
        assertEquals(4, NativeEngine.fastMode);

        // Item 3 turns sound off in both places: the engine's flag and the game's own
        // mIsSoundEnabled.
        items.getChildAt(3).performClick();
        assertEquals(0, NativeEngine.sound);
        assertEquals(0, game.mIsSoundEnabled);
        items.getChildAt(4).performClick();
        assertEquals(0, MKUtils.getInstance(game).getDanMuShow());

        // the logo inside the row closes it
        ((LinearLayout) ((LinearLayout) GameScreen.field(game.mFloatLogoMenu, "rootView")).getChildAt(0)).getChildAt(0).performClick();
        assertFalse((Boolean) GameScreen.field(game.mFloatLogoMenu, "isExpanded"));
    }

    @Test
    public void quickSaveAndLoadIgnoreTapsWithinASecond() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "float-save").get();
        drag(logo(game), 10, 10, 200);
        items(game).getChildAt(1).performClick();
        // The slot 0 screenshot path shows whether a save happened; a tap within a second of the
        // previous one must leave it absent.
        File slot0 = new File(RetroActivityCommon.onGetActions(DialogActivity.STR_GET_SHOT_PATH, 0));
        assertFalse(slot0.exists());

        // Both real time and the paused main looper move on 1.1 s, so the next tap falls more than
        // a second after the last one.
        GameScreen.sleep(1100);
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        items(game).getChildAt(1).performClick();
        assertTrue(slot0.exists());
        items(game).getChildAt(2).performClick();
        // A load straight after the save is within the second, so loadedSlot stays -1.
        assertEquals(-1, NativeEngine.loadedSlot);

        GameScreen.sleep(1100);
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        items(game).getChildAt(2).performClick();
        assertEquals(0, NativeEngine.loadedSlot);
    }

    @Test
    public void releasingADragSnapsToTheNearerEdgeAndStoresIt() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "float-drag").get();
        MKUtils settings = MKUtils.getInstance(game);
        // Fresh settings keep the logo on the left side, which is stored as true.
        assertTrue(settings.getFloatLogoX("nes"));
        int width = (Integer) GameScreen.field(game.mFloatLogoMenu, "mScreenWidth");

        // The drag ends 100 px from the right edge, past the middle, so it snaps right and stores
        // false. Two seconds of looper time let the snap finish, and since this is not a tap the
        // row stays closed.
        drag(logo(game), 10, width - 100, 250);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(settings.getFloatLogoX("nes"));
        assertFalse((Boolean) GameScreen.field(game.mFloatLogoMenu, "isExpanded"));

        // Ending 10 px left of the middle snaps the logo back left.
        drag(logo(game), width - 100, width / 2 - 10, 250);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(settings.getFloatLogoX("nes"));

        // a new game puts the logo on the stored side
        RetroActivityFuture next = GameScreen.open("nes", "float-drag2").get();
        // mXIsLeft is read from the stored setting when the new screen starts.
        assertTrue((Boolean) GameScreen.field(next.mFloatLogoMenu, "mXIsLeft"));
    }

    @Test
    public void theMenuSettingHidesAndShowsTheLogo() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "float-hide").get();
        Intent menu = GameScreen.openMenu(game);
        // The setting is changed while the menu is open, and the cancelled result then makes the
        // game screen apply it.
        MKUtils.getInstance(game).setFloatLogoIsShow(false);
        shadowOf(game).receiveResult(menu, Activity.RESULT_CANCELED, null);
        assertFalse(logo(game).isAttachedToWindow());
        MKUtils.getInstance(game).setFloatLogoIsShow(true);
        shadowOf(game).receiveResult(menu, Activity.RESULT_CANCELED, null);
        // Re-attaching needs the posted work on the main looper to run first.
        ShadowLooper.idleMainLooper();
        assertTrue(logo(game).isAttachedToWindow());
    }
}
