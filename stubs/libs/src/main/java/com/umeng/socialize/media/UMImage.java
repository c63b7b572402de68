// Stand-in for Umeng share's com.umeng.socialize.media.UMImage (not served here): an image named
// by URL or path, or a bitmap, used as a share thumbnail. Nothing is shared, so it is not kept.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
