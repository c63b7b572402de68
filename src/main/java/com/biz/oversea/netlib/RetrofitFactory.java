/*
 * Static entry point that keeps one shared HttpConfig and routes it into the HttpClient singleton,
 * which builds the Retrofit instance behind getApi. init must run first: it stores the config,
 * initialises HttpClient and builds the client. setCookie later rebuilds from the same builder
 * with a cookie jar added. Getters that depend on the config return an empty string or null until
 * a config is set.
 */
package com.biz.oversea.netlib;

import com.biz.oversea.netlib.http.HttpClient;
import com.biz.oversea.netlib.http.HttpConfig;
import com.biz.oversea.netlib.util.NetError;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public class RetrofitFactory {

    private static HttpConfig mConfig;


    public static void init(HttpConfig config) {
        setConfig(config);
        HttpClient.getInstance().init(config);
        OkHttpClient.Builder httpBuilder = HttpClient.getInstance().getHttpBuilder();
        HttpClient.getInstance().buildHttp(httpBuilder);
    }

    /**
     * 为httpBuilder添加自定义的 cookieJar
     * @param cookie
     */
    public static void setCookie(CookieJar cookie) {
        OkHttpClient.Builder httpBuilder = HttpClient.getInstance().getHttpBuilder();
        httpBuilder.cookieJar(cookie);
        // The rebuild is needed so that the new cookie jar reaches a client built from this
        // builder.
        HttpClient.getInstance().buildHttp(httpBuilder);
    }

    public static <T> T getApi(Class<T> clazz) {
        return HttpClient.getInstance().getRetrofit().create(clazz);
    }


    public static String getBaseUrl() {
        return mConfig == null ? "" : mConfig.getBaseUrl();
    }

    public static NetError handleError(Throwable error, boolean isUserApi) {
        if (mConfig != null) {
            return mConfig.handleError(error, isUserApi);
        }
        return null;
    }


    public static String[] getHeader() {
        return mConfig != null ? mConfig.getHeader() : null;
    }

    public static String[] getCommonParams() {
        return mConfig != null ? mConfig.getCommonParams() : null;
    }

    /**
     * Does nothing before init or setConfig; otherwise it swaps in a rebuilt config without
     * calling HttpClient again.
     */
    public static void setCommonParams(String ... commonParams){
        if (mConfig != null){
            mConfig = mConfig.newBuilder().setCommonParams(commonParams).build();
        }
    }

    public static void setHeader(String ... headers){
        if (mConfig != null){
            mConfig = mConfig.newBuilder().setHeader(headers).build();
        }
    }

    public static HttpConfig getConfig() {
        return mConfig;
    }

    public static void setConfig(HttpConfig config) {
        mConfig = config;
    }
}
