/*
 * Returns true as soon as one build property matches a known emulator pattern, and only then falls
 * back to probing the paths in QEMU_FILES. false means neither check matched.
 */
package com.garlevel.sgnews.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Tells an Android emulator from a device by its build properties and the emulator's pipe files.
 */
public class EmutorUtils {

    private static final String[] QEMU_FILES = {"/dev/socket/qemud", "/dev/qemu_pipe", "/system/lib/libc_malloc_debug_qemu.so"};

    public static boolean isEmulator(Context context) {
        // These are prefix, substring or equality tests on the Build constants, and any single
        // match decides.
        if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("vbox")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT) || Build.PRODUCT.startsWith("sdk_")
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE)
                || Build.HARDWARE.contains("vbox86")) {
            return true;
        }
        // Only existence is checked, and any one path is enough.
        for (String path : QEMU_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
