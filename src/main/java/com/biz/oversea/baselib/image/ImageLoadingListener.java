/*
 * Callbacks for the stages of one image load: start, failure with an untyped reason, completion
 * with the Bitmap, and cancellation.
 */
package com.biz.oversea.baselib.image;

import android.graphics.Bitmap;
import android.view.View;

public interface ImageLoadingListener {
    void onLoadingStarted(String imageUri, View view);

    void onLoadingFailed(String imageUri, View view, Object failReason);

    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    void onLoadingCancelled(String imageUri, View view);
}
