/*
 * Records what the caller sends as counters and settings in public static fields, which start
 * resets, with files in the folder that start sets: a fast save writes keyMask, sound, fastMode
 * and drawMode to a Properties file per slot, and loading that slot restores them. Cheats are
 * reloaded from cheats/game.cht only when CHEAT_UPDATED was requested through onGetActions before
 * CHEAT_UPDATED_ONRESUME arrives.
 */
package standin.engine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Stand-in for the native emulator engine (a host engine that cannot run here). It answers the two
 * static entry points of RetroActivityCommon with the action codes of DialogActivity and keeps real
 * state from its inputs, with its files in a folder per game under the DATADIR given at start.
 * Runs and tests read its public state to see what reached the engine.
 */
public final class NativeEngine {
    // onDoActions codes
    static final int RESTART_GAME = 1;
    static final int TOGGLE_SOUND_ENABLE = 2;
    static final int TOGGLE_FAST_MODE = 3;
    static final int MODIFY_DRAW = 5;
    static final int SCREEN_SHOT = 7;
    static final int CLICK_SYSTEM_MENU = 11;
    static final int SCREEN_SHOT_BY_FAST_SAVE = 13;
    static final int LOAD_FAST_SAVE = 14;
    static final int CHEAT_UPDATED_ONRESUME = 15;
    static final int SEND_KEYEVENT = 17;
    // onGetActions codes
    static final int GET_SHOT_PATH = 1;
    static final int CHEAT_NAME_AND_CMD = 2;
    static final int CHEAT_UPDATED = 3;

    private static File sGameDir;
    private static boolean sCheatFileChanged;

    public static volatile int keyMask;
    public static volatile int keyEvents;
    public static volatile int sound;
    public static volatile int fastMode;
    public static volatile int drawMode;
    public static volatile int restarts;
    public static volatile int screenShots;
    public static volatile int systemMenus;
    public static volatile int loadedSlot;
    public static volatile List<String> cheats = new ArrayList<>();

    private NativeEngine() {
    }

    /** Starts a game: its files live in DATADIR/engine/GAME; the state starts afresh. */
    public static synchronized void start(String dataDir, String game) {
        sGameDir = new File(dataDir, "engine/" + game);
        sGameDir.mkdirs();
        sCheatFileChanged = false;
        keyMask = keyEvents = fastMode = drawMode = restarts = screenShots = systemMenus = 0;
        sound = 1;
        loadedSlot = -1;
        cheats = new ArrayList<>();
    }

    public static synchronized int onDoActions(int action, int value) {
        switch (action) {
            case SEND_KEYEVENT:
                keyMask = value;
                keyEvents++;
                return 1;
            case RESTART_GAME:
                restarts++;
                keyMask = 0;
                return 1;
            case TOGGLE_SOUND_ENABLE:
                sound = value;
                return 1;
            case TOGGLE_FAST_MODE:
                fastMode = value;
                return 1;
            case MODIFY_DRAW:
                drawMode = value;
                return 1;
            case SCREEN_SHOT:
                screenShots++;
                return 1;
            case CLICK_SYSTEM_MENU:
                systemMenus++;
                return 1;
            case SCREEN_SHOT_BY_FAST_SAVE:
                return writeSlot(value) ? 1 : 0;
            case LOAD_FAST_SAVE:
                return readSlot(value) ? 1 : 0;
            case CHEAT_UPDATED_ONRESUME:
                if (sCheatFileChanged) {
                    sCheatFileChanged = false;
                    cheats = readEnabledCheats();
                }
                return 1;
            default:
                return 0;
        }
    }

    public static synchronized String onGetActions(int action, int value) {
        switch (action) {
            case GET_SHOT_PATH:
                return new File(sGameDir, "states/slot" + value + ".state").getAbsolutePath();
            case CHEAT_NAME_AND_CMD:
                return new File(sGameDir, "cheats/game.cht").getAbsolutePath();
            case CHEAT_UPDATED:
                sCheatFileChanged = true;
                return "1";
            default:
                return "";
        }
    }

    private static boolean writeSlot(int slot) {
        File file = new File(onGetActions(GET_SHOT_PATH, slot));
        file.getParentFile().mkdirs();
        Properties state = new Properties();
        state.setProperty("keyMask", "" + keyMask);
        state.setProperty("sound", "" + sound);
        state.setProperty("fastMode", "" + fastMode);
        state.setProperty("drawMode", "" + drawMode);
        try (FileOutputStream out = new FileOutputStream(file)) {
            state.store(out, "slot " + slot);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean readSlot(int slot) {
        Properties state = new Properties();
        try (FileInputStream in = new FileInputStream(onGetActions(GET_SHOT_PATH, slot))) {
            state.load(in);
        } catch (IOException e) {
            return false;
        }
        keyMask = Integer.parseInt(state.getProperty("keyMask", "0"));
        sound = Integer.parseInt(state.getProperty("sound", "1"));
        fastMode = Integer.parseInt(state.getProperty("fastMode", "0"));
        drawMode = Integer.parseInt(state.getProperty("drawMode", "0"));
        loadedSlot = slot;
        return true;
    }

    /** The codes of the cheats whose cheatN_enable is true, in the file's order. */
    private static List<String> readEnabledCheats() {
        Map<Integer, String[]> byIndex = new TreeMap<>();
        try {
            byte[] bytes = java.nio.file.Files.readAllBytes(new File(onGetActions(CHEAT_NAME_AND_CMD, 0)).toPath());
            for (String line : new String(bytes, StandardCharsets.UTF_8).split("\n")) {
                int eq = line.indexOf('=');
                int us = line.indexOf('_');
                if (!line.startsWith("cheat") || eq < 0 || us < 0 || us > eq) {
                    continue;
                }
                int index = Integer.parseInt(line.substring(5, us));
                String key = line.substring(us + 1, eq).trim();
                String value = line.substring(eq + 1).trim().replace("\"", "");
                String[] cheat = byIndex.computeIfAbsent(index, i -> new String[2]);
                if (key.equals("code")) {
                    cheat[0] = value;
                } else if (key.equals("enable")) {
                    cheat[1] = value;
                }
            }
        } catch (IOException | NumberFormatException e) {
            return new ArrayList<>();
        }
        List<String> enabled = new ArrayList<>();
        for (String[] cheat : byIndex.values()) {
            if ("true".equals(cheat[1])) {
                enabled.add(cheat[0]);
            }
        }
        return enabled;
    }
}
