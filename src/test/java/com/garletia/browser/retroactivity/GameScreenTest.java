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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    @Test
    public void gbaGameShowsTheGbaLayout() throws Exception {
        RetroActivityFuture game = GameScreen.open("gba", "game-1").get();
        Point size = new Point();
        game.getWindowManager().getDefaultDisplay().getSize(size);
        HVData expected = ButtonConfig.configGba(game, Math.min(size.x, size.y), Math.max(size.x, size.y), null, true);

        ArrayList<ButtonData> shown = GameScreen.controlView(game).getDatas();
        assertEquals(expected.hData.size(), shown.size());
        for (int i = 0; i < shown.size(); i++) {
            assertEquals(expected.hData.get(i).text, shown.get(i).text);
            assertEquals(expected.hData.get(i).action, shown.get(i).action);
            assertEquals(expected.hData.get(i).centerPoint.x, shown.get(i).centerPoint.x);
            assertEquals(expected.hData.get(i).centerPoint.y, shown.get(i).centerPoint.y);
        }
    }

    @Test
    public void pressingASendsItsMaskUntilReleased() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "game-2").get();
        ButtonData a = GameScreen.button(game, "A");
        ControlView view = GameScreen.controlView(game);

        GameScreen.touch(view, MotionEvent.ACTION_DOWN, a.centerPoint.x, a.centerPoint.y);
        GameScreen.sleep(60);
        assertEquals(1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A, NativeEngine.keyMask);

        GameScreen.touch(view, MotionEvent.ACTION_UP, a.centerPoint.x, a.centerPoint.y);
        GameScreen.sleep(20);
        int events = NativeEngine.keyEvents;
        GameScreen.sleep(60);
        assertEquals(events, NativeEngine.keyEvents);
        assertTrue(events > 0);
    }
}
