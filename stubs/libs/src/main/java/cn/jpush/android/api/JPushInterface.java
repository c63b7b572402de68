// Stand-in for cn.jpush.android.api.JPushInterface (the JPush SDK, not served here). No push service
// is contacted: it only remembers whether the app has push switched on.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static volatile boolean stopped;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    /** Whether push is switched off (not called by the app; lets tests read the switch). */
    public static boolean isPushStopped(Context context) {
        return stopped;
    }
}
