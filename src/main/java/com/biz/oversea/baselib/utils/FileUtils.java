package com.biz.oversea.baselib.utils;

import java.io.File;

public class FileUtils {

    /** Creates the directory and its parents; true when it exists afterwards. */
    public static boolean createDirectoryAtPath(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Deletes a file, or a directory with everything in it, ignoring failures. */
    public static void deleteAllFilesSafely(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAllFilesSafely(child);
            }
        }
        file.delete();
    }
}
