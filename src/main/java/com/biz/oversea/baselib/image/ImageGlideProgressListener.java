/*
 * Callback reporting the bytes received so far and the total bytes for a URL's download.
 */
package com.biz.oversea.baselib.image;

public interface ImageGlideProgressListener {
    void onProgressUpdate(String url, int currentBytes, int totalBytes);
}
