// Stand-in for Umeng share's com.umeng.socialize.PlatformConfig (not served here). Sharing and
// sign-in are unavailable in the stand-in, so the platform keys are accepted and not kept.
package com.umeng.socialize;

public final class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
