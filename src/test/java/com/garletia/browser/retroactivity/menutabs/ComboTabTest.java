/*
 * Robolectric tests for the combo tab of the in-game menu, run on the sfc emu type. A combo saved
 * there is written to a per-game file. It then appears as a ControlView overlay button that sends
 * the OR of its steps' joypad bits. The helpers open the tab, tap list rows built straight from
 * the adapter, and fill the add view by tapping step keys before entering the key and name and
 * saving. Tests also read the stored list through ZsTab's static file methods.
 */
package com.garletia.browser.retroactivity.menutabs;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garletia.R;
import com.garletia.browser.retroactivity.ActionPannal;
import com.garletia.browser.retroactivity.ControlView;
import com.garletia.browser.retroactivity.EditKeyActivity;
import com.garletia.browser.retroactivity.GameScreen;
import com.garletia.browser.retroactivity.RetroActivityFuture;
import com.garletia.browser.retroactivity.datas.ButtonData;
import com.garletia.browser.retroactivity.datas.ZsData;
import com.garletia.browser.retroactivity.datas.ZsItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.engine.NativeEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ComboTabTest {
    /**
     * Single-bit masks that use the libretro joypad ids defined on ActionPannal.
     */
    static final int DOWN = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_DOWN;
    static final int RIGHT = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_RIGHT;
    static final int A = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A;

    static GameScreen.Menu comboTab(RetroActivityFuture game) {
        GameScreen.Menu menu = new GameScreen.Menu(game);
        // tab_3 is the combo tab.
        menu.tap(R.id.tab_3);
        return menu;
    }

    static void tapRow(GameScreen.Menu menu, int position) {
        ListView list = menu.view(R.id.zs_list);
        // The row view is built with no view to recycle and then clicked. Idling runs whatever the
        // click posted.
        list.getAdapter().getView(position, null, list).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void fill(GameScreen.Menu menu, String key, String name, int... keyViews) {
        // Step keys are tapped in the order given, and each tap adds one step.
        for (int id : keyViews) {
            menu.tap(id);
        }
        ((EditText) menu.view(R.id.zs_key)).setText(key);
        ((EditText) menu.view(R.id.zs_name)).setText(name);
        // Saving checks the key, the name and the step list, in that order.
        menu.tap(R.id.zs_save);
    }

    static ArrayList<ZsData> overlayCombos(RetroActivityFuture game) throws Exception {
        return GameScreen.controlView(game).getExtraDatas();
    }

    @Test
    public void aSavedComboBecomesAnOverlayButtonThatSendsItsSteps() throws Exception {
        RetroActivityFuture game = GameScreen.open("sfc", "combo").get();
        GameScreen.Menu menu = comboTab(game);
        // With no combos saved, row 0 opens the add view.
        tapRow(menu, 0);
        fill(menu, "QCF", "波动拳", R.id.zs_down, R.id.zs_right, R.id.zs_a);
        // A valid save closes the dialog.
        assertFalse(menu.dialog.isShowing());

        ArrayList<ZsData> saved = ZsTab.getZsArrayList(game.getPackageName(), "combo", false);
        assertEquals(1, saved.size());
        assertEquals("波动拳", saved.get(0).name);
        // The steps combine by OR. DOWN, RIGHT and A are bits 5, 7 and 8, so 32 + 128 + 256 = 416.
        assertEquals(DOWN | RIGHT | A, saved.get(0).getZuHeMessage());

        ButtonData button = overlayCombos(game).get(0).hData;
        assertEquals("QCF", button.text);
        ControlView view = GameScreen.controlView(game);
        GameScreen.touch(view, MotionEvent.ACTION_DOWN, button.centerPoint.x, button.centerPoint.y);
        // Down and up 50 ms apart make one press of the combo button, and the engine sees the
        // whole mask.
        GameScreen.sleep(50);
        GameScreen.touch(view, MotionEvent.ACTION_UP, button.centerPoint.x, button.centerPoint.y);
        assertEquals(DOWN | RIGHT | A, NativeEngine.keyMask);

        menu.returnToGame();
        // After a save, returning to the game finds the layout editor started.
        assertTrue(GameScreen.startedFor(game, EditKeyActivity.class) != null);

        // a create row reused for the saved combo shows its short key; opening the add view again keeps its steps
        ListView list = menu.view(R.id.zs_list);
        View createRow = list.getAdapter().getView(1, null, list);
        // After one save, row 1 is the create row. Reusing that create row's view for row 0 still
        // shows the saved combo's short key.
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, createRow, list).findViewById(R.id.item_shortname).getVisibility());
        tapRow(menu, 1);
        // Opening the add view again through row 1 leaves the saved combo's steps as they were.
        assertEquals(DOWN | RIGHT | A, overlayCombos(game).get(0).getZuHeMessage());
    }

    @Test
    public void combosAreLoadedAtStartToggledDeletedAndRestored() throws Exception {
        RetroActivityFuture game = GameScreen.open("sfc", "combo2").get();
        GameScreen.Menu menu = comboTab(game);
        tapRow(menu, 0);
        fill(menu, "K", "踢", R.id.zs_b);

        // The same game id is opened again, so the combo is read from the file at start.
        game = GameScreen.open("sfc", "combo2").get();
        assertEquals(1, overlayCombos(game).size());
        menu = comboTab(game);
        // Tapping a saved row toggles it closed, both on the overlay and in the file.
        tapRow(menu, 0);
        assertFalse(overlayCombos(game).get(0).isOpen);
        assertFalse(ZsTab.getZsArrayList(game.getPackageName(), "combo2", false).get(0).isOpen);
        // a closed combo button takes no touch
        ButtonData closed = overlayCombos(game).get(0).hData;
        GameScreen.touch(GameScreen.controlView(game), MotionEvent.ACTION_DOWN, closed.centerPoint.x, closed.centerPoint.y);
        GameScreen.sleep(50);
        GameScreen.touch(GameScreen.controlView(game), MotionEvent.ACTION_UP, closed.centerPoint.x, closed.centerPoint.y);
        // No key events reach the engine from the closed combo's button.
        assertEquals(0, NativeEngine.keyEvents);

        menu.tap(R.id.zs_delete);
        tapRow(menu, 0);
        menu.tap(R.id.zs_delete);
        // The delete is confirmed only after the row is tapped and delete is tapped again. It then
        // empties both the overlay and the file.
        GameScreen.answerLatestDialog(true);
        assertTrue(overlayCombos(game).isEmpty());
        assertTrue(ZsTab.getZsArrayList(game.getPackageName(), "combo2", false).isEmpty());

        menu.tap(R.id.zs_refresh);
        GameScreen.answerLatestDialog(true);
        // A confirmed refresh shows the add button again.
        assertEquals(View.VISIBLE, menu.view(R.id.zs_add).getVisibility());
    }

    @Test
    public void keyTagsMapToJoypadBitsAndSavesAreChecked() throws Exception {
        RetroActivityFuture game = GameScreen.open("sfc", "combo3").get();
        GameScreen.Menu menu = comboTab(game);
        ZsTab tab = (ZsTab) GameScreen.field(menu.dialog, "mZsTab");
        tapRow(menu, 0);

        // The checks run in order. An empty key gives the first toast even though a step was
        // added.
        fill(menu, "", "x", R.id.zs_a);
        assertEquals("请输入按键名", ShadowToast.getTextOfLatestToast());
        // Clearing the steps means the next two checks fail on the name and then on the empty step
        // list.
        tab.mAddRecycleAdapter.clearDatas();
        fill(menu, "x", "");
        assertEquals("请输入招式名", ShadowToast.getTextOfLatestToast());
        fill(menu, "x", "y");
        assertEquals("请添加按键", ShadowToast.getTextOfLatestToast());

        int[] ids = {R.id.zs_left, R.id.zs_right, R.id.zs_up, R.id.zs_down, R.id.zs_lb, R.id.zs_lt, R.id.zs_rt, R.id.zs_rb,
                R.id.zs_a, R.id.zs_b, R.id.zs_x, R.id.zs_y, R.id.zs_l1, R.id.zs_l2, R.id.zs_l3, R.id.zs_r1, R.id.zs_r2, R.id.zs_r3};
        // Bits follow libretro numbering, for example B is 0, up is 4 and A is 8. An entry of -1
        // marks one of the four diagonal keys, whose expected masks are in diagonals.
        int[] bits = {6, 7, 4, 5, -1, -1, -1, -1, 8, 0, 9, 1, 10, 12, 14, 11, 13, 15};
        // The four diagonals are left+down, left+up, right+up and right+down. For left+up that is
        // (1 << 6) | (1 << 4) = 80.
        int[] diagonals = {(1 << 6) | DOWN, (1 << 6) | (1 << 4), RIGHT | (1 << 4), RIGHT | DOWN};
        for (int id : ids) {
            menu.tap(id);
        }
        ArrayList<ZsItemData> steps = tab.mAddRecycleAdapter.getDatas();
        assertEquals(ids.length, steps.size());
        for (int i = 0; i < ids.length; i++) {
            // For the diagonal ids at positions 4 to 7, i - 4 picks the matching entry in
            // diagonals.
            assertEquals("step " + i, bits[i] >= 0 ? 1 << bits[i] : diagonals[i - 4], steps.get(i).code);
        }
    }

    @Test
    public void comboFilesRoundTripPerGame() throws Exception {
        RetroActivityFuture game = GameScreen.open("sfc", "combo4").get();
        ZsData combo = new ZsData();
        combo.name = "升龙";
        combo.shortName = "DP";
        combo.tag = "1";
        combo.isOpen = true;
        combo.actions = new ArrayList<>();
        ZsItemData step = new ZsItemData();
        step.code = RIGHT;
        combo.actions.add(step);
        // buildPosition gives the combo its overlay ButtonData before it is written, so the
        // position is stored with it.
        combo.buildPosition(game);
        ArrayList<ZsData> list = new ArrayList<>();
        list.add(combo);
        // Writes the list straight to this game's combo file, without using the menu.
        ZsTab.writeToFile(game.getPackageName(), "combo4", false, list);

        ArrayList<ZsData> read = ZsTab.getZsArrayList(game.getPackageName(), "combo4", false);
        assertEquals(1, read.size());
        assertEquals("DP", read.get(0).hData.text);
        assertEquals(combo.hData.centerPoint.x, read.get(0).hData.centerPoint.x);
        // After reading back, the button shows the short name, keeps its position, and takes its
        // action from the single step's code.
        assertEquals(RIGHT, read.get(0).hData.action);
        assertTrue(ZsTab.getZsArrayList(game.getPackageName(), "other", false).isEmpty());
        // Another game id reads as empty, and so does the same id when the third argument is true.
        assertTrue(ZsTab.getZsArrayList(game.getPackageName(), "combo4", true).isEmpty());
    }
}
