/*
 * Process-wide registry of ImageGlideProgressListener objects keyed by image URL, created lazily
 * through a volatile field and double-checked locking.
 */
package com.biz.oversea.baselib.image;

import java.util.HashMap;
import java.util.Map;

public class ProgressListenManager {

    private static volatile ProgressListenManager instance;

    /**
     * Holds one listener per URL: adding a listener for a URL already present replaces the earlier
     * one, and getListener returns null for an unknown or removed URL.
     */
    private Map<String,ImageGlideProgressListener> listeners = new HashMap<>();

    public static ProgressListenManager getInstance() {
        if (instance == null) {
            synchronized (ProgressListenManager.class) {
                if (instance == null) {
                    instance = new ProgressListenManager();
                }

            }
        }
        return instance;
    }

    public ImageGlideProgressListener getListener(String url) {
        return listeners.get(url);
    }

    public void addListener(String url,ImageGlideProgressListener listener) {
        listeners.put(url,listener);
    }

    public void removeListener(String url) {
        listeners.remove(url);
    }
}
