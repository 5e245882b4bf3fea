/*
 * Checks that a game screen shows the button layout that ButtonConfig builds, or that MKUtils has
 * stored, for each emulator type. It also checks that pressing a button through the ControlView
 * overlay sends its mask to NativeEngine only while the button is held. Each game is opened with
 * GameScreen.open, so every screen starts from reset game-side state.
 */
package com.garletia.browser.retroactivity;

import android.graphics.Point;
import android.view.MotionEvent;

import com.garletia.browser.retroactivity.datas.ButtonData;
import com.garletia.browser.retroactivity.datas.HVData;
import com.garletia.browser.retroactivity.overlays.ButtonConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import standin.engine.NativeEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    @Test
    public void gbaGameShowsTheGbaLayout() throws Exception {
        // The short side of the display is passed as the width and the long side as the height, so
        // the builder yields the same layout the screen computed.
        RetroActivityFuture game = GameScreen.open("gba", "game-1").get();
        Point size = new Point();
        game.getWindowManager().getDefaultDisplay().getSize(size);
        HVData expected = ButtonConfig.configGba(game, Math.min(size.x, size.y), Math.max(size.x, size.y), null, true);

        ArrayList<ButtonData> shown = GameScreen.controlView(game).getDatas();
        // Counts must match, and then each button must match by index in text, action and centre,
        // so a reordered layout fails too.
        assertEquals(expected.hData.size(), shown.size());
        for (int i = 0; i < shown.size(); i++) {
            assertEquals(expected.hData.get(i).text, shown.get(i).text);
            assertEquals(expected.hData.get(i).action, shown.get(i).action);
            assertEquals(expected.hData.get(i).centerPoint.x, shown.get(i).centerPoint.x);
            assertEquals(expected.hData.get(i).centerPoint.y, shown.get(i).centerPoint.y);
        }
    }

    @Test
    public void everyEmuTypeShowsItsStoredDefaultInTheStoredOrientation() throws Exception {
        // Each type gets its own game id, so every open is a separate game.
        String[] types = {"3do", "nes", "gba", "gbc", "dc", "mame", "md", "n64", "nds", "ngp", "ons", "pce", "ps", "psp",
                "sfc", "ss", "ss2", "wsc", "neogeocd"};
        for (String type : types) {
            RetroActivityFuture game = GameScreen.open(type, "all-" + type).get();
            HVData stored = com.garletia.browser.retroactivity.utils.MKUtils.getInstance(game).getEmuPosition(type);
            // For nds the compared half is vData and for every other type it is hData, following
            // the orientation each is stored for.
            ArrayList<ButtonData> half = "nds".equals(type) ? stored.vData : stored.hData;
            ArrayList<ButtonData> shown = GameScreen.controlView(game).getDatas();
            // Requiring more than three buttons keeps an empty or stub layout from passing the
            // size check.
            assertTrue(type, shown.size() > 3);
            assertEquals(type, half.size(), shown.size());
            // Only the first button's y is compared, as a check on placement beyond the count.
            assertEquals(type, half.get(0).centerPoint.y, shown.get(0).centerPoint.y);
        }
        // ss and ss2 share one builder
        StringBuilder ss = new StringBuilder();
        StringBuilder ss2 = new StringBuilder();
        // Text and centre of each button are concatenated in order, so equal strings mean the same
        // buttons at the same places.
        for (ButtonData data : GameScreen.controlView(GameScreen.open("ss", "ss").get()).getDatas()) {
            ss.append(data.text).append(data.centerPoint);
        }
        for (ButtonData data : GameScreen.controlView(GameScreen.open("ss2", "ss2").get()).getDatas()) {
            ss2.append(data.text).append(data.centerPoint);
        }
        assertEquals(ss.toString(), ss2.toString());
    }

    @Test
    public void theStickSettingHoldsInBothOrientations() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "stick").get();
        // Both builders are run at 1080 by 2340 and both halves are checked, so a "yaogan" button
        // that is not a rocker in either orientation fails.
        for (HVData layout : new HVData[]{ButtonConfig.configNes(game, 1080, 2340, null, true), ButtonConfig.configGbc(game, 1080, 2340, null, true)}) {
            ArrayList<ButtonData> both = new ArrayList<>(layout.hData);
            both.addAll(layout.vData);
            for (ButtonData data : both) {
                if ("yaogan".equals(data.text)) {
                    assertEquals(ButtonData.BUTTON_TYPE_ROCKER, data.buttonType);
                }
            }
        }
    }

    @Test
    public void pressingASendsItsMaskUntilReleased() throws Exception {
        // a screen recreated by a config change it does not handle gets its own overlay
        RetroActivityFuture game = GameScreen.open("nes", "game-2").recreate().get();
        assertSame(game, GameScreen.controlView(game).getContext());
        ButtonData a = GameScreen.button(game, "A");
        ControlView view = GameScreen.controlView(game);

        // After 60 ms of holding, the mask holds only A's bit.
        GameScreen.touch(view, MotionEvent.ACTION_DOWN, a.centerPoint.x, a.centerPoint.y);
        GameScreen.sleep(60);
        assertEquals(1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, NativeEngine.keyMask);

        GameScreen.touch(view, MotionEvent.ACTION_UP, a.centerPoint.x, a.centerPoint.y);
        // The 20 ms pause lets any send in progress finish. After that the event count must stay
        // still for 60 ms, and it must be above zero, which shows sends happened while A was held.
        GameScreen.sleep(20);
        int events = NativeEngine.keyEvents;
        GameScreen.sleep(60);
        assertEquals(events, NativeEngine.keyEvents);
        assertTrue(events > 0);
    }
}
