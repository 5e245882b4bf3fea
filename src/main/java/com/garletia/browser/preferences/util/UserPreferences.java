package com.garletia.browser.preferences.util;

import android.content.Context;

import com.garletia.browser.retroactivity.utils.FileUtils;

import java.io.File;

/**
 * The engine's config file: the main menu rewrites it before a game starts, and the game gets its
 * path as the CONFIGFILE extra.
 */
public final class UserPreferences {

    public static String getDefaultConfigPath(Context ctx) {
        return new File(ctx.getFilesDir(), "engine.cfg").getAbsolutePath();
    }

    /**
     * Writes the folders the engine keeps its saves and system files in, all under the app's data
     * folder. The on-screen pad is drawn by this library, so the engine's own overlay stays off.
     */
    public static void updateConfigFile(Context ctx) {
        String dataDir = ctx.getApplicationInfo().dataDir;
        String config = "savefile_directory = \"" + dataDir + "/saves\"\n"
                + "savestate_directory = \"" + dataDir + "/states\"\n"
                + "system_directory = \"" + dataDir + "/system\"\n"
                + "input_overlay_enable = \"false\"\n";
        FileUtils.saveSettingFile(new File(getDefaultConfigPath(ctx)), config);
    }
}
