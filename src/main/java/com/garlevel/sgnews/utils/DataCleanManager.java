package com.garlevel.sgnews.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Cache size and cleaning for the "clear cache" entry of the Mine page.
 */
public class DataCleanManager {

    /** Size of a folder (or file) as text such as "0K", "12.50KB", "3.20MB". */
    public static String getCacheSize(File file) throws Exception {
        return getFormatSize(getFolderSize(file));
    }

    /** Clears /data/data/<package>/cache. */
    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir(), null);
    }

    /** Clears the files folder, except the key-value store (mmkv), which holds the settings and sign-in. */
    public static void cleanFiles(Context context) {
        deleteContents(context.getFilesDir(), "mmkv");
    }

    /** Clears the app's cache folder on external storage, when it is mounted. */
    public static void cleanExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir(), null);
        }
    }

    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }

    private static void deleteContents(File dir, String keep) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (keep != null && keep.equals(f.getName())) {
                continue;
            }
            delete(f);
        }
    }

    private static void delete(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    delete(f);
                }
            }
        }
        file.delete();
    }
}
