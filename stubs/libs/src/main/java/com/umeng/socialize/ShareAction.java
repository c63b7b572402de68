// Stand-in for Umeng share's com.umeng.socialize.ShareAction (not served here). Sharing is
// unavailable: share() reports onStart, then onError with a Throwable saying so, to the listener
// given to setCallback; with no listener it only logs.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Throwable unavailable = new Throwable(platform + " sharing is unavailable in this build");
        if (callback == null) {
            Log.w("ShareAction", unavailable.getMessage());
            return;
        }
        callback.onStart(platform);
        callback.onError(platform, unavailable);
    }
}
