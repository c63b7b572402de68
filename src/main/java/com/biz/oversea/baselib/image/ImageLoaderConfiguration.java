/*
 * Holds the settings an IImageLoader is initialised with, assembled through the nested Builder.
 * Each Builder setter stores one value and returns the builder for chaining. build() fills in
 * defaults, and then the private constructor copies every builder field into a new configuration,
 * so later builder calls do not change a configuration already built. Fields are package-private,
 * so same-package code can read them directly as well as through the getters.
 */
package com.biz.oversea.baselib.image;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class ImageLoaderConfiguration {

    Context context;
    /**
     * Stays 0 unless set; build() defaults only the URL suffix, so every unset numeric setting
     * keeps Java's zero default.
     */
    int maxDiskCacheSize;
    int appVersion;
    //设置对应的imageView的Tag id
    int imageViewTagId;
    //设置加载图片的默认图片 id
    int imageViewDefautRes;
    //设置加载圆角图片的默认图片 id
    int imageViewDefautRoundRes;
    //需要展示的图片类型
    int imageTypeDrawable;
    //自定义图片url后缀，未设置时默认为".jpg_"
    String pictureSufix;
    //加载前是否重置imageView
    boolean resetViewBeforeLoading;
    /**
     * Client that fetches image bytes; it is null unless set on the builder, since build()
     * supplies no default for it.
     */
    IHttpClient httpClient;
    //ImageLoader配置 本地缓存路径
    File cacheDir;

    public IHttpClient getHttpClient() {
        return httpClient;
    }

    public boolean isResetViewBeforeLoading() {
        return resetViewBeforeLoading;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public Context getContext() {
        return context;
    }

    public int getMaxDiskCacheSize() {
        return maxDiskCacheSize;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public String getPictureSufix() {
        return pictureSufix;
    }

    public int getImageViewDefautRes() {
        return imageViewDefautRes;
    }

    public int getImageViewTagId() {
        return imageViewTagId;
    }

    public int getImageViewDefautRoundRes() {
        return imageViewDefautRoundRes;
    }

    public int getImageTypeDrawable() {
        return imageTypeDrawable;
    }

    /**
     * Reachable only through Builder.build(), which makes pictureSufix non-empty before the copy;
     * File, Context and client references are shared with the builder, not duplicated.
     */
    private ImageLoaderConfiguration(Builder builder) {
        context = builder.context;
        maxDiskCacheSize = builder.maxDiskCacheSize;
        appVersion = builder.appVersion;
        imageViewTagId = builder.imageViewTagId;
        imageViewDefautRes = builder.imageViewDefautRes;
        imageViewDefautRoundRes = builder.imageViewDefautRoundRes;
        imageTypeDrawable = builder.imageTypeDrawable;
        pictureSufix = builder.pictureSufix;
        resetViewBeforeLoading = builder.resetViewBeforeLoading;
        httpClient = builder.httpClient;
        cacheDir = builder.cacheDir;
    }

    public static class Builder {
        Context context;
        int maxDiskCacheSize;
        int appVersion;
        //设置对应的imageView的Tag id
        int imageViewTagId;
        //设置加载图片的默认图片 id
        int imageViewDefautRes;
        //设置加载圆角图片的默认图片 id
        int imageViewDefautRoundRes;
        //需要展示的图片类型
        int imageTypeDrawable;
        //自定义图片url后缀，未设置时默认为".jpg_"
        String pictureSufix;
        //加载前是否重置imageView
        boolean resetViewBeforeLoading;
        IHttpClient httpClient;
        //ImageLoader配置 本地缓存路径
        File cacheDir;

        public Builder() {
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder maxDiskCacheSize(int maxDiskCacheSize) {
            this.maxDiskCacheSize = maxDiskCacheSize;
            return this;
        }

        public Builder appVersion(int appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder imageViewTagId(int imageViewTagId) {
            this.imageViewTagId = imageViewTagId;
            return this;
        }


        public Builder imageViewDefautRes(int imageViewDefautRes) {
            this.imageViewDefautRes = imageViewDefautRes;
            return this;
        }

        public Builder imageViewDefautRoundRes(int imageViewDefautRoundRes) {
            this.imageViewDefautRoundRes = imageViewDefautRoundRes;
            return this;
        }

        public Builder imageTypeDrawable(int imageTypeDrawable) {
            this.imageTypeDrawable = imageTypeDrawable;
            return this;
        }

        public Builder pictureSufix(String pictureSufix) {
            this.pictureSufix = pictureSufix;
            return this;
        }

        public Builder resetViewBeforeLoading(boolean resetViewBeforeLoading) {
            this.resetViewBeforeLoading = resetViewBeforeLoading;
            return this;
        }

        public Builder httpClient(IHttpClient httpClient) {
            this.httpClient = httpClient;
            return this;
        }

        public Builder cacheDir(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        /**
         * Defaults must be applied before the constructor copies the fields; otherwise an unset
         * suffix would reach the configuration as null.
         */
        public ImageLoaderConfiguration build() {
            initEmptyFieldsWithDefaultValues();
            return new ImageLoaderConfiguration(this);
        }

        /**
         * TextUtils.isEmpty is true for both null and an empty string, so either becomes ".jpg_".
         * For example, pictureSufix(".png") stays as given, while pictureSufix("") becomes
         * ".jpg_". The default is written back into the builder, so a second build() from the same
         * builder sees it already set.
         */
        private void initEmptyFieldsWithDefaultValues() {
            if (TextUtils.isEmpty(pictureSufix)) {
                pictureSufix = ".jpg_";
            }
        }
    }

}
