/*
 * Wraps Glide, through the generated GlideApp and GlideRequests, behind the IImageLoader
 * interface, and keeps a separate BitmapMemoryCache sized from the device memory class.
 * initImageLoader must run first, because most methods dereference the configuration or request
 * manager it stores. The main display path is loadImageGlide: it builds a GlideRequest from size,
 * animation, placeholder, listener and corner options, skips repeats using a view tag, then moves
 * to the main thread. There, loadImageGlideInto attaches a target that forwards Glide callbacks to
 * the ImageLoadingListener and removes the progress entry. Disk lookups need setDiskCache first,
 * and the synchronous loaders block on Glide futures and return null on any exception.
 */
package com.biz.oversea.baselib.image;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.biz.oversea.baselib.image.cache.BitmapMemoryCache;
import com.biz.oversea.baselib.image.module.GlideApp;
import com.biz.oversea.baselib.image.module.GlideRequest;
import com.biz.oversea.baselib.image.module.GlideRequests;
import com.biz.oversea.baselib.image.transformation.MultiRoundedCorners;
import com.biz.oversea.baselib.log.LogUtils;
import com.biz.oversea.baselib.task.ThreadPool;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds no locks. The view tag, the progress listener map and the main-thread handoff are what
 * coordinate concurrent loads into the same ImageView.
 */
public class UILEngine implements IImageLoader {
    /**
     * Set by initImageLoader. It supplies the context, the view tag id, the default placeholder
     * resources and the disk-expiry settings that later calls read.
     */
    ImageLoaderConfiguration configuration;
    /**
     * Request manager bound to the configuration context. It stays null until initImageLoader
     * runs.
     */
    GlideRequests glideRequests;
    /**
     * Injected through setDiskCache. While it is null, getImageFile returns null and
     * isCachedInDisk returns false.
     */
    DiskCache mDiskCache;

    /**
     * Proportion of the memory class used for the bitmap memory cache.
     */
    static final float MAX_SIZE_MULTIPLIER = 0.10f;
    /**
     * Proportion of the memory class used for the bitmap memory cache on a low memory device
     * (see {@link ActivityManager#isLowRamDevice()}).
     */
    static final float LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.08f;
    /**
     * 图片加载url的http scheme */
    private static final Set<String> HTTP_SCHEMES = Collections.unmodifiableSet(new HashSet<String>
            (Arrays.asList("http", "https")));
    /**
     * Floor for the cache size in bytes: 5 * 1024 * 1024 = 5242880. It is also the value kept when
     * the memory-class query in initImageLoader throws.
     */
    private int maxMemory = 5 * 1024 * 1024;
    BitmapMemoryCache memoryCache;

    /**
     * 初始化图片加载器,设置内存缓存.
     */
    @Override
    public void initImageLoader(final ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
        this.glideRequests = GlideApp.with(configuration.getContext());
        // Any failure while querying ActivityManager is swallowed, leaving maxMemory at its floor.
        try {
            ActivityManager activityManager = (ActivityManager) configuration.context
                    .getSystemService
                            (Context.ACTIVITY_SERVICE);
            // The size is memory class in MiB times the multiplier, but never below the floor. For
            // example, class 192 on a normal device gives 192 * 1048576 * 0.10 = 20132659 bytes.
            // Class 48 on a low-RAM device gives 4026532 bytes, which is raised to 5242880.
            maxMemory = Math.max(Math.round(1024 * 1024 * activityManager.getMemoryClass() *
                    (isLowMemoryDevice(activityManager) ?
                            LOW_MEMORY_MAX_SIZE_MULTIPLIER :
                            MAX_SIZE_MULTIPLIER)), maxMemory);
            LogUtils.i("isLowMemoryDevice","isLowMemoryDevice ="+isLowMemoryDevice
                    (activityManager)
                    +";getMemoryClass="+ activityManager.getMemoryClass()+";getLargeMemoryClass=" +
                    ""+ activityManager.getLargeMemoryClass()+";maxMemory="+maxMemory);
        } catch (Exception mE) {
        }

        // Built outside the try block, so the cache exists even when the memory query failed; it
        // then uses the floor size.
        memoryCache = new BitmapMemoryCache(getMaxMemorySize());
    }

    @Override
    public File getImageFile(String imageUri) {
        if (mDiskCache == null) {
            return null;
        }
        // The key is a GlideUrl wrapping the raw uri string. Glide's DiskCache.get returns null
        // when nothing is stored under that key.
        GlideUrl cacheKey = new GlideUrl(imageUri);
        return mDiskCache.get(cacheKey);
    }


    /**
     * Before KitKat, isLowRamDevice is unavailable, so those devices are always treated as
     * low-memory and get the 0.08 multiplier.
     */
    boolean isLowMemoryDevice(ActivityManager activityManager) {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                ? activityManager.isLowRamDevice() : true;
    }


    @Override
    public void setDiskCache(DiskCache mDiskCache) {
        this.mDiskCache = mDiskCache;
    }

    @Override
    public void putBitmapMemory(String uri, Bitmap bitmap) {
        // Ignored before initImageLoader, since the cache is null then, and for null or empty
        // keys.
        if (memoryCache == null || TextUtils.isEmpty(uri)) {
            return;
        }
        memoryCache.put(uri, bitmap);
    }

    @Override
    public Bitmap getBitmapMemory(String uri) {
        if (memoryCache == null || TextUtils.isEmpty(uri)) {
            return null;
        }
        return memoryCache.get(uri);
    }

    @Override
    public void clearMemoryCache() {
        // Clears Glide's own memory cache, not the BitmapMemoryCache above. Glide requires this
        // call on the main thread.
        GlideApp.get(configuration.getContext()).clearMemory();
    }

    @Override
    public void clearFilesInDir(File mDir) {
        // Null entries and anything that is not an existing regular file are passed back into this
        // method, where null and non-directories return at once. Directories therefore get a
        // recursive pass but are never deleted themselves.
        if (mDir == null || !mDir.isDirectory()) {
            return;
        }
        for (File mTempFile : mDir.listFiles()) {
            if (mTempFile == null || !mTempFile.isFile() || !mTempFile.exists()) {
                clearFilesInDir(mTempFile);
            } else {
                //删除过期文件
                if (System.currentTimeMillis() - mTempFile.lastModified() > configuration
                        .getMaxDiskCacheSize() * 1000) {
                    String filename = mTempFile.getName();
                    if (TextUtils.isEmpty(filename)) {
                        continue;
                    }
                    // Only expired files whose names end with the configured picture suffix are
                    // removed; other expired files stay.
                    if (filename.endsWith(configuration.getPictureSufix())) {
                        mTempFile.delete();
                    }
                }
            }
        }
    }

    @Override
    public boolean isCachedInDisk(String uri) {
        boolean result = false;
        if (TextUtils.isEmpty(uri)) {
            return result;
        }

        // Without an injected disk cache, nothing is reported as cached.
        if (mDiskCache == null) {
            return false;
        }

        GlideUrl cacheKey = new GlideUrl(uri);
        File mFile = mDiskCache.get(cacheKey);
        // A cache hit also needs the returned file to still exist on disk.
        if (mFile != null && mFile.exists()) {
            result = true;
        }

        return result;
    }

    /**
     * 从缓存加载图片，没有缓存就放回null
     *
     * @param uri 图片的uri，不能为空
     */
    private Bitmap loadFromCache(String uri) {
        if (uri == null) {
            return null;
        }
        // A one-element array lets the anonymous target write a result that the enclosing method
        // can return. The method returns whatever the slot holds when into() returns.
        final Bitmap[] bitmap = new Bitmap[1];
        glideRequests.load(uri).onlyRetrieveFromCache(true).dontAnimate().into(new SimpleTarget<Drawable>
                () {

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super
                    Drawable> transition) {
                // Only BitmapDrawable results are captured; any other drawable type leaves the
                // slot null.
                if (resource instanceof BitmapDrawable) {
                    bitmap[0] = ((BitmapDrawable) resource).getBitmap();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                bitmap[0] = null;
            }
        });
        return bitmap[0];
    }

    @Override
    public void loadImageGlide(final Object imageUri, final ImageView imageView,
                               int width,
                               final int height,
                               final int roundTopLeft,
                               final int roundBottomLeft,
                               final int roundTopRight,
                               final int roundBottomRight,
                               final boolean showDefaultImg,
                               final int defaultResId,
                               final boolean forceLoad,
                               final ImageLoadingListener imageLoadingListener,
                               final ImageLoadingProgressListener progressListener,
                               final RequestListener requestListener,
                               final boolean openCrossfade,
                               final int crossfadeTime,
                               final RequestOptions requestOptions) {
        // Same load with openCDN set to true.
        loadImageGlide(imageUri,
                imageView,
                width,
                height,
                roundTopLeft,
                roundBottomLeft,
                roundTopRight,
                roundBottomRight,
                showDefaultImg,
                defaultResId,
                forceLoad,
                imageLoadingListener,
                progressListener,
                requestListener,
                openCrossfade,
                crossfadeTime,
                requestOptions,
                true);
    }

    @Override
    public void loadImageGlide(final Object imageUri, final ImageView imageView,
                               int width,
                               final int height,
                               final int roundTopLeft,
                               final int roundBottomLeft,
                               final int roundTopRight,
                               final int roundBottomRight,
                               final boolean showDefaultImg,
                               final int defaultResId,
                               final boolean forceLoad,
                               final ImageLoadingListener imageLoadingListener,
                               final ImageLoadingProgressListener progressListener,
                               final RequestListener requestListener,
                               final boolean openCrossfade,
                               final int crossfadeTime,
                               final RequestOptions requestOptions, final boolean openCDN) {
        // A null model or empty character sequence clears any request still attached to the view.
        // It returns without calling any listener.
        if (imageUri == null || (imageUri instanceof CharSequence &&
                TextUtils.isEmpty((CharSequence) imageUri))) {
            if (imageView != null) {
                cancelImageTask(imageView);
            }
            return;
        }

        String mImageUri = null;
        Object loadImageUri = null;
        // String models are checked for emptiness and passed through detectImageModel. Any other
        // type is tagged by its string form and loaded as given.
        if (imageUri instanceof String) {
            mImageUri = String.valueOf(imageUri);
            if (TextUtils.isEmpty(mImageUri)) {
                return;
            }
            // detectImageModel parses the scheme but returns the same string, so for String input
            // the Glide model is the uri itself.
            loadImageUri = detectImageModel(openCDN, (String) imageUri);
        } else {
            mImageUri = String.valueOf(imageUri);
            loadImageUri = imageUri;
        }
        // onlyRetrieveFromCache(false) lets Glide fetch from the source when the caches miss.
        GlideRequest<Drawable> requestBuilder = glideRequests.load(loadImageUri).onlyRetrieveFromCache(false);
        // Caller options are applied first. Size, animation, placeholder, listener and corner
        // settings below are layered on top of them.
        if (requestOptions != null) {
            requestBuilder = requestBuilder.apply(requestOptions);
        }
        // The override applies only when both sizes are positive; otherwise Glide sizes the image
        // from the target.
        if (width > 0 && height > 0) {
            requestBuilder = requestBuilder.override(width, height);
        }
        if (openCrossfade) {
            // crossfadeTime is the cross-fade duration in milliseconds.
            requestBuilder = requestBuilder.transition(new DrawableTransitionOptions().crossFade(crossfadeTime));
        } else {
            requestBuilder = requestBuilder.dontAnimate();
        }

        // Any single corner radius above zero turns on the MultiRoundedCorners transform applied
        // further down.
        final boolean isRoundedConner =
                roundTopLeft > 0 || roundBottomLeft > 0
                        || roundTopRight > 0 || roundBottomRight > 0;
        // Placeholder and error use the same drawable. An explicit defaultResId wins; otherwise
        // the configuration's round or plain default is chosen by whether any corner is rounded.
        if (showDefaultImg) {
            if (defaultResId > 0) {
                requestBuilder = requestBuilder.placeholder(defaultResId)
                        .error(defaultResId);
            } else {
                if (isRoundedConner) {
                    requestBuilder = requestBuilder.placeholder(configuration
                            .getImageViewDefautRoundRes())
                            .error(configuration
                                    .getImageViewDefautRoundRes());
                } else {
                    requestBuilder = requestBuilder.placeholder(configuration
                            .getImageViewDefautRes())
                            .error(configuration
                                    .getImageViewDefautRes());
                }
            }
        }
        final String requestedUri = mImageUri;
        // Skips a repeat of the uri already tagged on the view. The check also clears the tag, so
        // only every other consecutive identical call is skipped. For example, a load of "u" tags
        // the view; a second "u" clears the tag and returns; a third "u" loads again.
        if ((!forceLoad) && (imageView != null)) {
            if ((imageView.getTag(configuration.getImageViewTagId()) != null)
                    && (imageView.getTag(configuration.getImageViewTagId()).equals(requestedUri))) {
                imageView.setTag(configuration.getImageViewTagId(), null);
                //同一图片不重复加载
                if (imageLoadingListener != null && imageUri instanceof String) {
                    imageLoadingListener.onLoadingCancelled(requestedUri, imageView);
                }
                return;
            }
        }
        if (imageView != null) {
            // The tag is set before the request starts. It is cleared again on failure or clear,
            // but stays after success, so repeats of a loaded uri are skipped.
            imageView.setTag(configuration.getImageViewTagId(), requestedUri);
        }
        if (progressListener != null) {
            // The progress entry is keyed by the uri string. The target callbacks remove it when
            // the load ends.
            ProgressListenManager.getInstance().addListener(requestedUri, new
                    ImageGlideProgressListener() {
                        @Override
                        public void onProgressUpdate(String imageUri, int current, int total) {
                            // The adapter has no view at hand and passes null for it.
                            progressListener.onProgressUpdate(imageUri, null, current, total);
                        }
                    });
        }
        if (requestListener != null) {
            requestBuilder = requestBuilder.listener(requestListener);
        }
        if (isRoundedConner) {
            // When there is no view, FIT_CENTER is passed as the scale type for the corner
            // transform.
            requestBuilder = requestBuilder.apply(RequestOptions.bitmapTransform(
                    new MultiRoundedCorners(roundTopLeft, roundBottomLeft, roundTopRight,
                            roundBottomRight, imageView != null ? imageView.getScaleType() : ImageView.ScaleType.FIT_CENTER)));
        }
        final GlideRequest finalRequestBuilder = requestBuilder;
        try {
            // Glide's into() must run on the main thread, so calls from other threads are posted
            // to the UI thread. The catch covers only building and posting, not failures inside
            // the posted runnable.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                ThreadPool.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadImageGlideInto(finalRequestBuilder, requestedUri, imageView, imageLoadingListener);
                    }
                });
            } else {
                loadImageGlideInto(finalRequestBuilder, requestedUri, imageView, imageLoadingListener);
            }
        } catch (Exception mE) {
            LogUtils.e(this.getClass().getName(), mE);
        }
    }

    private Object detectImageModel(boolean openCDN, String imageUri) {
        Uri.parse(imageUri).getScheme();
        return imageUri;
    }

    /**
     * An ImageView gets an ImageViewTarget that also manages the view tag. Without a view, a
     * SimpleTarget only reports to the listener.
     */
    private void loadImageGlideInto(final GlideRequest requestBuilder, final String requestedUri, final ImageView imageView, final
    ImageLoadingListener imageLoadingListener) {
        if (imageView != null) {
            requestBuilder.into(new ImageViewTarget<Object>(imageView) {
                @Override
                protected void setResource(@Nullable Object resource) {
                    // Accepts either a Bitmap or a Drawable resource. Any other value, including
                    // null, clears the image.
                    if (resource instanceof Bitmap) {
                        imageView.setImageBitmap((Bitmap) resource);
                    } else if (resource instanceof Drawable) {
                        imageView.setImageDrawable((Drawable) resource);
                    } else {
                        imageView.setImageDrawable(null);
                        imageView.setImageBitmap(null);
                    }
                }

                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    super.onLoadStarted(placeholder);

                    if (imageLoadingListener != null) {
                        imageLoadingListener.onLoadingStarted(requestedUri, imageView);
                    }
                }

                @Override
                public void onResourceReady(@NonNull Object bm, @Nullable Transition transition) {
                    // The superclass call displays the resource first. The listener then gets a
                    // Bitmap only for Bitmap or BitmapDrawable results and null for other
                    // drawables, such as animated ones.
                    super.onResourceReady(bm, transition);
                    if (imageLoadingListener != null) {
                        Bitmap postBitmap = null;
                        if (bm instanceof Bitmap) {
                            postBitmap = (Bitmap) bm;
                        } else if (bm instanceof BitmapDrawable) {
                            postBitmap = ((BitmapDrawable) bm).getBitmap();
                        }
                        imageLoadingListener.onLoadingComplete(requestedUri, imageView, postBitmap);
                    }
                    // Each terminal callback removes the progress entry registered under the same
                    // uri string in loadImageGlide.
                    ProgressListenManager.getInstance().removeListener(requestedUri);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);

                    if (imageLoadingListener != null) {
                        imageLoadingListener.onLoadingFailed(requestedUri, imageView, null);
                    }
                    ProgressListenManager.getInstance().removeListener(requestedUri);

                    // Clearing the tag on failure lets a retry with the same uri pass the
                    // duplicate check.
                    if (imageView.getTag(configuration.getImageViewTagId()) != null) {
                        imageView.setTag(configuration.getImageViewTagId(), null);
                    }

                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    super.onLoadCleared(placeholder);

                    if (imageLoadingListener != null) {
                        imageLoadingListener.onLoadingCancelled(requestedUri, imageView);
                    }
                    ProgressListenManager.getInstance().removeListener(requestedUri);
                    // A cleared request, for example through cancelImageTask, also drops the tag
                    // and reports cancellation.
                    if (imageView.getTag(configuration.getImageViewTagId()) != null) {
                        imageView.setTag(configuration.getImageViewTagId(), null);
                    }
                }
            });
        } else {
            // Glide's no-argument SimpleTarget requests the original size, unless an override was
            // set on the builder.
            requestBuilder.into(new SimpleTarget<Object>() {

                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    if (imageLoadingListener != null && requestedUri != null) {
                        imageLoadingListener.onLoadingStarted(requestedUri, null);
                    }
                }

                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
                    // Completion is reported only for BitmapDrawable results. The progress entry
                    // is removed in every case.
                    if (imageLoadingListener != null && resource instanceof BitmapDrawable && requestedUri != null) {
                        imageLoadingListener.onLoadingComplete(requestedUri, null, ((BitmapDrawable) resource).getBitmap());
                    }
                    ProgressListenManager.getInstance().removeListener(requestedUri);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (imageLoadingListener != null && requestedUri != null) {
                        imageLoadingListener.onLoadingFailed(requestedUri, null, null);
                    }
                    ProgressListenManager.getInstance().removeListener(requestedUri);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // Cancellation only removes the progress entry; the listener is not told.
                    if (requestedUri != null) {
                        ProgressListenManager.getInstance().removeListener(requestedUri);
                    }
                }
            });
        }
    }

    @Override
    public Bitmap loadImageSync(Object imageUri, int width, int height) {
        Bitmap bitmap = null;
        try {
            // Negative sizes become SIZE_ORIGINAL, while zero is passed through unchanged. get()
            // blocks the caller, and Glide rejects it on the main thread; that error is caught
            // here and yields null.
            if (width < 0) {
                width = Target.SIZE_ORIGINAL;
            }
            if (height < 0) {
                height = Target.SIZE_ORIGINAL;
            }
            bitmap = glideRequests.asBitmap().load(imageUri).submit(width, height).get();
        } catch (Exception e) {
            LogUtils.e("loadImageSync", e);
        }
        return bitmap;
    }

    @Override
    public Bitmap loadImageSync(Object imageUri) {
        Bitmap bitmap = null;

        try {
            // Always decodes at original size. Errors, including calls made on the main thread,
            // are printed and return null.
            bitmap = glideRequests.asBitmap().load(imageUri).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    @Override
    public Bitmap loadImageSyncCache(String imageUri) {
        Bitmap bitmap = null;

        try {
            // Cache-only, so a miss makes get() throw, and the method returns null instead of
            // reaching the network.
            bitmap = glideRequests.asBitmap().load(imageUri).onlyRetrieveFromCache(true).into(Target.SIZE_ORIGINAL, Target
                    .SIZE_ORIGINAL).get();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    @Override
    public void loadImage(final String imageUri, final ImageLoadingListener imageLoadingListener) {
        // A lighter path than loadImageGlide: no placeholder, transform, tag or progress handling.
        // The result reaches only the listener.
        if (TextUtils.isEmpty(imageUri)) {
            LogUtils.i("error: empty image id");
            return;
        }

        final GlideRequest requestBuilder = glideRequests.load(imageUri).onlyRetrieveFromCache(false)
                .dontAnimate();
        if (Looper.getMainLooper() != Looper.myLooper()) {
            ThreadPool.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadInto(requestBuilder, imageUri, imageLoadingListener);
                }
            });
        } else {
            loadInto(requestBuilder, imageUri, imageLoadingListener);
        }
    }

    @Override
    public void loadWebpAnim(Object imageUri, ImageView imageView, boolean showDefaultImg, int defaultResId) {
        try {
            // CircleCrop covers static images, and WebpDrawableTransformation wraps it for
            // animated WebP frames. Because both use optionalTransform, resource types with
            // neither transformation are shown unchanged.
            final CircleCrop transform = new CircleCrop();
            GlideRequest requestOptions = glideRequests.load(imageUri)
                    .optionalTransform(transform)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transform));
            if (showDefaultImg) {
                requestOptions.placeholder(defaultResId);
            }
            requestOptions.into(imageView);
        } catch (Exception mE) {
            mE.printStackTrace();
        }
    }

    /**
     * Unlike the viewless target in loadImageGlideInto, this target has no onLoadCleared override
     * and touches no progress entries.
     */
    private void loadInto(final GlideRequest requestBuilder, final String imageUri, final ImageLoadingListener
            imageLoadingListener) {
        requestBuilder.into(new SimpleTarget<Object>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);

                if (imageLoadingListener != null) {
                    imageLoadingListener.onLoadingStarted(imageUri, null);
                }
            }

            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
                // 由于这个接口只对非imageview的target处理，所以，处理resource为Drawable的情况.
                if (imageLoadingListener != null && resource instanceof BitmapDrawable) {
                    imageLoadingListener.onLoadingComplete(imageUri, null,
                            ((BitmapDrawable) resource).getBitmap());
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (imageLoadingListener != null) {
                    imageLoadingListener.onLoadingFailed(imageUri, null, null);
                }
            }

        });
    }

    @Override
    public File loadIntoFile(Object imageUri) {
        try {
            // downloadOnly yields the file Glide caches for the source data. get() blocks and
            // returns null on any failure.
            FutureTarget<File> futureTarget = glideRequests.load(imageUri).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            return futureTarget.get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void cancelImageTask(View imageView) {
        // Clearing the view's request triggers the target's onLoadCleared, which reports
        // cancellation and clears the tag.
        glideRequests.clear(imageView);
    }

    @Override
    public void cancelAllTasks() {
        // RequestManager.onStop pauses its requests and notifies tracked targets; it does not
        // clear them.
        glideRequests.onStop();
    }

    @Override
    public void pause() {
        // Paused requests are restarted by resume().
        glideRequests.pauseRequests();
    }

    @Override
    public void resume() {
        glideRequests.resumeRequests();
    }

    public int getMaxMemorySize() {
        return maxMemory;
    }

    @Override
    public void trimMemory(int level) {
        // At background level or above, the whole cache is emptied. Between UI_HIDDEN and
        // background, or at RUNNING_CRITICAL, it is cut to half its size, for example 20132659
        // becomes 10066329 bytes. RUNNING_MODERATE and RUNNING_LOW change nothing.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            if (memoryCache != null) {
                memoryCache.clearAll();
            }
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
                || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            if (memoryCache != null) {
                memoryCache.trimToSize(getMaxMemorySize() / 2);
            }
        }
    }
}
