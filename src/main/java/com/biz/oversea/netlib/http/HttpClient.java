/*
 * Builds one process-wide HTTP setup in two steps. init stores the config and starts an OkHttp
 * builder with the timeouts, the retry flag and the interceptors. buildHttp then takes a builder,
 * such as the one from getHttpBuilder after the caller adjusts it, and builds the Retrofit
 * instance that getRetrofit returns. buildHttp reads config, so init must run first, and
 * getRetrofit returns null until buildHttp has run.
 */
package com.biz.oversea.netlib.http;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds the one OkHttp client and Retrofit instance, built from the HttpConfig: base URL,
 * timeouts, retry and interceptors. Plain String replies go through the scalars converter, which
 * comes before Gson; Flowable replies go through the RxJava2 call adapter.
 */
public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();
    private HttpConfig config;
    private OkHttpClient.Builder httpBuilder;
    private Retrofit retrofit;

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public void init(HttpConfig config) {
        this.config = config;
        // Config values are read as milliseconds, and OkHttp treats a value of 0 as no timeout.
        httpBuilder = new OkHttpClient.Builder()
                .connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(config.getWriteTimeout(), TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(config.isRetryOnConnectionFailure());
        if (config.getInterceptors() != null) {
            for (Interceptor interceptor : config.getInterceptors()) {
                httpBuilder.addInterceptor(interceptor);
            }
        }
    }

    public OkHttpClient.Builder getHttpBuilder() {
        return httpBuilder;
    }

    public void buildHttp(OkHttpClient.Builder builder) {
        httpBuilder = builder;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create());
        // Retrofit tries converter factories in the order they were added, and Gson accepts every
        // type. The config's own factories therefore have to be added before Gson, or they would
        // never be reached.
        if (config.getConverterFactory() != null) {
            for (Converter.Factory factory : config.getConverterFactory()) {
                retrofitBuilder.addConverterFactory(factory);
            }
        }
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        if (config.getCallAdapter() != null) {
            for (CallAdapter.Factory factory : config.getCallAdapter()) {
                retrofitBuilder.addCallAdapterFactory(factory);
            }
        }
        // Added last, so any adapter factory from the config that handles a return type is used
        // before RxJava2's.
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = retrofitBuilder.build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
