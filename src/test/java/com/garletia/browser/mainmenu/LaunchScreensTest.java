/*
 * Robolectric tests of the launch path. They cover the extras of the intent that starts a game
 * screen, and the test main menu's storage prompt and its entries. They also cover the launcher,
 * which sends a game path on creation and on each run tap. GameScreen supplies the intents, taps
 * and application context used throughout.
 */
package com.garletia.browser.mainmenu;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.garletia.R;
import com.garletia.browser.preferences.util.UserPreferences;
import com.garletia.browser.retroactivity.GameScreen;
import com.garletia.browser.retroactivity.RetroActivityFuture;
import com.garletia.browser.retroactivity.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchScreensTest {

    @Test
    public void aGameEntryStartsTheGameScreenWithEveryExtra() throws Exception {
        // Emu type, path and id must come back as extras, beside a fixed core path.
        Intent game = GameScreen.mainMenuIntent("gba", "/sdcard/roms/zelda.gba", "77");
        assertEquals(RetroActivityFuture.class.getName(), game.getComponent().getClassName());
        assertEquals("gba", game.getStringExtra("emutype"));
        assertEquals("/sdcard/roms/zelda.gba", game.getStringExtra("customgame"));
        assertEquals("/data/cores/core_libretro_android.so", game.getStringExtra("customcore"));
        assertEquals("77", game.getStringExtra("gameId"));
        // CONFIGFILE must name the default config path, and that file must already be written and
        // hold the save-state folder setting.
        String config = game.getStringExtra("CONFIGFILE");
        assertEquals(UserPreferences.getDefaultConfigPath(GameScreen.app()), config);
        assertTrue(FileUtils.readtTxtFile(new File(config)).contains("savestate_directory"));
        // Only the presence of these extras is checked, not their values.
        for (String extra : new String[]{"LIBRETRO", "IME", "DATADIR", "APK", "SDCARD", "EXTERNAL"}) {
            assertTrue(extra, game.hasExtra(extra));
        }
        // The external path must end in the app's own external files folder.
        assertTrue(game.getStringExtra("EXTERNAL").endsWith("/Android/data/com.garletia/files"));
    }

    @Test
    public void theMainMenuAsksForStorageWithoutACoreAndAnswersItsOtherEntries() {
        // With only a gamepath extra, setup must end with the storage dialog showing.
        Intent intent = new Intent(GameScreen.app(), TestBackActivity.class).putExtra("gamepath", "/sdcard/a.nes");
        ActivityController<TestBackActivity> controller = Robolectric.buildActivity(TestBackActivity.class, intent).setup();
        TestBackActivity menu = controller.get();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You need to grant access to Read External Storage, Write External Storage", shadowOf(ask).getMessage().toString());
        // Pressing the positive button must request both storage permissions in this order; the
        // looper is idled so that the request runs.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(menu).getLastRequestedPermission().requestedPermissions);

        // Entry 0 only shows a toast.
        GameScreen.tapMainMenuEntry(menu, 0);
        assertEquals("按钮响应", ShadowToast.getTextOfLatestToast());
        // newIntent drives onNewIntent on the running menu, which answers with a toast.
        controller.newIntent(new Intent());
        assertEquals("Testback onNewIntent", ShadowToast.getTextOfLatestToast());
        // Entry 2 must start the game screen and finish the menu.
        GameScreen.tapMainMenuEntry(menu, 2);
        assertEquals(RetroActivityFuture.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void theLauncherSendsTheGameOnCreateAndOnEveryRun() {
        // setup takes the launcher through onCreate, which must already have started the menu with
        // the default path and the nds type.
        ActivityController<Xiaozu2t> controller = Robolectric.buildActivity(Xiaozu2t.class).setup();
        Xiaozu2t launcher = controller.get();
        Intent first = shadowOf(launcher).getNextStartedActivity();
        assertEquals(TestBackActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("/storage/emulated/0/10086/Contra (U).nes", first.getStringExtra("gamepath"));
        assertEquals("nds", first.getStringExtra("emutype"));

        // The first run tap sends the same path, and the second sends it with 11 appended; after
        // the two taps the index view reads 2.
        launcher.findViewById(R.id.run).performClick();
        assertEquals("/storage/emulated/0/10086/Contra (U).nes", shadowOf(launcher).getNextStartedActivity().getStringExtra("gamepath"));
        launcher.findViewById(R.id.run).performClick();
        assertEquals("/storage/emulated/0/10086/Contra (U).nes11", shadowOf(launcher).getNextStartedActivity().getStringExtra("gamepath"));
        assertEquals("2", ((TextView) launcher.findViewById(R.id.index)).getText().toString());
        controller.newIntent(new Intent());
        assertEquals("XiaozhuActivity onnewIntent", ShadowToast.getTextOfLatestToast());
    }
}
