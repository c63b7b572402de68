/*
 * Static front for image loading: init stores an ImageLoaderConfiguration and creates a UILEngine,
 * and most other methods forward to that one shared engine. buildConfig assembles a ready
 * configuration, with a fixed disk cache size and the caller's cache directory, which then has to
 * be passed to init. The many loadImage, loadRoundImage, loadDrawableImage and loadImageWithReset
 * overloads fill in zero sizes, equal corner radii or null listeners and funnel into
 * engine.loadImageGlide. They differ mainly in the eleventh argument: the RequestOptions
 * overloads, and every chain that ends in them, pass it as false, and the rest pass true. init
 * must run first, because only some methods check for a null engine. getImageCacheFileName does
 * not use the engine and builds a name from a SHA-256 digest of the URL.
 */
package com.biz.oversea.baselib.image;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.biz.oversea.baselib.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;

import java.io.File;
import java.security.MessageDigest;

public class ImageLoaderUtil {
    /**
     * Shared engine behind every forwarding call; it stays null until init runs, and each later
     * init call replaces it with a new UILEngine.
     */
    static IImageLoader engine;
    /**
     * Configuration last given to init; loadImageByDrawableId and the int-resource loadImage and
     * loadImageWithReset read its drawable image type directly, so they also need init to have
     * run.
     */
    static ImageLoaderConfiguration configuration;

    /**
     * Combines fixed defaults with the caller's application, version code and cache directory
     * path, without initializing anything, so the result still has to go to init. maxDiskCacheSize
     * is 100 * 1024 * 1024 = 104,857,600 bytes. The drawable image type is set to
     * ImageType.IMAGE_TYPE_DRAWABLE, which the resource loaders below later read back as their
     * defaultImg.
     */
    public static ImageLoaderConfiguration buildConfig(Application context, int appVersionCode, String cachedCacheDir) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder()
                .context(context)
                .maxDiskCacheSize(100 * 1024 * 1024)
                .appVersion(appVersionCode)
                .imageViewTagId(R.id.tag_image_view_imageid)
                .resetViewBeforeLoading(false)
                .imageTypeDrawable(ImageType.IMAGE_TYPE_DRAWABLE)
                .imageViewDefautRes(R.color.default_placeholder)
                .cacheDir(new File(cachedCacheDir)).pictureSufix(".jpg_").build();
        return config;
    }

    /**
     * Stores the configuration before the engine is created and initialized. Calling it again
     * replaces both the stored configuration and the engine this class uses.
     */
    public static void init(ImageLoaderConfiguration configuration) {
        ImageLoaderUtil.configuration = configuration;
        initUIL(configuration);
    }

    public static ImageLoaderConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Always builds a UILEngine, and the engine field is assigned before initImageLoader runs on
     * it.
     */
    private static void initUIL(ImageLoaderConfiguration configuration) {
        engine = new UILEngine();
        engine.initImageLoader(configuration);
    }

    /**
     * There is no null check here. The same holds for setDiskCache, isCachedInDisk, the load
     * overloads, the sync loaders, cancelAllTasks, resume and pause, so calling any of them before
     * init throws NullPointerException.
     */
    public static File getImageFile(String url) {
        return engine.getImageFile(url);
    }

    public static void setDiskCache(DiskCache diskCache) {
        engine.setDiskCache(diskCache);
    }

    /**
     * Guarded by a null check, as are trimMemory, clearFilesInDir, cacheImage, both loadWebpAnim
     * overloads, the bitmap memory pair and cancelImageTask. Before init these do nothing, return
     * null or fall back to Glide instead of throwing.
     */
    public static void clearMemoryCache() {
        if (engine != null) {
            engine.clearMemoryCache();
        }
    }
    
    public static void trimMemory(int level) {
        if (engine != null) {
            engine.trimMemory(level);
        }
    }
    
    public static void clearFilesInDir(File outdatedAppImgCacheDir) {
        if (engine != null) {
            engine.clearFilesInDir(outdatedAppImgCacheDir);
        }
    }

    /**
     * Uses the engine's view-less loadImage with the listener, the same call that
     * loadImage(String, ImageLoadingListener) makes, but this one is skipped when there is no
     * engine.
     */
    public static void cacheImage(String url, int type, ImageLoadingListener listener) {
        if (engine != null) {
            engine.loadImage(url, listener);
        }
    }

    public static boolean isCachedInDisk(String url, int type) {
        return engine.isCachedInDisk(url);
    }

    /**
     * Forwards the per-corner radii in the engine's order (left-top, left-bottom, right-top,
     * right-bottom), with the flag true and no RequestListener, cross-fade or RequestOptions.
     */
    @Deprecated
    public static void loadImage(String url, ImageView view, int w, int h, ViewGroup parent,
                                 int leftTopPx, int leftBottomPx, int rightTopPx, int rightBottomPx,
                                 boolean showDefault, int defaultImg,
                                 ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
        engine.loadImageGlide(url, view, w, h, leftTopPx, leftBottomPx, rightTopPx, rightBottomPx, showDefault, defaultImg, true, listener, progressListener, null, false, 0, null);
    }
    
    /**
     * Copies one radius to all four corners, so pxRadius 8 reaches the engine as 8, 8, 8, 8. The
     * pixel width and height go through unchanged.
     */
    public static void loadImage(String url, ImageView view, int wPx, int hPx, int pxRadius, boolean showDefault, int defaultImg) {
        engine.loadImageGlide(url, view, wPx, hPx, pxRadius, pxRadius, pxRadius, pxRadius, showDefault, defaultImg, true, null, null, null, false, 0, null);
    }

    /**
     * End point of the plain loadImage chain. loadImage(url, view), the listener variants, the
     * sized variant and the non-deprecated loadRoundImage overloads all arrive here, most through
     * the ten-argument overload with requestOptions null. It passes the flag as false, unlike the
     * reset methods.
     */
    public static void loadImage(String url, ImageView view, int w, int h, int leftTopPx, int leftBottomPx, int rightTopPx, int rightBottomPx,
                                 boolean showDefault, int defaultImg,
                                 ImageLoadingListener listener, ImageLoadingProgressListener progressListener,
                                 RequestOptions requestOptions) {
        engine.loadImageGlide(url, view, w, h, leftTopPx, leftBottomPx, rightTopPx, rightBottomPx, showDefault, defaultImg, false, listener, progressListener, null, false, 0, requestOptions);
    }

    /**
     * Same as the overload above, but it passes isSigInteger on to the engine's longer
     * loadImageGlide overload.
     */
    public static void loadImage(String url, ImageView view, int w, int h, int leftTopPx, int leftBottomPx, int rightTopPx, int rightBottomPx,
                                 boolean showDefault, int defaultImg,
                                 ImageLoadingListener listener, ImageLoadingProgressListener progressListener,
                                 RequestOptions requestOptions, boolean isSigInteger) {
        engine.loadImageGlide(url, view, w, h, leftTopPx, leftBottomPx, rightTopPx, rightBottomPx, showDefault, defaultImg, false, listener, progressListener, null, false, 0, requestOptions, isSigInteger);
    }
    /**
     * End point of the String loadImageWithReset chain. It takes any Object source, such as a URL
     * string or a boxed resource id, and passes the flag as true together with the Glide
     * RequestListener, the cross-fade switch and the duration.
     */
    public static void loadImageWithReset(Object object, ImageView view, int w, int h, int leftTopPx, int leftBottomPx, int rightTopPx, int rightBottomPx,
                                          boolean showDefault, int defaultImg, ImageLoadingListener listener, ImageLoadingProgressListener progressListener,
                                          RequestListener requestListener, boolean isCrossFade, int durationMillis, RequestOptions requestOptions) {
        engine.loadImageGlide(object, view, w, h, leftTopPx, leftBottomPx, rightTopPx, rightBottomPx, showDefault, defaultImg, true, listener, progressListener, requestListener, isCrossFade, durationMillis, requestOptions);
    }

    public static void loadImageWithReset(Object object, ImageView view, int w, int h, int leftTopPx, int leftBottomPx, int rightTopPx, int rightBottomPx,
                                          boolean showDefault, int defaultImg, ImageLoadingListener listener, ImageLoadingProgressListener progressListener,
                                          RequestListener requestListener, boolean isCrossFade, int durationMillis, RequestOptions requestOptions, boolean isSigInteger) {
        engine.loadImageGlide(object, view, w, h, leftTopPx, leftBottomPx, rightTopPx, rightBottomPx, showDefault, defaultImg, true, listener, progressListener, requestListener, isCrossFade, durationMillis, requestOptions, isSigInteger);
    }
    
    /**
     * Width and height go to the engine as 0 here, unlike the sized radius overload above.
     */
    public static void loadImage(String url, ImageView view, int pxRadius, boolean showDefault, int defaultImg) {
        engine.loadImageGlide(url, view, 0, 0, pxRadius, pxRadius, pxRadius, pxRadius, showDefault, defaultImg, true, null, null, null, false, 0, null);
    }

    /**
     * Same as the radius loadImage, except that cross-fade is switched on; the duration is passed
     * as 0.
     */
    public static void loadImageByCrossFade(String url, ImageView view, int pxRadius, boolean showDefault, int defaultImg) {
        engine.loadImageGlide(url, view, 0, 0, pxRadius, pxRadius, pxRadius, pxRadius, showDefault, defaultImg, true, null, null, null, true, 0, null);
    }

    /**
     * The int resId is autoboxed to Integer to fit the engine's Object source parameter.
     */
    public static void loadDrawableImage(int resId, ImageView view, int pxRadius, boolean showDefault, int defaultImg) {
        engine.loadImageGlide(resId, view, 0, 0, pxRadius, pxRadius, pxRadius, pxRadius, showDefault, defaultImg, true, null, null, null, false, 0, null);
    }

    /**
     * 加载Drawable，四个角的圆角可分别设置
     */
    public static void loadDrawableImage(int resId, ImageView iv, int leftTopPx, int leftBottomPx, int rightTopPx, int rightBottomPx, boolean showDefault, int defaultImg) {
        engine.loadImageGlide(resId, iv, 0, 0, leftTopPx, leftBottomPx, rightTopPx, rightBottomPx, showDefault, defaultImg, true, null, null, null, false, 0, null);
    }

    /**
     * 加载指定大小的Drawable，四个角使用同一圆角
     */
    public static void loadDrawableImage(int resId, ImageView iv, int w, int h, int leftTopPx) {
        // Applies one radius to every corner and shows no default image (showDefault false,
        // defaultImg 0), but uses the given width and height.
        engine.loadImageGlide(resId, iv, w, h, leftTopPx, leftTopPx, leftTopPx, leftTopPx, false, 0, true, null, null, null, false, 0, null);
    }

    @Deprecated
    public static void loadRoundImage(String url, ImageView view, final ViewGroup viewGroup, int pxRadius, boolean showDefault, int defaultImg) {
        loadImage(url, view, viewGroup, pxRadius, pxRadius, pxRadius, pxRadius, showDefault, defaultImg, null, null);
    }
    
    public static void loadRoundImage(String url, ImageView view, int pxRadius, boolean showDefault, int defaultImg) {
        loadImage(url, view, pxRadius, pxRadius, pxRadius, pxRadius, showDefault, defaultImg, null, null);
    }
    
    /**
     * Takes the corners as left-top, right-top, left-bottom, right-bottom and passes them on as
     * left-top, left-bottom, right-top, right-bottom. For example, (1, 2, 3, 4) reaches the engine
     * as 1, 3, 2, 4, so each radius stays bound to its named corner.
     */
    public static void loadRoundImage(String url, ImageView view, int leftTopPx, int rightTopPx, int leftBottomPx, int rightBottomPx, boolean showDefault, int defaultImg) {
        loadImage(url, view, leftTopPx, leftBottomPx, rightTopPx, rightBottomPx, showDefault, defaultImg, null, null);
    }

    public static void loadRoundImage(String url, ImageView view, int pxRadius, boolean showDefault) {
        loadImage(url, view, pxRadius, pxRadius, pxRadius, pxRadius, showDefault, 0, null, null);
    }

    public static void loadImage(String url, ImageView view) {
        loadImage(url, view, 0, 0, 0, 0, false, 0, null, null);
    }

    public static void loadImageByCrossFade(String url, ImageView view) {
        loadImageByCrossFade(url, view, 0, false, 0);
    }

    public static void loadImage(String url, ImageView view, ImageLoadingListener listener,boolean showDefault, int defaultImg) {
        loadImage(url, view, 0, 0, 0, 0, showDefault, defaultImg, listener, null);
    }
    
    /**
     * Runs the plain chain with a null ImageView, no radii, no default image and no listeners.
     */
    public static void loadImageEmptyView(String url) {
        loadImage(url, null, 0, 0, 0, 0, false, 0, null, null);
    }

    /**
     * Per-corner cross-fade variant: width and height go as 0, and the flag goes as true.
     */
    public static void loadImageByCrossFade(String url, ImageView view, int leftTopPx, int leftBottomPx, int rightTopPx, int rightBottomPx, boolean showDefault, int defaultImg) {
        engine.loadImageGlide(url, view, 0, 0, leftTopPx, leftBottomPx, rightTopPx, rightBottomPx, showDefault, defaultImg, true, null, null, null, true, 0, null);
    }

    public static void loadImage(String url, ImageView view, int w, int h) {
        loadImage(url, view, w, h, 0, 0, 0, 0, false, 0, null, null, null);
    }

    @Deprecated
    public static void loadImageWithCallback(String url, ImageView view, final ViewGroup viewGroup,
                                             ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
        loadImage(url, view, viewGroup, 0, 0, 0, 0, false, 0, listener, progressListener);
    }

    public static void loadImage(String url, ImageView view, ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
        loadImage(url, view, 0, 0, 0, 0, false, 0, listener, progressListener);
    }

    /**
     * Skips loadImageGlide entirely and uses the engine's listener-only load, with no view, radii
     * or default image.
     */
    public static void loadImage(String url, ImageLoadingListener listener) {
        engine.loadImage(url, listener);
    }

    @Deprecated
    public static void loadImage(String url, ImageView view, final ViewGroup viewGroup,
                                 int leftTopPx, int leftBottomPx, int rightTopPx, int rightBottomPx, boolean showDefault, int defaultImg,
                                 ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
        loadImage(url, view, 0, 0, viewGroup, leftTopPx, leftBottomPx, rightTopPx, rightBottomPx, showDefault, defaultImg, listener, progressListener);
    }

    public static void loadImage(String url, ImageView view,
                                 int leftTopPx, int leftBottomPx, int rightTopPx, int rightBottomPx, boolean showDefault, int defaultImg,
                                 ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
        loadImage(url, view, 0, 0, leftTopPx, leftBottomPx, rightTopPx, rightBottomPx, showDefault, defaultImg, listener, progressListener, null);
    }

    /**
     * Synchronous load that returns the engine's Bitmap. The source may be a URL or, through
     * loadDrawableSync, a boxed resource id.
     */
    public static Bitmap loadImageSync(Object url) {
        return engine.loadImageSync(url);
    }

    public static Bitmap loadImageSyncCache(String url) {
        return engine.loadImageSyncCache(url);
    }

    public static void loadImageByDrawableId(ImageView view, int resId, int pxRadius) {
        // Passes the configuration's drawable image type as defaultImg, which buildConfig sets to
        // ImageType.IMAGE_TYPE_DRAWABLE, with showDefault false. It reads configuration directly,
        // so it needs init first.
        engine.loadImageGlide(resId, view, 0, 0, pxRadius, pxRadius, pxRadius, pxRadius, false, configuration.getImageTypeDrawable(), true, null, null, null, false, 0, null);
    }

    public static Bitmap loadDrawableSync(int resId) {
        return loadImageSync(resId);
    }

    /**
     * Forwards to the engine's three-argument loadImageSync with the requested width and height.
     */
    public static Bitmap loadImageSyncCache(String url, int w, int h) {
        return engine.loadImageSync(url, w, h);
    }

    public static File loadIntoFile(Object url) {
        return engine.loadIntoFile(url);
    }

    /**
     * Loads an animated WebP from a resource id; the call is skipped when there is no engine.
     */
    public static void loadWebpAnim(int imgResId, ImageView imageView,boolean showDefault, int defaultImg) {
        if (engine != null) {
            engine.loadWebpAnim(imgResId, imageView,showDefault, defaultImg);
        }
    }

    public static void loadWebpAnim(String url, ImageView view, boolean showDefault, int defaultImg) {
        if (engine != null) {
            engine.loadWebpAnim(url, view, showDefault, defaultImg);
        }
    }

    /**
     * Shows a default with showDefault true, using the configuration's drawable type as the
     * default image. Its body matches loadImageWithReset(int, ImageView, int), so the two behave
     * the same.
     */
    public static void loadImage(int resId, ImageView iv, int pxRadius) {
        loadDrawableImage(resId, iv, pxRadius, true, configuration.getImageTypeDrawable());
    }
    
    public static void loadImageWithReset(int resId, ImageView iv, int pxRadius) {
        loadDrawableImage(resId, iv, pxRadius, true, configuration.getImageTypeDrawable());
    }
    
    public static void loadRoundImageWithReset(String url, ImageView view, int pxRadius, boolean showDefault, int defaultImg) {
        loadImageWithReset(url, view, pxRadius, pxRadius, pxRadius, pxRadius, showDefault, defaultImg, null, null);
    }
    
    public static void loadImageWithReset(String url, ImageView view, boolean showDefault) {
        loadImageWithReset(url, view, 0, 0, 0, 0, showDefault, 0, null, null);
    }
    
    public static void loadImageWithReset(String url, ImageView view, boolean showDefault, int defaultImg) {
        loadImageWithReset(url, view, 0, 0, 0, 0, showDefault, defaultImg, null, null);
    }
    
    public static void loadImageWithReset(String url, ImageView view) {
        loadImageWithReset(url, view, 0, 0, 0, 0, false, 0, null, null);
    }
    
    /**
     * Sized reset load: w and h reach the engine, while the radii are 0, with no default image and
     * no cross-fade.
     */
    public static void loadImageWithReset(String url, ImageView view, int w, int h) {
        loadImageWithReset(url, view, w, h, 0, 0, 0, 0, false, 0, null, null, null, false, 0, null);
    }
    
    public static void loadImageWithReset(String url, ImageView view, ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
        loadImageWithReset(url, view, 0, 0, 0, 0, false, 0, listener, progressListener);
    }
    
    /**
     * Hub for the String reset overloads. It fills width and height with 0, adds no
     * RequestListener, cross-fade or RequestOptions, and passes everything to the Object end
     * point.
     */
    public static void loadImageWithReset(String url, ImageView view, int leftTopPx, int leftBottomPx, int rightTopPx, int rightBottomPx, boolean showDefault, int defaultImg,
                                          ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
        loadImageWithReset(url, view, 0, 0, leftTopPx, leftBottomPx, rightTopPx, rightBottomPx, showDefault, defaultImg, listener, progressListener, null, false, 0, null);
    }
    
    /**
     * Uses errorImageRes as defaultImg and forces showDefault to true. Here the resource id comes
     * before the four radii.
     */
    public static void loadImageWithReset(String url, ImageView view, int errorImageRes, int leftTopPx, int leftBottomPx, int rightTopPx, int rightBottomPx) {
        loadImageWithReset(url, view, leftTopPx, leftBottomPx, rightTopPx, rightBottomPx, true, errorImageRes, null, null);
    }
    
    /**
     * Resource variant with no default image, width and height 0, and the flag true.
     */
    public static void loadImageWithReset(int resId, ImageView view, int leftTopPx, int leftBottomPx, int rightTopPx, int rightBottomPx) {
        engine.loadImageGlide(resId, view, 0, 0, leftTopPx, leftBottomPx, rightTopPx, rightBottomPx, false, 0, true, null, null, null, false, 0, null);
    }

    public static void cancelAllTasks() {
        engine.cancelAllTasks();
    }
    
    public static void cancelImageTask(View v) {
        // A null view returns at once, before any engine or Glide call.
        if (v == null) return;
        if (engine != null) {
            engine.cancelImageTask(v);
        } else {
            // With no engine, the request is cleared through Glide directly, using the view's
            // application context.
            Glide.with(v.getContext().getApplicationContext()).clear(v);
        }
    }

    public static void putBitmapMemory(String key, Bitmap bmp) {
        if (engine != null) {
            engine.putBitmapMemory(key, bmp);
        }
    }

    public static Bitmap getBitmapMemory(String key) {
        if (engine != null) {
            return engine.getBitmapMemory(key);
        }
        // Before init, this returns null instead of throwing.
        return null;
    }

    public static void resume() {
        engine.resume();
    }

    public static void pause() {
        engine.pause();
    }

    /**
     * Builds a cache file name from the URL alone: the hex form of the SHA-256 digest of its UTF-8
     * bytes, followed by ".0". A 32-byte digest gives 64 hex characters, so a non-empty result is
     * 66 characters long. A null or empty URL, or any exception, gives "".
     */
    public static String getImageCacheFileName(String url) {
        if (TextUtils.isEmpty(url)) return "";
        StringBuilder key = new StringBuilder();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            // getBytes("UTF-8") declares UnsupportedEncodingException; the catch below absorbs it
            // along with NoSuchAlgorithmException.
            messageDigest.update(url.getBytes("UTF-8"));
            String sha256 = Util.sha256BytesToHex(messageDigest.digest());
            // Nothing but the URL feeds the digest, so the same URL always maps to the same name.
            key.append(sha256).append(".0");
            return key.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
