/*
 * Tests the Flutter plugin by sending method calls over a LocalMessenger on the flutter_star
 * channel and capturing each reply in an Answer. openEmu is checked for the activity intent it
 * starts, and for the close type, which finishes the running game instead. A second game opened
 * afterwards is driven by touch to show that the engine receives its key. The last test covers the
 * storage path methods, an unknown method, a missing gameId and detaching, which removes the
 * channel handler.
 */
package sg.dradavia.com.flutter_star;

import android.content.Intent;
import android.os.Environment;

import android.view.MotionEvent;

import com.garletia.browser.mainmenu.TestBackActivity;
import com.garletia.browser.retroactivity.GameScreen;
import com.garletia.browser.retroactivity.RetroActivityFuture;
import com.garletia.browser.retroactivity.datas.ButtonData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.LocalMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import standin.engine.NativeEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FlutterStarPluginTest {
    /**
     * In-process messenger that delivers each call to whatever handler the plugin registered on
     * it.
     */
    final LocalMessenger host = new LocalMessenger();
    final FlutterStarPlugin plugin = new FlutterStarPlugin();

    /** What the Dart side gets back. */
    static class Answer implements MethodChannel.Result {
        /**
         * Holds the success value or, on error, the text "error " followed by the code.
         */
        Object value;
        boolean notImplemented;

        public void success(Object result) {
            value = result;
        }

        public void error(String code, String message, Object details) {
            // Folding the code into value lets a test check an error with one assertEquals; a code
            // of "error" reads as "error error".
            value = "error " + code;
        }

        public void notImplemented() {
            notImplemented = true;
        }
    }

    Answer call(String method, Map<String, Object> args) {
        Answer answer = new Answer();
        // The tests read the returned Answer right after this call, so the reply must have arrived
        // by then.
        host.invokeMethod("flutter_star", method, args, answer);
        return answer;
    }

    /**
     * Arguments for openEmu; type picks the platform, or is close to end the running game.
     */
    static Map<String, Object> openArgs(String type) {
        Map<String, Object> args = new HashMap<>();
        args.put("path", "/sdcard/roms/contra.nes");
        args.put("type", type);
        args.put("token", "secret");
        args.put("corepath", "/data/cores/fceumm.so");
        args.put("gameId", "42");
        return args;
    }

    @Test
    public void openEmuStartsTheMainMenuWithTheGame() {
        // Attaching through the embedding API registers the channel handler before any call is
        // sent.
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(GameScreen.app(), host));
        Answer answer = call("openEmu", openArgs("nes"));
        assertEquals(true, answer.value);
        Intent started = shadowOf(GameScreen.app()).getNextStartedActivity();
        // The intent targets TestBackActivity, with path, core, type and gameId copied into
        // extras.
        assertEquals("com.yonglitop.xiaozhu", started.getComponent().getPackageName());
        assertEquals("com.garletia.browser.mainmenu.TestBackActivity", started.getComponent().getClassName());
        assertEquals("/sdcard/roms/contra.nes", started.getStringExtra("gamepath"));
        assertEquals("/data/cores/fceumm.so", started.getStringExtra("corepath"));
        assertEquals("nes", started.getStringExtra("emutype"));
        // The token is passed on empty rather than as given.
        assertEquals("", started.getStringExtra("token"));
        assertEquals("42", started.getStringExtra("gameId"));
        // NEW_TASK is needed because the start comes from the application context, not an
        // activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void closeEndsTheRunningGameAndStartsNothing() throws Exception {
        ActivityController<RetroActivityFuture> game = GameScreen.open("nes", "close");
        // The older Registrar route registers the same handler that onAttachedToEngine does.
        PluginRegistry.Registrar registrar = new PluginRegistry.Registrar() {
            public android.content.Context context() {
                return GameScreen.app();
            }

            public BinaryMessenger messenger() {
                return host;
            }
        };
        FlutterStarPlugin.registerWith(registrar);
        Answer answer = call("openEmu", openArgs("close"));
        // Idling lets the finish posted for the running game take effect.
        ShadowLooper.idleMainLooper();
        assertEquals(true, answer.value);
        // A close request starts nothing; it only finishes the game activity.
        assertNull(shadowOf(GameScreen.app()).getNextStartedActivity());
        assertTrue(game.get().isFinishing());

        // the next game from the host gets fresh game-side state: its overlay is on its own screen
        game.pause().stop().destroy();
        call("openEmu", openArgs("nes"));
        TestBackActivity menu = Robolectric.buildActivity(TestBackActivity.class, shadowOf(GameScreen.app()).getNextStartedActivity()).setup().get();
        // The main menu's entry 1 starts the game activity, which is then built from the intent it
        // sent.
        GameScreen.tapMainMenuEntry(menu, 1);
        RetroActivityFuture next = Robolectric.buildActivity(RetroActivityFuture.class, shadowOf(GameScreen.app()).getNextStartedActivity()).setup().get();
        // The control view must belong to the new activity, not the destroyed one.
        assertSame(next, GameScreen.controlView(next).getContext());
        ButtonData a = GameScreen.button(next, "A");
        GameScreen.touch(GameScreen.controlView(next), MotionEvent.ACTION_DOWN, a.centerPoint.x, a.centerPoint.y);
        // Holds the button 60 ms before release; the engine's key mask then equals the button's
        // action.
        GameScreen.sleep(60);
        GameScreen.touch(GameScreen.controlView(next), MotionEvent.ACTION_UP, a.centerPoint.x, a.centerPoint.y);
        assertEquals(a.action, NativeEngine.keyMask);
    }

    @Test
    public void pathsOtherMethodsMissingArgumentsAndDetach() {
        FlutterPlugin.FlutterPluginBinding binding = new FlutterPlugin.FlutterPluginBinding(GameScreen.app(), host);
        // Detaching before any attach must not throw, and attaching afterwards still works.
        plugin.onDetachedFromEngine(binding);
        plugin.onAttachedToEngine(binding);
        String sd = Environment.getExternalStorageDirectory().getAbsolutePath();
        assertEquals(sd, call("getExternalStorageDirectory", null).value);
        // sdroot and getExternalStorageDirectory both answer with the external storage path.
        assertEquals(sd, call("sdroot", null).value);
        Map<String, Object> type = new HashMap<>();
        type.put("type", Environment.DIRECTORY_PICTURES);
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString(),
                call("getExternalStoragePublicDirectory", type).value);
        // Unknown methods are answered as not implemented.
        assertTrue(call("launchRocket", null).notImplemented);

        Map<String, Object> noGameId = openArgs("nes");
        noGameId.remove("gameId");
        // Without gameId, openEmu answers with error code "error" and starts nothing, and the
        // plugin keeps serving calls afterwards.
        assertEquals("error error", call("openEmu", noGameId).value);
        assertNull(shadowOf(GameScreen.app()).getNextStartedActivity());
        assertEquals(sd, call("sdroot", null).value);

        plugin.onDetachedFromEngine(binding);
        // Detaching removes the channel handler.
        assertFalse(host.hasHandler("flutter_star"));
    }
}
