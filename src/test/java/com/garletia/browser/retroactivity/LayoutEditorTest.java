/*
 * Robolectric tests for the button-layout editor and the button-theme picker, driven the way a
 * player uses them. Each test opens a game through GameScreen, which the three other test classes
 * here also use. The editor is reached only through the game's menu: openEditor taps the menu
 * entry, goes back to the game, and then builds EditKeyActivity from the intent the game started.
 * Touches go to the editor's root view, and the looper is idled after each one so that posted work
 * finishes before the next assertion. Popup menus are reached through the editor's popup fields,
 * read by reflection.
 */
package com.garletia.browser.retroactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.garletia.R;
import com.garletia.browser.retroactivity.datas.ButtonData;
import com.garletia.browser.retroactivity.datas.HVData;
import com.garletia.browser.retroactivity.utils.MKUtils;
import com.garletia.browser.retroactivity.utils.Utils;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.engine.NativeEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LayoutEditorTest {

    /** Opens the layout editor from the game's menu, as a player does. */
    static EditKeyActivity openEditor(RetroActivityFuture game) {
        GameScreen.Menu menu = new GameScreen.Menu(game);
        menu.tap(R.id.menu_buttonset);
        menu.returnToGame();
        return Robolectric.buildActivity(EditKeyActivity.class, GameScreen.startedFor(game, EditKeyActivity.class)).setup().get();
    }

    static void touchRoot(EditKeyActivity editor, int action, int x, int y) {
        // The event has a down time and event time of 0 and no meta state. Only the action and the
        // root-relative coordinates matter to the editor.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        editor.findViewById(R.id.edit_root).dispatchTouchEvent(event);
        // Idling runs any callbacks the touch posted, so the changed layout is visible to the next
        // assertion.
        ShadowLooper.idleMainLooper();
    }

    static void select(EditKeyActivity editor, ButtonData button) {
        // A down and an up at the same point, with no move in between, counts as a tap. The editor
        // treats that tap as selecting the button under it.
        touchRoot(editor, MotionEvent.ACTION_DOWN, button.centerPoint.x, button.centerPoint.y);
        touchRoot(editor, MotionEvent.ACTION_UP, button.centerPoint.x, button.centerPoint.y);
    }

    /** Taps entry `index` of the editor's latest popup menu. */
    static void popupEntry(EditKeyActivity editor, int index) throws Exception {
        // Reflection reads the editor's latest popup. Its content view is a vertical LinearLayout
        // of entries, and the click goes to the first child of each entry.
        PopupWindow popup = (PopupWindow) GameScreen.field(editor, "mPopWindow");
        LinearLayout entry = (LinearLayout) ((LinearLayout) popup.getContentView()).getChildAt(index);
        entry.getChildAt(0).performClick();
    }

    static ButtonData pad(RetroActivityFuture game) {
        // Returns the first overlay button that is either a direction pad or a rocker. A layout
        // has one or the other, depending on the emu type.
        return GameScreen.find(game, data -> data.buttonType == ButtonData.BUTTON_TYPE_DIRECT || data.buttonType == ButtonData.BUTTON_TYPE_ROCKER);
    }

    @Test
    public void aDraggedButtonIsStoredForTheNextGame() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "edit").get();
        ButtonData a = GameScreen.button(game, "A");
        // The start position is copied into locals before editing, because the editor moves this
        // same ButtonData object.
        int x = a.centerPoint.x;
        int y = a.centerPoint.y;
        EditKeyActivity editor = openEditor(game);
        touchRoot(editor, MotionEvent.ACTION_DOWN, x, y);
        touchRoot(editor, MotionEvent.ACTION_MOVE, x + 30, y + 40);
        touchRoot(editor, MotionEvent.ACTION_UP, x + 30, y + 40);
        // A zero count shows that touches in the editor move the button and never reach the
        // emulator core as key presses.
        assertEquals(0, NativeEngine.keyEvents);
        editor.findViewById(R.id.edit_save).performClick();
        // Save both stores the layout and closes the editor.
        assertTrue(editor.isFinishing());

        HVData stored = MKUtils.getInstance(game).getEmuPosition("nes");
        // Entry 0 of the stored hData list is expected to hold A's new centre, moved by (30, 40).
        assertEquals(x + 30, stored.hData.get(0).centerPoint.x);
        assertEquals(y + 40, stored.hData.get(0).centerPoint.y);
        // A second game opened afterwards reads the stored layout, so A starts at the dragged x.
        RetroActivityFuture next = GameScreen.open("nes", "edit2").get();
        assertEquals(x + 30, GameScreen.button(next, "A").centerPoint.x);
    }

    @Test
    public void theEditorChangesOnlyWhatIsSelectedAndResetRestoresTheDefault() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "edit3").get();
        ButtonData a = GameScreen.button(game, "A");
        ButtonData pad = pad(game);
        int x = a.centerPoint.x;
        EditKeyActivity editor = openEditor(game);
        // For nes in landscape, the editor shows separate size controls and hides the combined
        // size/alpha entry.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.edit_size).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.edit_sizealpha).getVisibility());

        editor.findViewById(R.id.edit_direct).performClick();
        // With nothing selected, the direction-type button refuses to act and shows a toast.
        assertEquals("请选择方向操控按键", ShadowToast.getTextOfLatestToast());
        select(editor, pad);
        editor.findViewById(R.id.edit_turbo).performClick();
        // The turbo button accepts only a basic key. With the pad selected it answers with a toast
        // and changes nothing.
        assertEquals("请选择一个基础按键", ShadowToast.getTextOfLatestToast());
        editor.findViewById(R.id.edit_direct).performClick();
        // In the direction-type popup, entry 2 switches the selected pad to the four-way type.
        popupEntry(editor, 2);
        assertEquals(ButtonData.BUTTON_TYPE_DIRECT_FOUR, pad.buttonType);

        select(editor, a);
        editor.findViewById(R.id.edit_turbo).performClick();
        popupEntry(editor, 1);
        assertTrue(a.isTurbo);
        editor.findViewById(R.id.edit_size).performClick();
        popupEntry(editor, 0);
        // Size popup entry 0 raises only the selected button's multiple, from 1.0 to 1.1. The pad
        // keeps 1.0.
        assertEquals(1.1, a.sizeMutiple, 1e-9);
        assertEquals(1.0, pad.sizeMutiple, 1e-9);
        editor.findViewById(R.id.edit_range).performClick();
        // The range popup's first child is the seek bar. Moving it changes the selected button's
        // padding at once.
        IndicatorSeekBar range = (IndicatorSeekBar) ((LinearLayout) ((PopupWindow) GameScreen.field(editor, "mSeekbarPopWindow")).getContentView()).getChildAt(0);
        range.setProgress(50);
        // The padding is progress/100 times the real radius, so progress 50 gives half the radius.
        assertEquals(a.getRealWRadius() / 2.0, a.padding, 1e-9);

        touchRoot(editor, MotionEvent.ACTION_DOWN, x, a.centerPoint.y);
        touchRoot(editor, MotionEvent.ACTION_MOVE, x + 50, a.centerPoint.y);
        touchRoot(editor, MotionEvent.ACTION_UP, x + 50, a.centerPoint.y);
        // Reset asks first, and the confirmed answer puts A back at its default x, undoing the
        // 50-pixel drag.
        editor.findViewById(R.id.edit_default).performClick();
        GameScreen.answerLatestDialog(true);
        assertEquals(x, GameScreen.button(game, "A").centerPoint.x);

        // Back is consumed (onKeyDown returns true), but the editor stays open.
        assertTrue(editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void portraitShowsTheCombinedMenu() throws Exception {
        RetroActivityFuture game = GameScreen.open("nds", "edit4").get();
        EditKeyActivity editor = openEditor(game);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.edit_sizealpha).getVisibility());
        // For nds, whose layout here is portrait, the combined size/alpha entry takes the place of
        // the separate size entry.
        assertEquals(View.GONE, editor.findViewById(R.id.edit_size).getVisibility());
    }

    @Test
    public void alphaSizeAndRangeStayInTheirBounds() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "bounds").get();
        // These calls go straight to the game's ActionPannal, without any editor screen.
        ActionPannal pannal = game.mActionPannal;
        ButtonData a = GameScreen.button(game, "A");
        for (int i = 0; i < 20; i++) {
            pannal.doBiggerAlpha(a);
            pannal.doBiggerSize(a);
        }
        // Twenty raises push alpha to its cap of exactly 1.0, and size into the range (1.85, 2].
        assertEquals(1.0, a.alphaMutiple, 1e-9);
        assertTrue(a.sizeMutiple > 1.85 && a.sizeMutiple <= 2);
        for (int i = 0; i < 40; i++) {
            pannal.doSmallerAlpha(a);
            pannal.doSmallSize(a);
        }
        // Forty lowerings leave both multiples at or above 0.1 and below 0.25, so each value stops
        // near its floor.
        assertTrue(a.alphaMutiple >= 0.1 && a.alphaMutiple < 0.25);
        assertTrue(a.sizeMutiple >= 0.1 && a.sizeMutiple < 0.25);

        // with nothing selected every button changes, and the range reads back as 0
        assertEquals(0.0, pannal.getButtonRangeProgress(), 1e-9);
        // With nothing checked, the selection counts as neither a direction button nor a normal
        // button.
        assertFalse(pannal.isDirectData());
        assertFalse(pannal.isNormalData());
        // Range 0.25 with no selection sets every overlay button's padding to a quarter of its own
        // real radius.
        pannal.doButtonRange(0.25);
        for (ButtonData data : GameScreen.controlView(game).getDatas()) {
            assertEquals(data.getRealWRadius() * 0.25, data.padding, 1e-9);
        }
        a.setChecked(true);
        // Once A is checked, the range is read back from A's padding: 0.25 of its radius gives
        // progress 0.25.
        assertTrue(pannal.isNormalData());
        assertFalse(pannal.isDirectData());
        assertEquals(0.25, pannal.getButtonRangeProgress(), 1e-9);
    }

    @Test
    public void withNoThemeStoredThePickerOpensOnTheOverlaysTheme() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "theme0").get();
        // launch makes the game start the picker, and the test then builds the picker from that
        // started intent.
        ButtonStyleActivity.launch(game, "nes");
        Intent pick = GameScreen.startedFor(game, ButtonStyleActivity.class);
        ButtonStyleActivity picker = Robolectric.buildActivity(ButtonStyleActivity.class, pick).setup().get();
        // nothing stored: the overlay draws theme 3 (ActionPannal.show), and the picker opens on it
        assertEquals(-1, MKUtils.getInstance(game).getTheme(-1));
        // Stored theme -1 means getTheme returned its default argument. The picker still opens on
        // index 3.
        assertEquals(3, picker.mThemeIndex);
    }

    @Test
    public void aConfirmedThemeIsStoredAndRedrawsTheOverlay() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "theme").get();
        GameScreen.Menu menu = new GameScreen.Menu(game);
        menu.tap(R.id.menu_button_style);
        menu.returnToGame();
        Intent pick = GameScreen.startedFor(game, ButtonStyleActivity.class);
        ButtonStyleActivity picker = Robolectric.buildActivity(ButtonStyleActivity.class, pick).setup().get();
        // One theme button is tapped and then the control container, and confirm returns RESULT_OK
        // with the choice.
        picker.findViewById(R.id.bt_dc).performClick();
        picker.findViewById(R.id.bt_control_container).performClick();
        picker.findViewById(R.id.bt_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result is fed back into the game, which stores the theme and redraws the
        // overlay.
        shadowOf(game).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The chosen theme is stored as index 2.
        assertEquals(2, MKUtils.getInstance(game).getTheme(-1));
        // assertSame expects drawable2Bitmap to hand back the very bitmap instance the overlay now
        // holds for its circular A button.
        assertSame(Utils.drawable2Bitmap(game.getResources().getDrawable(R.drawable.duocai_chen)),
                GameScreen.field(GameScreen.controlView(game), "mCircleABitmap"));

        ButtonStyleActivity again = Robolectric.buildActivity(ButtonStyleActivity.class, pick).setup().get();
        // A newly built picker opens on the stored index 2.
        assertEquals(2, again.mThemeIndex);
        again.findViewById(R.id.bt_jy).performClick();
        again.findViewById(R.id.bt_back).performClick();
        // Back after picking another theme cancels with no result intent, so the stored theme
        // stays 2.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        assertNull(shadowOf(again).getResultIntent());
        assertEquals(2, MKUtils.getInstance(game).getTheme(-1));
        RetroActivityFuture next = GameScreen.open("nes", "theme2").get();
        // A game opened later draws theme 2 as well, which shows the choice is read at start-up.
        assertSame(Utils.drawable2Bitmap(next.getResources().getDrawable(R.drawable.duocai_chen)),
                GameScreen.field(GameScreen.controlView(next), "mCircleABitmap"));
    }
}
