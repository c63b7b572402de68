/*
 * Declares the image loading contract. initImageLoader takes an ImageLoaderConfiguration, and the
 * other methods load images asynchronously into views or listeners, or synchronously into Bitmaps
 * or Files. Further methods manage memory and disk caches and running tasks. The interface holds
 * no state; all behaviour lives in implementations.
 */
package com.biz.oversea.baselib.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public interface IImageLoader {

    /**
     * Callback receiving a Bitmap once a load finishes.
     */
    interface LoadBitmapListener {
        void onFinished(Bitmap loadedImage);
    }

    void initImageLoader(ImageLoaderConfiguration config);

    void loadImage(String imageUrl, ImageLoadingListener listener);

    void loadImageGlide(Object o, ImageView imgView, int defPicId, int errPicId, int emptyPicId, int maxWidth, int maxHeight, int deltaMaxWidth, boolean isDisplayGif,
                        int duration, boolean isAutoPlay, ImageLoadingListener listener, ImageLoadingProgressListener loadingProgressListener, RequestListener requestListener,
                        boolean isReset, int parRadius, RequestOptions requestOptions);

    /**
     * Takes the same parameters as the overload above plus skipDiskCache, a per-request flag about
     * the disk cache.
     */
    void loadImageGlide(Object o, ImageView imgView, int defPicId, int errPicId, int emptyPicId, int maxWidth, int maxHeight, int deltaMaxWidth, boolean isDisplayGif,
                        int duration, boolean isAutoPlay, ImageLoadingListener listener, ImageLoadingProgressListener loadingProgressListener, RequestListener requestListener,
                        boolean isReset, int parRadius, RequestOptions requestOptions, boolean skipDiskCache);

    void pause();

    void resume();

    /**
     * Returns the Bitmap directly instead of through a listener.
     */
    Bitmap loadImageSync(Object o);

    Bitmap loadImageSync(Object o, int targetWidth, int targetHeight);

    Bitmap loadImageSyncCache(String imageUrl);

    void loadWebpAnim(Object model, ImageView imageView, boolean autoStart, int maxLoopCount);

    File loadIntoFile(Object o);

    void putBitmapMemory(String key, Bitmap bitmap);

    Bitmap getBitmapMemory(String key);

    File getImageFile(String url);

    boolean isCachedInDisk(String imageUrl);

    void clearMemoryCache();

    void clearFilesInDir(File path);

    void setDiskCache(DiskCache diskCache);

    void trimMemory(int level);

    void cancelAllTasks();

    /**
     * Cancels the pending load tied to one view, unlike cancelAllTasks above.
     */
    void cancelImageTask(View view);
}
