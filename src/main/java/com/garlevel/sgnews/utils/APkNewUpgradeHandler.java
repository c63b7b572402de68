/*
 * Downloads an APK over HTTP into the app's external Downloads folder and drives a progress dialog
 * from the results. UpgradeApplication shows the dialog and starts a thread that queues an OkHttp
 * request. The response callback writes the file and reports progress, errors and completion as
 * messages to this Handler, which on completion opens the installer for the saved file and
 * finishes the activity. The handler uses the looper of the thread that constructs it, and the
 * context must be a FragmentActivity. UpgradeApplication must run before any message arrives,
 * because the handler uses the dialog it creates.
 */
package com.garlevel.sgnews.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.biz.oversea.baselib.toast.ToastUtils;
import com.biz.oversea.baselib.log.LogUtils;
import com.biz.oversea.baselib.utils.UtilKit;
import com.garlevel.sgnews.ui.dialog.DownLoadDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class APkNewUpgradeHandler extends Handler {
    private String apkName;
    private DownLoadDialog alertDialog=null;
    private Context context;
    private String newversion;
    public static final int UPGRADE_ERROR=-1;
    public static final int UPGRADE_DONE=0;
    public static final int UPGRADE_DOING=1;
    /**
     * Static, so the last reported percentage is shared by all instances.
     */
    public static int loading_process=0;//记录当前下载进度
    File storeFile;
    /**
     * Expected size in bytes; the value 1 is replaced by the response's content length.
     */
    Long length;
    public APkNewUpgradeHandler(Context context){
        this.context=context;
        storeFile = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (!storeFile.exists()){
            storeFile.mkdir();
        }
    }
    @Override
    public void handleMessage(@NonNull Message msg) {
        // Messages are ignored if the handling thread has been interrupted.
        if (!Thread.currentThread().isInterrupted()) {
            switch (msg.what) {
                case UPGRADE_DOING:
                    alertDialog.setProgress(msg.arg1);
                    loading_process = msg.arg1;
                    alertDialog.setProssTv("已为您加载了：" + loading_process + "%");
                    break;
                case UPGRADE_DONE:
                    alertDialog.dismissAllowingStateLoss();
                    File apkfile = new File(storeFile, apkName);
                    ToastUtils.show("更新完毕");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // From API 24 the file is shared through a FileProvider content URI with a
                    // read grant; the authority is the package name plus ".fileprovider" and must
                    // match the declared provider.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri contentUri = FileProvider.getUriForFile(context, UtilKit.getContext().getPackageName() + ".fileprovider", apkfile);
                        String type = "application/vnd.android.package-archive";
                        intent.setDataAndType(contentUri, type);
                    } else {
                        intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
                    }
                    // Casts the context to Activity to close it once the installer has been
                    // started.
                    context.startActivity(intent);
                    ((Activity) context).finish();
                    break;
                case UPGRADE_ERROR:
                    onUpdateError(msg);
                    break;
                default:
                    break;
            }
        }
        super.handleMessage(msg);
    }
    /**
     * Closes the dialog and shows the text carried in obj as a long toast.
     */
    public void onUpdateError(Message msg) {
        alertDialog.dismiss();
        String msgInfo=null;
        if(msg.obj!=null){
            msgInfo=msg.obj.toString();
        }
        Toast.makeText(context,msgInfo,Toast.LENGTH_LONG).show();
    }
    /**
     * length is parsed as a long, so a non-numeric string throws here before any dialog is shown.
     */
    public void UpgradeApplication(String down_url,String new_version,String length) {
        this.newversion=new_version;
        // Fixed file name, so each download replaces the previous APK.
        apkName="sgapp.apk";
        this.length=Long.parseLong(length);
        alertDialog = new DownLoadDialog();
        alertDialog.show(((FragmentActivity)context));
        // The thread only builds the client and queues the call; the transfer runs on OkHttp's own
        // threads.
        Thread downloadThread = new Thread(new DownloadFile(down_url));
        downloadThread.start();
    }
    /**
     * Performs one download of url; every result reaches the outer handler through obtainMessage
     * and sendMessage.
     */
    private class DownloadFile implements Runnable{
        private final String TAG = DownloadFile.class.getSimpleName();
        private String url=null;

        private DownloadFile(String url) {
            this.url = url;
        }
        @Override
        public void run() {
            try {
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build();
                //okHttp
                Request request = new Request.Builder().url(url).build();
                // enqueue returns at once, and the callbacks below run later on an OkHttp worker
                // thread.
                okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        Message msg = obtainMessage(UPGRADE_ERROR);
                        msg.obj = "下载地址解析错误，下载失败" + e.getMessage();
                        sendMessage(msg);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        // A non-2xx status closes the response and reports an error with the
                        // status code appended.
                        if (!response.isSuccessful()) {
                            response.close();
                            Message msg = obtainMessage(UPGRADE_ERROR);
                            msg.obj = "下载失败" + response.code();
                            sendMessage(msg);
                            return;
                        }
                        // contentLength is -1 when the server sends no length, and the guard in
                        // the progress step then reports 0 percent.
                        if (length==1l){
                            length= response.body().contentLength();
                        }
                        InputStream is = response.body().byteStream();
                        if (is == null) {
                            Message msg = obtainMessage(UPGRADE_ERROR);
                            msg.obj = "返回数据为空";
                            sendMessage(msg);
                        } else {
                            LogUtils.i("返回数据正常");
                            // mkdirs returns false when the folder already exists, so false is
                            // only logged.
                            boolean succeed = storeFile.mkdirs();
                            if (succeed){
                                LogUtils.i("创建文件正常");
                            }else {
                                LogUtils.i("路径已经存在");
                            }
                            File apkfile = new File(storeFile, apkName);
                            try {
                                // Deletes the old file so the new download starts from an empty
                                // file.
                                if (apkfile.exists()) {
                                    apkfile.delete();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            FileOutputStream fos = new FileOutputStream(apkfile);
                            try {
                                byte[] tmp = new byte[1024];
                                int len = 0;
                                float loadedLength = 0;
                                while ((len = is.read(tmp)) != -1) {
                                    fos.write(tmp,0,len);

                                    loadedLength += len;

                                    //计算当前完成百分比，并将结果返回进度条
                                    Message message = obtainMessage(UPGRADE_DOING);
                                    // One message per read of up to 1024 bytes; with length
                                    // 2,000,000 and 500,000 bytes loaded, arg1 = (int)(100 *
                                    // 500000 / 2000000) = 25.
                                    message.arg1 = length > 0 ? (int) (100 * loadedLength / length) : 0;
                                    sendMessage(message);
                                }
                                fos.flush();
                            } catch (IOException e) {
                                Message msg = obtainMessage(UPGRADE_ERROR);
                                msg.obj = "下载失败" + e.getMessage();
                                sendMessage(msg);
                                return;
                            } finally {
                                // The nested finally closes the input stream even if closing the
                                // file stream throws.
                                try {
                                    fos.close();
                                } finally {
                                    is.close();
                                }
                            }
                            //下载完成
                            Message msg = obtainMessage(UPGRADE_DONE);
                            // Reached only when the loop ended without an IOException, since that
                            // catch returns early.
                            msg.arg1 = 0;
                            sendMessage(msg);
                        }
                    }
                });
            } catch (Exception e) {
                // Handles failures while building the client or request, such as a URL that
                // Request.Builder rejects, before anything is queued.
                e.printStackTrace();
                Message msg = obtainMessage(UPGRADE_ERROR);
                msg.obj = "下载失败，下载地址异常";
                sendMessage(msg);
            }
        }
    }
}
