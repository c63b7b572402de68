// Stand-in for PictureSelector's com.luck.picture.lib.utils.SandboxTransformUtils (library not
// served here): copies a picked file into the app's own storage.
package com.luck.picture.lib.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SandboxTransformUtils {
    private SandboxTransformUtils() {
    }

    /**
     * Copies {@code url} (a file path or a content:// URI) to cacheDir/sandbox and returns the
     * copy's absolute path, or null when it cannot be read or written. mimeType is not needed.
     */
    public static String copyPathToSandbox(Context context, String url, String mimeType) {
        if (context == null || url == null) {
            return null;
        }
        boolean content = url.startsWith("content://");
        String name = content ? Uri.parse(url).getLastPathSegment() : new File(url).getName();
        File dir = new File(context.getCacheDir(), "sandbox");
        if (name == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return null;
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + name);
        try (InputStream in = content
                ? context.getContentResolver().openInputStream(Uri.parse(url))
                : new FileInputStream(url);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.w("SandboxTransformUtils", "copy failed: " + url, e);
            return null;
        }
    }
}
