/*
 * Runs the full launch path once, with emu type, game path and game id taken from system
 * properties. It also sets the screen qualifiers to match. The plugin is attached to a local
 * messenger, and each activity is built from the intent the previous step started, through the
 * main menu to the game screen. The screenshot helper reads WindowManagerGlobal's parallel view
 * and parameter lists by reflection and draws the game's windows onto one bitmap.
 */
package com.garletia.browser.retroactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

import com.garletia.browser.mainmenu.TestBackActivity;
import com.garletia.browser.retroactivity.datas.ButtonData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.LocalMessenger;
import io.flutter.plugin.common.MethodChannel;
import sg.dradavia.com.flutter_star.FlutterStarPlugin;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: plays the Flutter host (the stubs' messenger) calling "openEmu", taps the
 * main menu's game entry and opens the game screen, then prints the activity chain, the emu type
 * and the on-screen buttons, and saves a PNG of the screen.
 * mvn test -Dtest=OpenGameExample -Demu=nes -Dgame=/sdcard/roms/game.nes
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenGameExample {

    @Test
    public void openGame() throws Exception {
        String emuType = System.getProperty("emu", "nes");
        String gamePath = System.getProperty("game", "/sdcard/roms/game." + emuType);
        // nds runs on a 360x760dp portrait screen and every other type on 760x360dp landscape,
        // both at xhdpi.
        RuntimeEnvironment.setQualifiers("nds".equals(emuType) ? "w360dp-h760dp-port-xhdpi" : "w760dp-h360dp-land-xhdpi");
        // Runs before the plugin attaches and any activity is built.
        GameScreen.resetSingletons();

        LocalMessenger host = new LocalMessenger();
        new FlutterStarPlugin().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(GameScreen.app(), host));
        Map<String, Object> args = new HashMap<>();
        args.put("path", gamePath);
        args.put("type", emuType);
        args.put("token", "");
        args.put("corepath", "/data/cores/core_libretro_android.so");
        args.put("gameId", System.getProperty("gameId", ""));
        // The callbacks only print, and the run goes on whatever openEmu answers.
        host.invokeMethod("flutter_star", "openEmu", args, new MethodChannel.Result() {
            public void success(Object result) {
                System.out.println("openEmu answered " + result);
            }

            public void error(String code, String message, Object details) {
                System.out.println("openEmu failed: " + code + " " + message);
            }

            public void notImplemented() {
                System.out.println("openEmu not implemented");
            }
        });

        // openEmu is expected to have started the main menu from the application context. If
        // nothing was started, getComponent throws here.
        Intent toMenu = shadowOf(GameScreen.app()).getNextStartedActivity();
        System.out.println("started " + toMenu.getComponent().flattenToShortString());
        TestBackActivity menu = Robolectric.buildActivity(TestBackActivity.class, toMenu).setup().get();
        // Main-menu entry 1 is the one that starts the game activity.
        GameScreen.tapMainMenuEntry(menu, 1);
        Intent toGame = shadowOf(GameScreen.app()).getNextStartedActivity();
        System.out.println("started " + toGame.getComponent().flattenToShortString());
        RetroActivityFuture game = Robolectric.buildActivity(RetroActivityFuture.class, toGame).setup().get();
        // Idling lets the overlay finish the layout work it posted before its buttons are read.
        ShadowLooper.idleMainLooper();

        System.out.println("emu type " + game.mEmuType + ", game id " + game.mGameId);
        StringBuilder labels = new StringBuilder();
        for (ButtonData button : GameScreen.controlView(game).getDatas()) {
            int type = button.buttonType;
            // Direction pads of either type print as [direction]. The menu and joystick get fixed
            // labels, and every other button prints its own text.
            labels.append(type == ButtonData.BUTTON_TYPE_MENU ? "[menu]" : type == ButtonData.BUTTON_TYPE_ROCKER ? "[joystick]"
                    : type == ButtonData.BUTTON_TYPE_DIRECT || type == ButtonData.BUTTON_TYPE_DIRECT_FOUR ? "[direction]"
                    : "[" + button.text + "]").append(' ');
        }
        System.out.println("on-screen buttons " + labels.toString().trim());

        File png = new File("target/screens/" + emuType + ".png");
        // Creates target/screens if it is missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 is ignored.
            screenshot(game).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + png.getAbsolutePath());
    }

    /** Draws every window of the app, in the order they were added, at its place on the screen. */
    static Bitmap screenshot(RetroActivityFuture game) throws Exception {
        Point size = new Point();
        // The bitmap has the display's pixel size, for example 1520x720 for the landscape
        // qualifiers at xhdpi.
        game.getWindowManager().getDefaultDisplay().getSize(size);
        Bitmap bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.DKGRAY);
        // WindowManagerGlobal keeps every added window's root view and layout params in two lists
        // of the same length and order.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field viewsField = global.getDeclaredField("mViews");
        viewsField.setAccessible(true);
        Field paramsField = global.getDeclaredField("mParams");
        paramsField.setAccessible(true);
        List<?> views = (List<?>) viewsField.get(instance);
        List<?> params = (List<?>) paramsField.get(instance);
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < views.size(); i++) {
            order.add(i);
        }
        // the activity's own window lies under the application windows added over it
        order.sort(Comparator.comparingInt(i -> ((WindowManager.LayoutParams) params.get(i)).type));
        for (int i : order) {
            View view = (View) views.get(i);
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) params.get(i);
            // Windows from other contexts are skipped. The game's decor view is kept by an
            // explicit check even when its context is not the activity.
            if (view.getContext() != game && view != game.getWindow().getDecorView()) {
                continue;
            }
            if (view.getWidth() == 0) {
                // A window that was never laid out is measured now. A MATCH_PARENT side gets the
                // exact screen size and any other side at most that size.
                view.measure(View.MeasureSpec.makeMeasureSpec(size.x, lp.width == WindowManager.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(size.y, lp.height == WindowManager.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            }
            canvas.save();
            if (lp.width != WindowManager.LayoutParams.MATCH_PARENT) {
                // Windows narrower than the screen are moved to their x and y, clamped to stay on
                // screen. On a 1520-pixel screen, a 400-pixel window at x 1300 is drawn at 1120.
                canvas.translate(Math.min(lp.x, size.x - view.getWidth()), Math.min(lp.y, size.y - view.getHeight()));
            }
            view.draw(canvas);
            // Restoring undoes the translation before the next window.
            canvas.restore();
        }
        return bitmap;
    }
}
