package com.garletia.browser.retroactivity.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtils {
    /**
     * Reads the whole file as UTF-8 text. A missing file throws, which the callers turn into an
     * empty list.
     */
    public static String readtTxtFile(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Replaces the file's content, making its folder first. A failed write is only logged.
     */
    public static void saveSettingFile(File file, String content) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtil.e("FileUtils", "write " + file + ": " + e);
        }
    }
}
