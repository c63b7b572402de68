// Stand-in for org.afinal.simplecache.ACache (the ASimpleCache library, not served here): a small
// disk cache in the app's cache folder. Each key is a file holding its expiry time and the value;
// an expired entry reads as null and is deleted.
package org.afinal.simplecache;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ACache {
    public static final int TIME_HOUR = 60 * 60;

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    /**
     * Each call makes a new instance over the same folder. The library keeps one instance per
     * folder and caps its total size, but this stub sets no size or count limit.
     */
    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    /** Keeps value for saveTime seconds. */
    public synchronized void put(String key, String value, int saveTime) {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        long expires = System.currentTimeMillis() + saveTime * 1000L;
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file(key)), StandardCharsets.UTF_8)) {
            out.write(expires + "\n" + value);
        } catch (IOException e) {
            file(key).delete();
        }
    }

    public void put(String key, JSONObject value, int saveTime) {
        put(key, value.toString(), saveTime);
    }

    /** The value kept under key, or null when there is none or it has expired. */
    public synchronized String getAsString(String key) {
        File f = file(key);
        if (!f.isFile()) {
            return null;
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8))) {
            long expires = Long.parseLong(in.readLine());
            if (System.currentTimeMillis() > expires) {
                f.delete();
                return null;
            }
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                sb.append(buf, 0, n);
            }
            return sb.toString();
        } catch (IOException | RuntimeException e) {
            f.delete();
            return null;
        }
    }

    public JSONObject getAsJSONObject(String key) {
        String value = getAsString(key);
        if (value == null) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * This stub names files by the MD5 hex of the key, where the library names them by
     * key.hashCode().
     */
    private File file(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(dir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
