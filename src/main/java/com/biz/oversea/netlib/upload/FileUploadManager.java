/*
 * Uploads a local file as a multipart form POST through the Retrofit FileUploadApi, optionally
 * shrinking images first. Each variant builds the same form: a "type" field, then the file part
 * named by fileParamsName with a hashed file name, then any non-null extra fields from ext. The
 * void methods start the request themselves, run it on the io scheduler and deliver to the given
 * subscriber on the Android main thread. The Flowable-returning methods leave subscription and
 * threading to the caller. Some variants report failures as onError, others as a JSON string
 * shaped like ApiResponseNonDataWareEntity with ec set to -1.
 */
package com.biz.oversea.netlib.upload;

import com.biz.oversea.baselib.utils.AppDirUtils;
import com.biz.oversea.baselib.utils.BitmapUtils;
import com.biz.oversea.baselib.utils.FileUtils;
import com.biz.oversea.baselib.utils.SecurityUtils;
import com.biz.oversea.netlib.RetrofitFactory;
import com.biz.oversea.netlib.bean.ApiResponseNonDataWareEntity;
import com.biz.oversea.netlib.exception.HttpBaseException;
import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every member is static and holds no state; each call builds its own request and its own Gson
 * instance.
 */
public class FileUploadManager {
    /**
     * Passed to BitmapUtils.decodeOptimized as both width and height limits, and to
     * BitmapUtils.compressImage as its second argument.
     */
    static final int MAX_SIZE = 800;

    /**
     * Image upload with the defaults form type "AVATOR" and file field name "image".
     */
    public static void uploadCompress(String url, String path, final DisposableSubscriber<String> subscriber, final LoadingListener loadingListener, final HashMap<String, String> ext) {
        uploadCompress("AVATOR", url, path, "image", subscriber, loadingListener, ext);
    }

    /**
     * Checks that the file exists and decodes as a bitmap, compresses it, and uploads the
     * compressed file with loadingListener attached. Once the server answers, it deletes the
     * same-named file under the AppDirUtils.getCatchImage directory. All work runs on the io
     * scheduler, and results, including errors, reach subscriber on the main thread.
     */
    @SuppressWarnings("unchecked")
    public static void uploadCompress(final String type, String url, final String path, final String fileParamsName, final DisposableSubscriber<String> subscriber, final LoadingListener loadingListener, final HashMap<String, String> ext) {
        Flowable.just(path)
                .map(path1 -> {
                    File file = new File(path1);
                    if (!file.exists()) {
                        throw new IllegalArgumentException("file not find");
                    }
                    // Rejects files that exist but can't be decoded as an image; this
                    // HttpBaseException carries code -1 to onError before any compression or
                    // network work.
                    if (BitmapUtils.decodeOptimized(path, MAX_SIZE, MAX_SIZE) == null) {
                        throw new HttpBaseException("读取失败", -1);
                    }
                    return BitmapUtils.compressImage(file.getAbsolutePath(),MAX_SIZE);
                }).flatMap(file -> {
            // The compressed file, not the original, is what gets sent; below, its body is wrapped
            // by FileRequestBody.create together with loadingListener.
            RequestBody body = RequestBody.create(file, MediaType.parse("application/octet-stream"));
            // The part's filename is SecurityUtils.getMD5 of the file name, so the local name is
            // not sent as is.
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("type", type)
                    .addFormDataPart(fileParamsName, SecurityUtils.getMD5(file.getName()), FileRequestBody.create(body, loadingListener));
            // Extra form fields follow the type and file parts. Entries with a null key or a null
            // value are skipped, and their order is HashMap iteration order, which is unspecified.
            if (ext != null && !ext.isEmpty()) {
                Iterator<Map.Entry<String, String>> it = ext.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> item = it.next();
                    if (item.getKey() != null && item.getValue() != null) {
                        builder.addFormDataPart(item.getKey(), item.getValue());
                    }
                }
            }
            // The multipart body is built only to pull out its parts; the @Multipart Retrofit
            // method assembles them into a new form body.
            List<MultipartBody.Part> parts = builder.build().parts();
            return RetrofitFactory.getApi(FileUploadApi.class).uploadFile(url, parts);
        })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // Cleanup runs only after the upload has emitted a response, so any
                        // earlier error skips it. The file removed is the one with the source
                        // file's name inside the catch-image directory, whatever directory the
                        // source path was in.
                        File catchDir = new File(AppDirUtils.getCatchImage());
                        File catchFileCom = new File(path);
                        File c = new File(catchDir, catchFileCom.getName());

                        FileUtils.deleteAllFilesSafely(c);
                        return s;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber != null ? subscriber : new DisposableSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        if (subscriber != null) {
                            subscriber.onNext(s);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (subscriber != null) {
                            subscriber.onError(t);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (subscriber != null) {
                            subscriber.onComplete();
                        }
                    }
                });
    }

    /**
     * Audio upload with form type "AUDIO"; the file field name is still "image".
     */
    public static void uploadAudio(String url, String path, final DisposableSubscriber<String> subscriber, final LoadingListener loadingListener, final HashMap<String, String> ext) {
        uploadAudio("AUDIO", url, path, "image", subscriber, loadingListener, ext);
    }

    /**
     * Same flow as uploadCompress, but with no image decoding, compression or cache cleanup: the
     * file is sent as is with loadingListener attached. Here subscriber goes straight to
     * subscribe, so it must not be null.
     */
    @SuppressWarnings("unchecked")
    public static void uploadAudio(final String type, String url, final String path, final String fileParamsName, final DisposableSubscriber<String> subscriber, final LoadingListener loadingListener, final HashMap<String, String> ext) {
        Flowable.just(path)
                .map(path1 -> {
                    File file = new File(path1);
                    if (!file.exists()) {
                        throw new IllegalArgumentException("file not find");
                    }
                    return file;
                }).flatMap(file -> {
            RequestBody body = RequestBody.create(file, MediaType.parse("application/octet-stream"));
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("type", type)
                    .addFormDataPart(fileParamsName, SecurityUtils.getMD5(file.getName()), FileRequestBody.create(body, loadingListener));
            if (ext != null && !ext.isEmpty()) {
                Iterator<Map.Entry<String, String>> it = ext.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> item = it.next();
                    if (item.getKey() != null && item.getValue() != null) {
                        builder.addFormDataPart(item.getKey(), item.getValue());
                    }
                }
            }
            List<MultipartBody.Part> parts = builder.build().parts();
            return RetrofitFactory.getApi(FileUploadApi.class).uploadFile(url, parts);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Plain upload without compression or progress tracking, using the defaults type "AVATOR" and
     * field "image".
     */
    @SuppressWarnings("unchecked")
    public static <T> void upload(String url, String path, DisposableSubscriber<String> subscriber, final HashMap<String, String> ext) {
        upload("AVATOR", url, path, "image", subscriber, ext);
    }

    /**
     * Sends the file unchanged with no progress listener. The existence check happens at
     * subscription on the io thread, and the raw response string reaches subscriber on the main
     * thread.
     */
    @SuppressWarnings("unchecked")
    public static <T> void upload(final String type, String url, final String path, final String fileParamsName, DisposableSubscriber<String> subscriber, final HashMap<String, String> ext) {

        Flowable.just(path)
                .map(path1 -> {
                    File file = new File(path1);
                    if (!file.exists()) {
                        throw new IllegalArgumentException("file not find");
                    }
                    return file;
                }).flatMap(file -> {
            RequestBody body = RequestBody.create(file, MediaType.parse("application/octet-stream"));
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("type", type)
                    .addFormDataPart(fileParamsName, SecurityUtils.getMD5(file.getName()), body);
            if (ext != null && !ext.isEmpty()) {
                Iterator<Map.Entry<String, String>> it = ext.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> item = it.next();
                    if (item.getKey() != null && item.getValue() != null) {
                        builder.addFormDataPart(item.getKey(), item.getValue());
                    }
                }
            }
            List<MultipartBody.Part> parts = builder.build().parts();
            return RetrofitFactory.getApi(FileUploadApi.class).uploadFile(url, parts);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Typed variant of upload that uses the defaults type "AVATOR" and field "image" and parses
     * the reply into resultClass.
     */
    @SuppressWarnings("unchecked")
    public static <T> void upload(String url, String path, final Class<T> resultClass, DisposableSubscriber<T> subscriber, final HashMap<String, String> ext) {
        upload("AVATOR", url, path, "image", resultClass, subscriber, ext);
    }

    /**
     * Like the String upload, except each response string is parsed with Gson into resultClass on
     * the io thread before delivery. Malformed JSON makes Gson throw inside map, which the chain
     * turns into onError.
     */
    @SuppressWarnings("unchecked")
    public static <T> void upload(final String type, String url, final String path, final String fileParamsName, final Class<T> resultClass, DisposableSubscriber<T> subscriber, final HashMap<String, String> ext) {

        Flowable.just(path)
                .map(path1 -> {
                    File file = new File(path1);
                    if (!file.exists()) {
                        throw new IllegalArgumentException("file not find");
                    }
                    return file;
                }).flatMap(file -> {
            RequestBody body = RequestBody.create(file, MediaType.parse("application/octet-stream"));
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("type", type)
                    .addFormDataPart(fileParamsName, SecurityUtils.getMD5(file.getName()), body);
            if (ext != null && !ext.isEmpty()) {
                Iterator<Map.Entry<String, String>> it = ext.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> item = it.next();
                    if (item.getKey() != null && item.getValue() != null) {
                        builder.addFormDataPart(item.getKey(), item.getValue());
                    }
                }
            }
            List<MultipartBody.Part> parts = builder.build().parts();
            return RetrofitFactory.getApi(FileUploadApi.class).uploadFile(url, parts);
        }).map(s -> fromJson(s, resultClass))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Unstarted upload with the defaults type "AVATOR" and field "image".
     */
    public static Flowable<String> syncUpload(String url, String path, final HashMap<String, String> ext) {
        return syncUpload("AVATOR", url, path, "image", ext);
    }

    /**
     * Builds the request now and returns it unsubscribed with no scheduler, so nothing is sent
     * until someone subscribes, on threads the caller picks. The existence check happens at call
     * time, and a missing file becomes a Flowable.error.
     */
    public static Flowable<String> syncUpload(String type, String url, String path, String fileParamsName, final HashMap<String, String> ext) {
        final File file = new File(path);
        if (!file.exists()) {
            return Flowable.error(new IllegalArgumentException("file not find"));
        }
        // This part body is typed multipart/form-data, unlike the application/octet-stream used by
        // the subscribing variants.
        RequestBody body = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", type)
                .addFormDataPart(fileParamsName, SecurityUtils.getMD5(file.getName()), body);
        if (ext != null && !ext.isEmpty()) {
            Iterator<Map.Entry<String, String>> it = ext.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> item = it.next();
                if (item.getKey() != null && item.getValue() != null) {
                    builder.addFormDataPart(item.getKey(), item.getValue());
                }
            }
        }
        List<MultipartBody.Part> parts = builder.build().parts();

        return RetrofitFactory.getApi(FileUploadApi.class)
                .uploadFile(url, parts);
    }

    /**
     * Each call creates a fresh Gson; fromJson throws on malformed JSON.
     */
    public static <T> T fromJson(String json, Class<T> tClass) {
        return new Gson().fromJson(json, tClass);
    }

    public static String toJson(Object o) {
        return new Gson().toJson(o);
    }

    /**
     * Compressing upload with the defaults type "AVATOR" and field "image"; local failures are
     * reported as data rather than as errors.
     */
    public static Flowable<String> SyncUploadCompressNoError(String url, String path, final HashMap<String, String> ext) {
        return SyncUploadCompressNoError("AVATOR", url, path, "image", ext);
    }

    /**
     * Compresses the image now and returns the upload unsubscribed with no scheduler. A missing
     * file, a failed compression or an exception while obtaining the call each yields one JSON
     * string with ec -1 and em set to the message, not an error signal, so callers must inspect
     * the emitted string.
     */
    public static Flowable<String> SyncUploadCompressNoError(String type, String url, String path, String fileParamsName, final HashMap<String, String> ext) {
        final File file = new File(path);
        if (!file.exists()) {
            return getErrorResult("file not find");
        }
        // An IOException from compressImage is only logged; the resulting null then leads to the
        // "file io exception" result below.
        File compressed = null;
        try {
            compressed = BitmapUtils.compressImage(file.getAbsolutePath(), MAX_SIZE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (compressed == null)
            return getErrorResult("file io exception");

        // The compressed file is sent under a hashed name taken from the compressed file, not the
        // original.
        RequestBody body = RequestBody.create(compressed, MediaType.parse("multipart/form-data"));
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", type)
                .addFormDataPart(fileParamsName, SecurityUtils.getMD5(compressed.getName()), body);
        if (ext != null && !ext.isEmpty()) {
            Iterator<Map.Entry<String, String>> it = ext.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> item = it.next();
                if (item.getKey() != null && item.getValue() != null) {
                    builder.addFormDataPart(item.getKey(), item.getValue());
                }
            }
        }
        List<MultipartBody.Part> parts = builder.build().parts();

        // Only exceptions thrown while obtaining the service or creating the Flowable are caught
        // here. Failures during the request itself happen after subscription and still arrive as
        // onError.
        try {
            return RetrofitFactory.getApi(FileUploadApi.class)
                    .uploadFile(url, parts);
        } catch (Throwable e) {
            return getErrorResult(e.getMessage());
        }

    }

    /**
     * Wraps msg in an ApiResponseNonDataWareEntity with ec -1, serialises it with Gson and emits
     * that JSON once. For example, a missing file yields the JSON form of an entity with ec -1 and
     * em "file not find".
     */
    private static Flowable<String> getErrorResult(String msg) {
        ApiResponseNonDataWareEntity entity = new ApiResponseNonDataWareEntity();
        entity.setEc(-1);
        entity.setEm(msg);
        return Flowable.just(toJson(entity)).onBackpressureBuffer();
    }

    /**
     * Compressing upload that always uses form type "AVATOR" and takes the field name from the
     * caller. A missing file emits a JSON string with ec -1 and em "file not find:" plus the path,
     * while a failed compression signals IllegalArgumentException as an error.
     */
    public static Flowable<String> SyncUploadCompress(String url, String path, String fileParamsName, final HashMap<String, String> ext) {
        final File file = new File(path);
        File compressed = null;
        ApiResponseNonDataWareEntity response = null;
        if (!file.exists()) {
            response = new ApiResponseNonDataWareEntity();
            response.setEc(-1);
            response.setEm("file not find:"+path);

            return Flowable.just(toJson(response));
        }

        // An IOException from compression is only logged, which leaves compressed null.
        try {
            compressed = BitmapUtils.compressImage(file.getAbsolutePath(), MAX_SIZE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (compressed == null) {
            return Flowable.error(new IllegalArgumentException("file IOException"));
        }
        RequestBody body = RequestBody.create(compressed, MediaType.parse("multipart/form-data"));
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", "AVATOR")
                .addFormDataPart(fileParamsName, SecurityUtils.getMD5(compressed.getName()), body);
        if (ext != null && !ext.isEmpty()) {
            Iterator<Map.Entry<String, String>> it = ext.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> item = it.next();
                if (item.getKey() != null && item.getValue() != null) {
                    builder.addFormDataPart(item.getKey(), item.getValue());
                }
            }
        }
        List<MultipartBody.Part> parts = builder.build().parts();

        // Returned unsubscribed with no scheduler, as in syncUpload.
        return RetrofitFactory.getApi(FileUploadApi.class)
                .uploadFile(url, parts);
    }
}
