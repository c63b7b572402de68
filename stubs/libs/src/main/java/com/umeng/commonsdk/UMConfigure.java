// Stand-in for Umeng's com.umeng.commonsdk.UMConfigure: no analytics are collected or sent; the
// calls only let the app's start-up run.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType,
            String pushSecret) {
    }
}
