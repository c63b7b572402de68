/*
 * Reports a load's progress for a URI and view as current out of total.
 */
package com.biz.oversea.baselib.image;

import android.view.View;

public interface ImageLoadingProgressListener {
    void onProgressUpdate(String imageUri, View view, int current, int total);
}
