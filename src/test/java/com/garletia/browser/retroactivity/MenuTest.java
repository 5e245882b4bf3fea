/*
 * Robolectric tests for the in-game menu dialog. Each tap is expected to land in the native
 * engine's counters, in MKUtils settings, or in a started activity. openMenu opens a game for the
 * given emu type and wraps its menu in GameScreen.Menu, and both are kept in fields that later
 * steps of a test replace. Several tests call returnToGame and then wrap a new Menu, because the
 * dialog shows state as it stood when it was built. Private members are reached by reflection
 * where no view exposes them.
 */
package com.garletia.browser.retroactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.Switch;

import com.garletia.R;
import com.garletia.browser.retroactivity.datas.HVData;
import com.garletia.browser.retroactivity.menutabs.CommonTab;
import com.garletia.browser.retroactivity.utils.MKUtils;
import com.garletia.browser.retroactivity.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import standin.engine.NativeEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Set again by each openMenu call, so a test that reopens works on the new game.
     */
    RetroActivityFuture game;
    GameScreen.Menu menu;

    void openMenu(String emuType) throws Exception {
        // The second argument of GameScreen.open is "menu-" plus the emu type.
        game = GameScreen.open(emuType, "menu-" + emuType).get();
        menu = new GameScreen.Menu(game);
    }

    @Test
    public void soundFromTheMenuReachesTheEngineAndTheGameGoesOn() throws Exception {
        openMenu("nes");
        // Muting sends sound 0 to the engine. The menu stays up and the game keeps running.
        menu.tap(R.id.menu_sound);
        assertEquals(0, NativeEngine.sound);
        assertTrue(menu.dialog.isShowing());
        assertFalse(game.isFinishing());

        // both menus open on the state last sent, and one tap turns sound back on
        menu.returnToGame();
        menu = new GameScreen.Menu(game);
        // The sound row's second child shows the off label. It was built from the state last sent,
        // not from a default.
        assertEquals("声音 / 关", ((android.widget.TextView) ((android.view.ViewGroup) menu.view(R.id.menu_sound)).getChildAt(1)).getText().toString());
        // Dragging the floating logo opens its menu. Item 3 there turns sound on again, and the
        // engine's sound goes to 1.
        FloatMenuTest.drag(FloatMenuTest.logo(game), 10, 10, 200);
        FloatMenuTest.items(game).getChildAt(3).performClick();
        assertEquals(1, NativeEngine.sound);
        menu.returnToGame();
        menu = new GameScreen.Menu(game);
        // One tap mutes again: the menu toggles from the 1 the float menu sent, not from the 0 it
        // sent itself.
        menu.tap(R.id.menu_sound);
        assertEquals(0, NativeEngine.sound);
    }

    @Test
    public void restartQuickSaveAndVibrationReachTheirTargets() throws Exception {
        openMenu("nes");
        menu.tap(R.id.menu_viborite);
        // A vibration tap stores 1.
        assertEquals(1, MKUtils.getInstance(game).getViborate());
        menu.tap(R.id.menu_fastsave);
        // A quick save writes a file at the shot path for slot 0. It shows a success toast, closes
        // the dialog and finishes the menu activity.
        assertTrue(new File(RetroActivityCommon.onGetActions(DialogActivity.STR_GET_SHOT_PATH, 0)).exists());
        assertEquals("创建新存档成功", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.dialog.isShowing());
        assertTrue(menu.activity.isFinishing());

        // A fresh menu is needed because the quick save finished the previous one.
        openMenu("nes");
        menu.tap(R.id.menu_restart);
        assertEquals(1, NativeEngine.restarts);
    }

    @Test
    public void theFastStatusCyclesSkippingOne() throws Exception {
        openMenu("nes");
        // The common tab and its private fastGame are reached by reflection, so no view needs to
        // be tapped.
        Field tabField = MenuDialog.class.getDeclaredField("mCommonTab");
        tabField.setAccessible(true);
        CommonTab tab = (CommonTab) tabField.get(menu.dialog);
        Method fastGame = CommonTab.class.getDeclaredMethod("fastGame");
        fastGame.setAccessible(true);
        // Fast mode cycles 2, 3, 4, 0 and back to 2. From 0 it jumps straight to 2, and 1 is never
        // sent.
        for (int expected : new int[]{2, 3, 4, 0, 2}) {
            fastGame.invoke(tab);
            assertEquals(expected, NativeEngine.fastMode);
        }
    }

    @Test
    public void theDrawModeIsSavedAndSentAsTheEmuTypesAspectRatio() throws Exception {
        openMenu("nds");
        menu.tap(R.id.menu_draw);
        // Draw mode "small" followed by save sends the custom aspect ratio to the engine and
        // stores save index 2.
        menu.tap(R.id.draw_small);
        menu.tap(R.id.draw_save);
        assertEquals(Utils.ASPECT_RATIO_CUSTOM, NativeEngine.drawMode);
        assertEquals(2, MKUtils.getInstance(game).getChangeDraw());
        // reopened, the preview box shows the saved mode at its size
        menu = new GameScreen.Menu(game);
        menu.tap(R.id.menu_draw);
        int containerWidth = menu.view(R.id.draw_example_container).getWidth();
        assertTrue(containerWidth > 0);
        // When reopened, the preview box is a square one third of its container's width. A
        // 900-pixel container gives a 300 by 300 preview.
        assertEquals(containerWidth / 3, menu.view(R.id.draw_example).getLayoutParams().width);
        assertEquals(containerWidth / 3, menu.view(R.id.draw_example).getLayoutParams().height);

        MKUtils settings = MKUtils.getInstance(game);
        // Save indexes map to ratios per emu type. nds index 0 is 9:16 while nes index 0 is the
        // core ratio, nds index 1 is 16:9, and index 2 is custom.
        assertEquals(Utils.ASPECT_RATIO_9_16, settings.getDrawValueBySaveIndex("nds", 0));
        assertEquals(Utils.ASPECT_RATIO_CORE, settings.getDrawValueBySaveIndex("nes", 0));
        assertEquals(Utils.ASPECT_RATIO_16_9, settings.getDrawValueBySaveIndex("nds", 1));
        assertEquals(Utils.ASPECT_RATIO_CUSTOM, settings.getDrawValueBySaveIndex("nes", 2));
    }

    @Test
    public void theOrientationSwitchRelaysTheButtonsInTheOtherHalf() throws Exception {
        openMenu("nes");
        menu.tap(R.id.menu_oritation);
        // The first tap stores the 90 orientation for nes. Turning the screen only takes effect on
        // returnToGame.
        assertEquals(RetroActivityCommon.FRONTEND_ORIENTATION_90, MKUtils.getInstance(game).getOritation("nes"));
        menu.returnToGame();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, game.getRequestedOrientation());
        HVData stored = MKUtils.getInstance(game).getEmuPosition("nes");
        // In portrait, the control view shows the stored vData layout and reports orientation 1.
        assertEquals(stored.vData.get(0).centerPoint.x, GameScreen.controlView(game).getDatas().get(0).centerPoint.x);
        assertEquals(1, GameScreen.controlView(game).getCurrentOritation());

        menu = new GameScreen.Menu(game);
        menu.tap(R.id.menu_oritation);
        menu.returnToGame();
        // A second tap returns to orientation 0, landscape and the hData layout.
        assertEquals(RetroActivityCommon.FRONTEND_ORIENTATION_0, MKUtils.getInstance(game).getOritation("nes"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.getRequestedOrientation());
        assertEquals(stored.hData.get(0).centerPoint.x, GameScreen.controlView(game).getDatas().get(0).centerPoint.x);
    }

    @Test
    public void resetAsksThenTurnsSoundVibrationLogoAndButtonsBackOn() throws Exception {
        openMenu("nes");
        menu.tap(R.id.menu_sound);
        menu.tap(R.id.menu_floatwindown);
        menu.tap(R.id.menu_hide_button);
        assertFalse(MKUtils.getInstance(game).getIsButtonShow());
        menu.tap(R.id.menu_default);
        // Answering no keeps sound muted.
        GameScreen.answerLatestDialog(false);
        assertEquals(0, NativeEngine.sound);

        menu.tap(R.id.menu_default);
        // Answering yes turns sound, vibration, the floating logo and the buttons back on, and
        // sends sound 1 to the engine.
        GameScreen.answerLatestDialog(true);
        MKUtils settings = MKUtils.getInstance(game);
        assertEquals(1, NativeEngine.sound);
        assertEquals(1, settings.getViborate());
        assertTrue(settings.getFloatLogoIsShow());
        assertTrue(settings.getIsButtonShow());
    }

    @Test
    public void danmuSettingsAreStoredAndPushedToTheLayer() throws Exception {
        openMenu("nes");
        menu.tap(R.id.menu_danmu);
        ((Switch) menu.view(R.id.danmu_switch)).setChecked(false);
        // Switching danmu off is stored right away as 0.
        assertEquals(0, MKUtils.getInstance(game).getDanMuShow());

        ((com.warkiz.widget.IndicatorSeekBar) menu.view(R.id.danmu_fontsize_seekbar)).setProgress(80);
        ((com.warkiz.widget.IndicatorSeekBar) menu.view(R.id.danmu_showposition)).setProgress(50);
        // Moving the seek bars stores nothing until save, so the font size still reads 50.
        assertEquals(50, MKUtils.getInstance(game).getDanMuFontSize());
        menu.tap(R.id.danmu_save);
        assertEquals(80, MKUtils.getInstance(game).getDanMuFontSize());
        // Position progress 50 is stored as position 2 on save.
        assertEquals(2, MKUtils.getInstance(game).getDanMuShowPosition());
        // On save, the font size is also pushed into the overlay's danmu object, read by
        // reflection.
        assertEquals(80, GameScreen.field(GameScreen.field(game.mActionPannal, "mDanMuFun"), "mFontSize"));

        menu.tap(R.id.menu_danmu);
        menu.tap(R.id.danmu_refresh);
        // A confirmed refresh restores 60 for the no-alpha value, position 0 and font size 50.
        GameScreen.answerLatestDialog(true);
        MKUtils settings = MKUtils.getInstance(game);
        assertEquals(60, settings.getDanMuNoAlpha());
        assertEquals(0, settings.getDanMuShowPosition());
        assertEquals(50, settings.getDanMuFontSize());
    }

    @Test
    public void closeDismissesAndExitGoesBackToTheHostApp() throws Exception {
        openMenu("nes");
        menu.tap(R.id.close);
        assertFalse(menu.dialog.isShowing());
        // Close dismisses the dialog and finishes the menu activity.
        assertTrue(menu.activity.isFinishing());

        openMenu("nes");
        menu.tap(R.id.exit_h);
        // Exit starts the host app's main activity from the menu activity and dismisses the
        // dialog.
        Intent host = shadowOf(menu.activity).getNextStartedActivity();
        assertEquals("com.yonglitop.xiaozhu.MainActivity", host.getComponent().getClassName());
        assertFalse(menu.dialog.isShowing());
    }

    @Test
    public void editAndStyleEntriesOpenTheirScreensFromTheGame() throws Exception {
        openMenu("nes");
        menu.tap(R.id.menu_buttonset);
        menu.returnToGame();
        // Both checks run after returnToGame, which is when the game starts the editor and then
        // the style picker.
        assertTrue(GameScreen.startedFor(game, EditKeyActivity.class) != null);

        menu = new GameScreen.Menu(game);
        menu.tap(R.id.menu_button_style);
        menu.returnToGame();
        assertTrue(GameScreen.startedFor(game, ButtonStyleActivity.class) != null);
    }
}
