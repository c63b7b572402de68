/*
 * OkHttp interceptor that rewrites outgoing requests and replaces response bodies. Non-POST
 * requests only get the common parameters from RetrofitFactory appended to the URL. For POST
 * requests, the form fields and common parameters are packed into one JSON string sent as the
 * mdata form field, and the initEncrypt header picks encodePost or the key-carrying
 * initEncodePost. A clearKey of 1 bypasses all of this, as does a POST marked 3 for a host other
 * than the base URL's. For the remaining POSTs the whole response body is read as a string, passed
 * through the decrypt step for its status, and rebuilt.
 */
package com.biz.oversea.netlib.interceptor;

import android.net.Uri;
import android.text.TextUtils;

import com.biz.oversea.netlib.RetrofitFactory;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据encode 拦截器
 * 针对不同格式的body，将请求参数封装为mdata，然后再发送请求
 * <p>
 * 接口响应也要走解密逻辑
 */

public final class EncryptInterceptor implements Interceptor {

    //上传加密key的请求头，该请求的响应不做解密
    public static final String HEAD_NO_ENCRYPTION = "initEncrypt:1";
    //加密状态请求头名
    public static final String KEY_NO_ENCRYPTION = "initEncrypt";
    /**
     * Header name and its name:value form; a value of 1 makes intercept forward the request
     * untouched and return the response as received.
     */
    public static final String CLEAR = "clearKey";
    public static final String CLEAR_KEY = "clearKey:1";


    /**
     * Modes chosen from the initEncrypt header: 2 gives STATUS_INIT_ENCRYPT, 1 gives
     * STATUS_UPLOAD_KEY, and any other value or no header leaves STATUS_ENCRYPT.
     */
    public static final int STATUS_INIT_ENCRYPT = 0;
    public static final int STATUS_UPLOAD_KEY = 1;
    public static final int STATUS_ENCRYPT = 2;
    public static final int STATUS_NO_ENCRYPT = 3;//不加密 只做baseUrl的处理


    private static final String TAG = "EncryptInterceptor";

    /**
     * Query parameter name under which encodeGet sends encryptionKey.
     */
    private static final String KEY = "aesKey";
    /**
     * The single form field or query parameter that carries the packed JSON.
     */
    private static final String M_DATA = "mdata";

    /**
     * Appended after '&' to the mdata JSON by initEncodePost and sent as aesKey by encodeGet.
     */
    private String encryptionKey;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Checked before the method test, so a cleared request of any method skips all rewriting
        // and its response is not read.
        String clearKey = request.header(CLEAR);
        if(TextUtils.equals(clearKey,"1")) {
            return chain.proceed(request);
        }

        //处理 get 请求
        if (!TextUtils.equals(request.method(), "POST")) {
            //非POST请求 只在url中添加公共参数
            Request getRequest = noEncodeGet(request);
            // PUT, DELETE and every other non-POST method take this path, and their responses skip
            // decryption.
            return chain.proceed(getRequest);
        }

        int encryptStatus = STATUS_ENCRYPT;//默认加密
        String header = request.header(KEY_NO_ENCRYPTION);
        // Host of the configured base URL, compared with the request's host below.
        Uri uri = Uri.parse(RetrofitFactory.getBaseUrl());
        //不加密 且host不是默认baseUrl的host 不处理
        if (TextUtils.equals("3", header) && !TextUtils.equals(request.url().host(), uri.getHost())) {
            // Requires both conditions: a 3-marked POST to the base URL's own host still falls
            // through with STATUS_ENCRYPT and goes to encodePost.
            return chain.proceed(chain.request());
        }

        //初始化加密
        if (TextUtils.equals(header, "2")) {
            encryptStatus = STATUS_INIT_ENCRYPT;
        }
        //上传加密 key
        if (TextUtils.equals(header, "1")) {
            encryptStatus = STATUS_UPLOAD_KEY;
        }

        //预处理 POST请求
        try {
            // Both init and key upload use initEncodePost, which appends the key to mdata.
            if (encryptStatus != STATUS_ENCRYPT) {
                //处理post请求 将key值拼接在mdata中，保持原请求参数
                //处理公共参数
                request = initEncodePost(request);

            } else {
                //处理post请求 直接将请求参数放到mdata中发送给server
                //处理公共参数
                request = encodePost(request);

            }
        } catch (Exception e) {
        }

        Response response = chain.proceed(request).newBuilder().build();

        ResponseBody responseBody = response.body();
        // string() reads the entire body into memory and consumes it.
        String decrypt = responseBody.string();
        // Key-upload responses bypass both decrypt steps, init responses use initDecrypt, and
        // every other POST uses decrypt.
        if (encryptStatus == STATUS_INIT_ENCRYPT) {
            decrypt = initDecrypt(decrypt);
        } else if (encryptStatus != STATUS_UPLOAD_KEY) {
            decrypt = decrypt(decrypt);
        }
        // A new body is needed because string() consumed the original; it is labelled
        // application/json whatever type the server sent.
        ResponseBody new_body = ResponseBody.create(decrypt, MediaType
                .parse("application/json"));
        return response.newBuilder().body(new_body).build();
    }

    /**
     * Rebuilds the POST body by its type. Form fields become JSON keys sent as mdata, and
     * multipart parts are kept with the common parameters added as extra parts. Any other body,
     * including a null one, is replaced by the common parameters alone.
     */
    public Request encodePost(Request request) throws JSONException, UnsupportedEncodingException {
        RequestBody oldBody = request.body();
        Request.Builder requestBuilder = request.newBuilder();
        JSONObject jsonObject = new JSONObject();

        //需区分body 格式
        if (oldBody instanceof FormBody) {
            //是表单 则直接放进去
            FormBody.Builder formBuilder = new FormBody.Builder();
            FormBody formBody = (FormBody) oldBody;
            int count = formBody.size();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    String name = formBody.name(i);
                    String value = formBody.value(i);
                    // Names ending in [] carry JSON array text, as ObjectRequestBodyConverter
                    // writes for ArrayList fields: e.g. ids[] = [1,2] becomes key ids holding the
                    // array [1,2]. Text that is not a JSON array throws JSONException.
                    if (name.endsWith("[]")) {
                        JSONArray array = new JSONArray(value);
                        String[] scores = new String[array.length()];
                        for (int j = 0; j < array.length(); j++) {
                            scores[j] = array.opt(j).toString();
                        }
                        jsonObject.put(name.replace("[]", ""), array);
                    } else {
                        jsonObject.put(formBody.name(i), formBody.value(i));
                    }
                }
            }
            // Added after the form fields, so a common parameter overwrites a form field with the
            // same key.
            addCommonParams(jsonObject);
            //写入body
            formBuilder.add(M_DATA, URLEncoder.encode(jsonObject.toString(), "UTF-8"));
            // The new body holds only the mdata field, so the original form fields are no longer
            // sent separately.
            requestBuilder.post(formBuilder.build());
        } else if (oldBody instanceof MultipartBody) {
            //表单
            MultipartBody.Builder formBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            MultipartBody multipartBody = (MultipartBody) oldBody;
            List<MultipartBody.Part> parts = multipartBody.parts();
            if (parts.size() > 0) {
                for (MultipartBody.Part part : parts) {
                    formBuilder.addPart(part);
                }
            }
            // Multipart requests get no mdata; the common parameters travel as plain form-data
            // parts.
            addCommonParams(formBuilder);
            requestBuilder.post(formBuilder.build());
        } else {//其他格式只发送公共参数
            FormBody.Builder formBuilder = new FormBody.Builder();
            addCommonParams(jsonObject);
            formBuilder.add(M_DATA, URLEncoder.encode(jsonObject.toString(), "UTF-8"));
            requestBuilder.post(formBuilder.build());
        }
        return requestBuilder.build();
    }

    /**
     * Unlike encodePost, the common parameters go in first, so a form field with the same key
     * overrides them, and names ending in [] stay plain strings. Multipart and other bodies
     * contribute nothing beyond the common parameters. The key is joined after '&' before
     * URL-encoding, e.g. {"a":"1"}&key.
     */
    public Request initEncodePost(Request request) throws JSONException, UnsupportedEncodingException {
        RequestBody oldBody = request.body();
        Request.Builder requestBuilder = request.newBuilder();

        JSONObject jsonObject = new JSONObject();
        //添加公共参数
        addCommonParams(jsonObject);

        FormBody.Builder formBuilder = new FormBody.Builder();
        //判断是否表单
        if (oldBody instanceof FormBody) {
            FormBody formBody = (FormBody) oldBody;
            int count = formBody.size();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    jsonObject.put(formBody.name(i), formBody.value(i));
                }
            }
        }

        formBuilder.add(M_DATA, URLEncoder.encode(jsonObject.toString() + "&" + encryptionKey, "UTF-8"));

        requestBuilder.post(formBuilder.build());
        return requestBuilder.build();
    }

    /**
     * 将Get请求的url参数与公共参数一起放入mdata，并附带key
     *
     * @param request 原请求
     */
    public Request encodeGet(Request request) throws JSONException {
        // Moves every query parameter into JSON with the common parameters, then puts that JSON in
        // mdata and the key in aesKey on the URL. For a repeated parameter only the first value
        // survives, because queryParameter returns the first and removeAllQueryParameters drops
        // them all. URL parameters override common ones with the same name.
        JSONObject jsonObject = new JSONObject();
        addCommonParams(jsonObject);
        HttpUrl httpUrl = request.url();
        HttpUrl.Builder builder = httpUrl.newBuilder();
        Set<String> names = httpUrl.queryParameterNames();
        for (String name : names) {
            jsonObject.put(name, httpUrl.queryParameter(name));
            builder.removeAllQueryParameters(name);
        }
        builder.addQueryParameter(M_DATA, jsonObject.toString());
        builder.addQueryParameter(KEY, encryptionKey);
        return request.newBuilder().url(builder.build()).build();
    }

    /**
     * 在请求的url中添加公共参数
     *
     * @param request 原请求
     */
    private Request noEncodeGet(Request request) {
        // Appends each pair, e.g. {"lang","en"} gives ?lang=en. Existing parameters are kept, so a
        // name already present ends up twice, and a null, empty or odd-length array adds nothing.
        HttpUrl.Builder builder = request.url().newBuilder();
        String[] commonParams = RetrofitFactory.getCommonParams();
        if (commonParams != null && commonParams.length > 0 && commonParams.length % 2 == 0) {
            for (int i = 0; i < commonParams.length; i += 2) {
                builder.addQueryParameter(commonParams[i], commonParams[i + 1]);
            }
        }
        return request.newBuilder().url(builder.build()).build();
    }

    /**
     * JSONObject.put replaces an existing key, so whichever put comes last wins; an odd-length
     * array is ignored as a whole rather than partly applied.
     */
    private void addCommonParams(JSONObject jsonObject) throws JSONException {
        String[] commonParams = RetrofitFactory.getCommonParams();
        if (commonParams != null && commonParams.length > 0 && commonParams.length % 2 == 0) {
            for (int i = 0; i < commonParams.length; i += 2) {
                jsonObject.put(commonParams[i], commonParams[i + 1]);
            }
        }
    }

    /**
     * Multipart counterpart of the JSON version, with the same length checks.
     */
    private void addCommonParams(MultipartBody.Builder builder) {
        String[] commonParams = RetrofitFactory.getCommonParams();
        if (commonParams != null && commonParams.length > 0 && commonParams.length % 2 == 0) {
            for (int i = 0; i < commonParams.length; i += 2) {
                builder.addFormDataPart(commonParams[i], commonParams[i + 1]);
            }
        }
    }

    /**
     * Applied to responses of STATUS_ENCRYPT requests; its result becomes the new JSON body.
     */
    private String decrypt(String body) {
        return body;
    }

    /**
     * Applied only to responses of requests sent with initEncrypt 2.
     */
    private String initDecrypt(String body) {
        return body;
    }
}
