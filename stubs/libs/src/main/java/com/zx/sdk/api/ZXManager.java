// Stand-in for the ZX SDK's com.zx.sdk.api.ZXManager (not served here). No device identifier is
// collected; init only lets the app's start-up run.
package com.zx.sdk.api;

import android.content.Context;

public final class ZXManager {
    private ZXManager() {
    }

    public static void init(Context context) {
    }
}
