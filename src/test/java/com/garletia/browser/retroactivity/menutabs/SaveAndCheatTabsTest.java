/*
 * Drives the emulator menu's save tab and cheat tab under Robolectric, checking what the views
 * show, what lands on disk and what reaches NativeEngine. Each test opens its own game under a
 * distinct name. Each step then builds a fresh GameScreen.Menu through tab(), so every list is
 * rebuilt from the current save files or cheat file. Save slots are checked as files resolved by
 * slot(). Cheats are checked both as the written cheat file text and as NativeEngine.cheats.
 * Private members are reached by reflection: formetFileSize through getDeclaredMethod, and the
 * cheat tab through the dialog's mCheatTab field.
 */
package com.garletia.browser.retroactivity.menutabs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garletia.R;
import com.garletia.browser.retroactivity.DialogActivity;
import com.garletia.browser.retroactivity.GameScreen;
import com.garletia.browser.retroactivity.RetroActivityCommon;
import com.garletia.browser.retroactivity.RetroActivityFuture;
import com.garletia.browser.retroactivity.datas.CheatData;
import com.garletia.browser.retroactivity.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import standin.engine.NativeEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SaveAndCheatTabsTest {

    /**
     * Resolves the save file for a slot index through the same path query the app uses, so tests
     * can create, read or check slot files directly.
     */
    static File slot(int index) {
        return new File(RetroActivityCommon.onGetActions(DialogActivity.STR_GET_SHOT_PATH, index));
    }

    /**
     * Each call builds a new menu and taps the tab, so a list read afterwards reflects what
     * earlier steps wrote; an older menu would show stale rows.
     */
    static GameScreen.Menu tab(RetroActivityFuture game, int tabId) {
        GameScreen.Menu menu = new GameScreen.Menu(game);
        menu.tap(tabId);
        return menu;
    }

    /**
     * Builds a row with no recycled view and clicks it, then drains the main looper so work the
     * click posted has run before the next assertion.
     */
    static void tapRow(ListView list, int position) {
        list.getAdapter().getView(position, null, list).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aNewSaveGoesToTheFirstFreeSlotAndIsListed() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "saves").get();
        GameScreen.Menu menu = tab(game, R.id.tab_1);
        ListView list = menu.view(R.id.save_list);
        // With no saves the list holds one row, the one that makes a new save; the later count of
        // 2 with the save at item 0 shows that saved slots come before it.
        assertEquals(1, list.getAdapter().getCount());
        // Saving closes the dialog, which is why the menu is rebuilt below.
        list.performItemClick(null, 0, 0);
        assertTrue(slot(0).exists());
        assertFalse(menu.dialog.isShowing());

        menu = tab(game, R.id.tab_1);
        list = menu.view(R.id.save_list);
        assertEquals(2, list.getAdapter().getCount());
        // The new save took slot 0, the first free one.
        assertEquals("[存档0]", ((com.garletia.browser.retroactivity.datas.FastSaveData) list.getAdapter().getItem(0)).name);
        // name, size and time all show in the row
        View row = list.getChildAt(0);
        for (int id : new int[]{R.id.item_name, R.id.item_size, R.id.item_time}) {
            View text = row.findViewById(id);
            // The child's bottom is shifted by its parent's top to place it in row coordinates; a
            // zero height or a bottom past the row height means the text is hidden or clipped.
            assertTrue(text.getHeight() > 0 && text.getBottom() + ((View) text.getParent()).getTop() <= row.getHeight());
        }
    }

    @Test
    public void savesAreOverwrittenLoadedAndDeleted() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "saves2").get();
        // Makes a fast save into slot 3 before the menu opens, so row 0 is that save.
        RetroActivityCommon.onDoActions(DialogActivity.ACTIONS_SCREEN_SHOT_BY_FAST_SAVE, 3);
        GameScreen.Menu menu = tab(game, R.id.tab_1);
        ListView list = menu.view(R.id.save_list);

        // Fast mode is 4 at overwrite time and set back to 0 afterwards, so the load below can
        // only report 4 if the save carried the mode with it.
        NativeEngine.onDoActions(DialogActivity.ACTIONS_TOGGLE_FAST_MODE, 4);
        list.performItemClick(null, 0, 0);
        // Overwriting asks for confirmation first; answering yes performs it.
        GameScreen.answerLatestDialog(true);
        assertEquals("覆盖存档成功", ShadowToast.getTextOfLatestToast());
        NativeEngine.onDoActions(DialogActivity.ACTIONS_TOGGLE_FAST_MODE, 0);

        menu = tab(game, R.id.tab_1);
        list = menu.view(R.id.save_list);
        // The start control inside the row loads that save, whereas a click on the row itself
        // overwrites it.
        list.getAdapter().getView(0, null, list).findViewById(R.id.item_start).performClick();
        assertEquals(3, NativeEngine.loadedSlot);
        assertEquals(4, NativeEngine.fastMode);

        menu = tab(game, R.id.tab_1);
        list = menu.view(R.id.save_list);
        // After this tap the list has one row; a second tap with nothing checked is refused with a
        // toast.
        menu.tap(R.id.save_delete);
        assertEquals(1, list.getAdapter().getCount());
        menu.tap(R.id.save_delete);
        assertEquals("未选择任何删除项!", ShadowToast.getTextOfLatestToast());
        // Checking all rows, deleting and confirming removes slot 3's file; the tip view then
        // shows and the list is back to a single row.
        menu.tap(R.id.item_checkall);
        menu.tap(R.id.save_delete);
        GameScreen.answerLatestDialog(true);
        assertFalse(slot(3).exists());
        assertEquals(View.VISIBLE, menu.view(R.id.fastsaveovertip).getVisibility());
        assertEquals(1, list.getAdapter().getCount());
    }

    /** An engine whose saves fail, as on a full disk. */
    @Implements(NativeEngine.class)
    public static class ShadowEngineWithFailingSaves {
        /**
         * Returns 0 for every action, so saves report failure while the slot file written by the
         * test stays as it is.
         */
        @Implementation
        protected static int onDoActions(int action, int value) {
            return 0;
        }
    }

    @Test
    @Config(shadows = ShadowEngineWithFailingSaves.class)
    public void aFailedOverwriteKeepsTheOldSave() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "saves3").get();
        // Seeds slot 3 directly, so row 0 is an existing save and a click on it means overwrite.
        FileUtils.saveSettingFile(slot(3), "state 3");
        ((ListView) tab(game, R.id.tab_1).view(R.id.save_list)).performItemClick(null, 0, 0);
        GameScreen.answerLatestDialog(true);
        assertEquals("覆盖存档失败", ShadowToast.getTextOfLatestToast());
        // The old contents must survive the failed overwrite.
        assertEquals("state 3", FileUtils.readtTxtFile(slot(3)));
    }

    @Test
    public void withAllFiftySlotsTakenNoSaveIsMade() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "full").get();
        // Fills slots 0 to 49; with the new-save row last, position 50 of the 51 rows is that row.
        for (int i = 0; i < 50; i++) {
            FileUtils.saveSettingFile(slot(i), "state " + i);
        }
        GameScreen.Menu menu = tab(game, R.id.tab_1);
        ListView list = menu.view(R.id.save_list);
        list.performItemClick(null, 50, 50);
        assertEquals("已经达到最大存储数量", ShadowToast.getTextOfLatestToast());
        // No 51st slot file is created once the limit is reached.
        assertFalse(slot(50).exists());
    }

    @Test
    public void fileSizesUseBinaryUnitsWithTwoDecimals() throws Exception {
        // formetFileSize is private and static, hence reflection and a null receiver on invoke.
        Method format = SaveTab.class.getDeclaredMethod("formetFileSize", long.class);
        format.setAccessible(true);
        // Zero is printed bare, while other sizes carry two decimals in the largest fitting unit,
        // stepping by 1024.
        assertEquals("0B", format.invoke(null, 0L));
        assertEquals("512.00B", format.invoke(null, 512L));
        // 1536 / 1024 = 1.5 gives 1.50KB; 3145728 is 3 × 1024² and 2147483648 is 2 × 1024³.
        assertEquals("1.50KB", format.invoke(null, 1536L));
        assertEquals("3.00MB", format.invoke(null, 3145728L));
        assertEquals("2.00GB", format.invoke(null, 2147483648L));
    }

    static CheatTab openCheats(GameScreen.Menu menu) throws Exception {
        // Reads the dialog's private mCheatTab so its parser and writer can be called directly.
        return (CheatTab) GameScreen.field(menu.dialog, "mCheatTab");
    }

    static void addCheat(GameScreen.Menu menu, String name, String code) {
        // The add entry is the cheat list's last row, at position count − 1; tapping it opens the
        // name and code form.
        tapRow(menu.view(R.id.cheat_list), ((ListView) menu.view(R.id.cheat_list)).getAdapter().getCount() - 1);
        ((EditText) menu.view(R.id.cheat_name)).setText(name);
        ((EditText) menu.view(R.id.cheat_code)).setText(code);
        menu.tap(R.id.cheat_save);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void anAddedCheatIsWrittenAndTheEngineReloadsIt() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "cheats").get();
        GameScreen.Menu menu = tab(game, R.id.tab_2);
        addCheat(menu, "无敌", "8000:01");
        File file = new File(RetroActivityCommon.onGetActions(DialogActivity.STR_CHEAT_NAME_AND_CMD, 0));
        // Saving writes a count header, then desc, code and enable lines per cheat and a blank
        // line, and the engine gets the enabled code.
        assertEquals("cheats = 1\ncheat0_desc = \"无敌\"\ncheat0_code = \"8000:01\"\ncheat0_enable = true\n\n", FileUtils.readtTxtFile(file));
        assertEquals(Collections.singletonList("8000:01"), NativeEngine.cheats);
        // After saving, the tab returns to its main body.
        assertEquals(View.VISIBLE, menu.view(R.id.tab2_body_main).getVisibility());

        // the typed text stands out from its field in the cheat and combo add views
        for (int id : new int[]{R.id.cheat_name, R.id.cheat_code, R.id.zs_key, R.id.zs_name}) {
            EditText field = menu.view(id);
            android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(100, 60, android.graphics.Bitmap.Config.ARGB_8888);
            android.graphics.drawable.Drawable background = field.getBackground();
            background.setBounds(0, 0, 100, 60);
            // Each field's background is drawn at 100 by 60, and the middle pixel is taken as the
            // colour behind the text.
            background.draw(new android.graphics.Canvas(drawn));
            // A ratio above 4.5 means the text colour stands out from that background.
            assertTrue(contrast(drawn.getPixel(50, 30), field.getCurrentTextColor()) > 4.5);
        }
    }

    /**
     * Ratio of the lighter luminance to the darker, each plus 0.05, so it runs from 1 for equal
     * colours up to 21 for white on black: (1 + 0.05) / (0 + 0.05).
     */
    static double contrast(int first, int second) {
        double a = luminance(first) + 0.05;
        double b = luminance(second) + 0.05;
        return Math.max(a, b) / Math.min(a, b);
    }

    static double luminance(int color) {
        double l = 0;
        double[] weights = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            // Shifts of 16, 8 and 0 pick red, green and blue in turn, so alpha is ignored; each
            // channel is scaled to 0..1.
            double c = ((color >> (16 - 8 * i)) & 0xff) / 255.0;
            // Small channel values are divided linearly, larger ones go through the 2.4 power
            // curve, and the weighted sum runs from 0 for black to 1 for white.
            l += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    @Test
    public void cheatsAreCheckedToggledDeletedAndPasted() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "cheats2").get();
        GameScreen.Menu menu = tab(game, R.id.tab_2);
        // Each row holds a name, a code and the expected toast: empty name, empty code, no colon,
        // a three-digit first part, and a three-digit second part.
        String[][] refused = {{"", "8000:01", "请输入作弊码描述"}, {"a", "", "请输入作弊码"}, {"a", "800001", "金手指码格式不正确"},
                {"a", "800:01", "金手指码第一部分格式不正确"}, {"a", "8000:011", "金手指码第二部分格式不正确"}};
        for (String[] cheat : refused) {
            addCheat(menu, cheat[0], cheat[1]);
            assertEquals(cheat[2], ShadowToast.getTextOfLatestToast());
            // A refused save leaves the form open, so back is tapped before the next try.
            menu.tap(R.id.cheat_back);
        }
        // A four-digit second part is accepted, as is the two-digit one in the previous test.
        addCheat(menu, "a", "8000:0101");
        // Switches the code type, then fills in and saves a dash-separated code; the engine list
        // then holds it ahead of the earlier code.
        menu.tap(R.id.cheat_tab_gg);
        tapRow(menu.view(R.id.cheat_list), 1);
        ((EditText) menu.view(R.id.cheat_name)).setText("b");
        ((EditText) menu.view(R.id.cheat_code)).setText("ABCD-1234");
        menu.tap(R.id.cheat_save);
        assertEquals(Arrays.asList("ABCD-1234", "8000:0101"), NativeEngine.cheats);

        // Tapping a saved cheat's row turns it off, and the engine is reloaded with only the codes
        // still on.
        tapRow(menu.view(R.id.cheat_list), 0);
        assertEquals(Collections.singletonList("8000:0101"), NativeEngine.cheats);

        menu.tap(R.id.item_cheat_delete);
        ListView list = menu.view(R.id.cheat_list);
        // In delete mode row 1 is checked and then deleted after confirming; one cheat remains yet
        // the engine has none on, so the survivor is the one turned off.
        tapRow(list, 1);
        menu.tap(R.id.item_cheat_delete);
        GameScreen.answerLatestDialog(true);
        assertEquals(1, openCheats(menu).getCheatArrayList().size());
        assertTrue(NativeEngine.cheats.isEmpty());

        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        // The paste control copies the clipboard's plain text into the code field.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "1234:56"));
        menu.tap(R.id.cheat_parse);
        assertEquals("1234:56", ((EditText) menu.view(R.id.cheat_code)).getText().toString());
    }

    @Test
    public void cheatFilesParseByIndexAndRoundTrip() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "cheats3").get();
        CheatTab tab = openCheats(tab(game, R.id.tab_2));
        // Entries are grouped by the index in each key; cheat2 has only an unknown key and an
        // enable value that is neither true nor false.
        ArrayList<CheatData> parsed = tab.parseCheatFileContent("cheats = 3\ncheat0_desc = \"a\"\ncheat0_code = \"1111:22\"\n"
                + "cheat0_enable = true\ncheat1_desc = \"x=y\"\ncheat1_code = \"2222:33\"\ncheat1_enable = false\n"
                + "cheat2_note_extra = \"dropped\"\ncheat2_enable = maybe\n");
        // cheat2 yields no entry, so two remain.
        assertEquals(2, parsed.size());
        assertEquals("a", parsed.get(0).name);
        assertEquals("1111:22", parsed.get(0).cmd);
        assertTrue(parsed.get(0).isOpen);
        // A description containing an equals sign is not read, leaving the name null, while that
        // entry's code is still kept.
        assertEquals(null, parsed.get(1).name);
        assertFalse(parsed.get(1).isOpen);
        // A line with no equals sign parses to null.
        assertEquals(null, tab.parseOneCheatLine("cheats"));

        // Writing the list and reading it back keeps both entries and their codes, but a null name
        // comes back as the text "null".
        tab.cheatListToCheatFile(parsed);
        ArrayList<CheatData> again = tab.getCheatArrayList();
        assertEquals(2, again.size());
        assertEquals("2222:33", again.get(1).cmd);
        assertEquals("null", again.get(1).name);
    }
}
