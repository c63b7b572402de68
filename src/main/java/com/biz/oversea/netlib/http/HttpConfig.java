/*
 * Holds the network settings: base URL, three timeouts, retry and encryption flags, interceptors,
 * Retrofit converter and call adapter factories, header and common-parameter key/value arrays, and
 * an error handler. Callers change a config in place through its chained setters. Alternatively,
 * newBuilder() copies every field into a Builder, and its build() returns a fresh HttpConfig while
 * the original stays unchanged. The encryption flag has no setter here and can only be changed
 * through the Builder. Arrays and the handler are stored and handed on by reference, not copied.
 */
package com.biz.oversea.netlib.http;

import com.biz.oversea.netlib.exception.NetErrorHandler;
import com.biz.oversea.netlib.util.NetError;

import okhttp3.Interceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * Http请求配置类
 */
public class HttpConfig {

    private String baseUrl;//baseUrl
    /**
     * These 30000 values are what newBuilder() carries into a Builder, since the Builder
     * constructor overwrites its own 10000 initial values.
     */
    private long connectTimeout = 30000L;//连接超时
    private long readTimeout = 30000L;//读取超时
    private long writeTimeout = 30000L;//写入超时
    private boolean retryOnConnectionFailure = true;//失败是否重试
    //是否加密传输
    private boolean ecdhEncryption = false;

    private Interceptor[] interceptors;//拦截器
    private Converter.Factory[] converterFactory;//转换器
    private CallAdapter.Factory[] callFactory;//CallAdapter

    /**
     * Flat key/value arrays: each even index is a key and the next index its value, e.g.
     * {"a","1","b","2"} means a=1 and b=2.
     */
    private String[] header;
    private String[] commonParams;


    public String getBaseUrl() {
        return baseUrl;
    }

    public HttpConfig setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }


    public long getConnectTimeout() {
        return connectTimeout;
    }

    public HttpConfig setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }


    /**
     * 添加 拦截器
     */
    public HttpConfig addInterceptor(final Interceptor... interceptors) {
        // Keeps the caller's array itself, so a second call replaces the interceptors instead of
        // adding to them, and later writes to that array show through here.
        this.interceptors = interceptors;
        return this;
    }

    public Interceptor[] getInterceptors() {
        return interceptors;
    }


    /**
     * 添加转换器
     */
    public HttpConfig addRetrofitConverter(Converter.Factory... factory) {
        // Like addInterceptor, this replaces any earlier factories rather than appending.
        this.converterFactory = factory;
        return this;
    }

    public Converter.Factory[] getConverterFactory() {
        return converterFactory;
    }


    /**
     * 自定义 CallAdapter
     */
    public HttpConfig addRetrofitCallAdapter(CallAdapter.Factory... factory) {
        // Replaces any earlier factories; read back through getCallAdapter.
        this.callFactory = factory;
        return this;
    }

    /**
     * Passes the throwable and toast flag straight to the handler set by setErrorHandler, and
     * returns null when no handler is set.
     */
    public NetError handleError(Throwable e, Boolean isShowToast) {
        return errorHandler != null ? errorHandler.handle(e, isShowToast) : null;
    }

    private NetErrorHandler errorHandler;

    public HttpConfig setErrorHandler(NetErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    public CallAdapter.Factory[] getCallAdapter() {
        return callFactory;
    }


    public long getReadTimeout() {
        return readTimeout;
    }

    public HttpConfig setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public HttpConfig setHeader(String... sKey) {
        // An odd count would leave a key without a value, e.g. {"token"}, and is refused with
        // IllegalArgumentException. An empty call is accepted and stores an empty array, and an
        // explicitly null array fails at sKey.length with NullPointerException.
        if (sKey.length % 2 == 0) {
            header = sKey;
        } else {
            throw new IllegalArgumentException("header must key,value");
        }
        return this;
    }

    public HttpConfig setCommonParams(String... sKey) {
        // Same even-length key/value rule as setHeader.
        if (sKey.length % 2 == 0) {
            commonParams = sKey;
        } else {
            throw new IllegalArgumentException("commonParams must key,value");
        }
        return this;
    }

    public String[] getHeader() {
        return header;
    }

    public String[] getCommonParams() {
        return commonParams;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }

    public HttpConfig setWriteTimeout(long writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }

    public boolean isRetryOnConnectionFailure() {
        return retryOnConnectionFailure;
    }

    public HttpConfig setRetryOnConnectionFailure(boolean retryOnConnectionFailure) {
        this.retryOnConnectionFailure = retryOnConnectionFailure;
        return this;
    }

    public boolean isEcdhEncryption() {
        return ecdhEncryption;
    }

    /**
     * build() on the returned Builder yields a new config, so edits made through it never reach
     * this instance.
     */
    public Builder newBuilder() {
        return new Builder(this);
    }

    /**
     * Mutable copy of an HttpConfig's settings, edited with chained setters and turned into a new
     * HttpConfig by build().
     */
    public static class Builder {
        //是否加密传输
        private boolean ecdhEncryption = false;

        private String baseUrl;//baseUrl

        /**
         * These 10000 values never survive: the constructor replaces them with the source config's
         * timeouts, 30000 for a default config.
         */
        private long connectTimeout = 10000L;//连接超时
        private long readTimeout = 10000L;//读取超时
        private long writeTimeout = 10000L;//写入超时

        /**
         * Likewise overwritten in the constructor, so a Builder from a default config starts with
         * true.
         */
        private boolean retryOnConnectionFailure;//失败了是否重试

        private Interceptor[] interceptors;//拦截器
        private Converter.Factory[] converterFactory;//转换器
        private CallAdapter.Factory[] callFactory;//CallAdapter
        private NetErrorHandler errorHandler;//异常处理方式

        private String[] header;
        private String[] commonParams;

        /**
         * The only way to get a Builder, so every field starts from the given config.
         */
        public Builder(HttpConfig httpConfig) {
            this.baseUrl = httpConfig.baseUrl;
            this.connectTimeout = httpConfig.connectTimeout;
            this.readTimeout = httpConfig.readTimeout;
            this.writeTimeout = httpConfig.writeTimeout;
            this.retryOnConnectionFailure = httpConfig.retryOnConnectionFailure;
            // Arrays and the handler are copied as references, so the Builder and its source
            // config share them until a setter here replaces one.
            this.interceptors = httpConfig.interceptors;
            this.converterFactory = httpConfig.converterFactory;
            this.callFactory = httpConfig.callFactory;
            this.errorHandler = httpConfig.errorHandler;
            this.header = httpConfig.header;
            this.commonParams = httpConfig.commonParams;
            this.ecdhEncryption = httpConfig.ecdhEncryption;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        /**
         * 添加 拦截器
         */
        public Builder addInterceptor(final Interceptor... interceptors) {
            // Replaces the array inherited from the source config; it does not append to it.
            this.interceptors = interceptors;
            return this;
        }

        /**
         * 添加转换器
         */
        public Builder addRetrofitConverter(final Converter.Factory... factory) {
            // Replaces the inherited converter factories.
            this.converterFactory = factory;
            return this;
        }

        /**
         * 自定义 CallAdapter
         */
        public Builder addRetrofitCallAdapter(CallAdapter.Factory... factory) {
            // Replaces the inherited call adapter factories.
            this.callFactory = factory;
            return this;
        }


        public Builder setErrorHandler(NetErrorHandler errorHandler) {
            this.errorHandler = errorHandler;
            return this;
        }


        public Builder setReadTimeout(long readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        /**
         * Same even-length rule as HttpConfig.setHeader; an odd count throws and keeps the
         * previous header.
         */
        public Builder setHeader(String... sKey) {
            if (sKey.length % 2 == 0) {
                header = sKey;
            } else {
                throw new IllegalArgumentException("header must key,value");
            }
            return this;
        }

        public Builder setCommonParams(String... sKey) {
            // Same even-length rule; an odd count throws and keeps the previous parameters.
            if (sKey.length % 2 == 0) {
                commonParams = sKey;
            } else {
                throw new IllegalArgumentException("commonParams must key,value");
            }
            return this;
        }


        public Builder setWriteTimeout(long writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        /**
         * 设置是否加密传输数据
         */
        public Builder setEcdhEncryption(final boolean ecdhEncryption) {
            // Only place shown where the encryption flag can be changed; build() carries it into
            // the new config.
            this.ecdhEncryption = ecdhEncryption;
            return this;
        }


        /**
         * 设置连接失败是否重试
         */
        public Builder setRetryOnConnectionFailure(final boolean failure) {
            this.retryOnConnectionFailure = failure;
            return this;
        }


        /**
         * Writes straight into the new instance's private fields instead of calling its setters.
         * This is how ecdhEncryption gets set, and no value is checked again here.
         */
        public HttpConfig build() {
            HttpConfig thinkingConfig = new HttpConfig();
            thinkingConfig.baseUrl = baseUrl;
            thinkingConfig.connectTimeout = connectTimeout;
            thinkingConfig.readTimeout = readTimeout;
            thinkingConfig.writeTimeout = writeTimeout;

            thinkingConfig.retryOnConnectionFailure = retryOnConnectionFailure;

            thinkingConfig.interceptors = interceptors;
            thinkingConfig.converterFactory = converterFactory;
            thinkingConfig.callFactory = callFactory;

            thinkingConfig.errorHandler = errorHandler;
            thinkingConfig.header = header;
            thinkingConfig.commonParams = commonParams;
            thinkingConfig.ecdhEncryption = ecdhEncryption;
            return thinkingConfig;
        }
    }

}
