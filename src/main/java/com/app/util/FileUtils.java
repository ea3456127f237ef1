package com.app.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

public class FileUtils {

    /**
     * Makes the folders that the path needs: the path itself for a folder, its parent for a file.
     */
    public static void preparePath(String path, boolean isDir) {
        File file = new File(path);
        File dir = isDir ? file : file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Returns the whole content of the file, or null when it cannot be read.
     */
    public static byte[] readBytes(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void writeBytes(String path, byte[] bytes) {
        preparePath(path, false);
        try (FileOutputStream fos = new FileOutputStream(path)) {
            fos.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
