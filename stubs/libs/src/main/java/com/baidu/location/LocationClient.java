// Stand-in for Baidu Location's com.baidu.location.LocationClient (not served here). There is no
// location service behind it: start() reports once, on the main thread, a BDLocation of type
// TYPE_NO_FIX whose address fields (province included) are null, to every registered listener.
// Before setAgreePrivacy(true), start() reports nothing; after stop() a pending report is dropped.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static boolean privacyAgreed;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
        privacyAgreed = agree;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        if (!privacyAgreed) {
            return;
        }
        started = true;
        List<BDAbstractLocationListener> targets = new ArrayList<>(listeners);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) {
                return;
            }
            for (BDAbstractLocationListener listener : targets) {
                listener.onReceiveLocation(new BDLocation(BDLocation.TYPE_NO_FIX));
            }
        });
    }

    public void stop() {
        started = false;
    }
}
