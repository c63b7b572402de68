/*
 * Wraps the okdownload library in a process-wide singleton that downloads files by HTTP(S) URL and
 * reports start, progress, success and failure to app-level DownloadListener callbacks. Each start
 * method checks the URL and save path, builds a DownloadTask and records the URL's task id in
 * concurrentHashMap, which isDownloading, isDownloadByTaskId and pauseDownload read.
 * startNoCDNDownload and startDownloadGiftVideo share one library listener that looks up the
 * caller's callback by URL in listeners at every event, and they merge repeated requests for a
 * running URL. The other three start methods give each task its own listener that holds the
 * callback directly. Entries leave the maps when a task ends or is paused.
 */
package com.biz.oversea.netlib.download;

import android.app.Application;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.biz.oversea.baselib.log.LogUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager {
    public static final String TAG = "DownloadManager";
    private static final String DOWNLOAD_FAIL = "download_fail";
    public static  String ZIP_SUFFIX = ".zip";
    public static  String PNG_SUFFIX = ".png";

    /**
     * Runs once, through SingleHolder, and sends okdownload's internal logging to LogUtils with
     * the same tag. e() forwards only the message, not the exception object.
     */
    private DownloadManager() {
        //将Util里面的log输出和本地输出结合
        Util.setLogger(new Util.Logger(){

            @Override
            public void e(String tag, String msg, Exception e) {
                LogUtils.e(tag, msg);
            }

            @Override
            public void w(String tag, String msg) {
                LogUtils.w(tag, msg);
            }

            @Override
            public void d(String tag, String msg) {
                LogUtils.d(tag, msg);
            }

            @Override
            public void i(String tag, String msg) {
                LogUtils.i(tag, msg);
            }
        });
    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so exactly one
     * DownloadManager is built and the logger hook is installed then.
     */
    private static class SingleHolder {
        private static DownloadManager instance = new DownloadManager();
    }

    public static DownloadManager getInstance() {
        return SingleHolder.instance;
    }

    /**
     * Installs the OkDownload singleton that every task here runs on, built with the application
     * context. It also raises the dispatcher's cap on parallel running tasks to 100.
     */
    public void init(Application context) {
        OkDownload.setSingletonInstance(new OkDownload.Builder(context).build());
        DownloadDispatcher.setMaxParallelRunningCount(100);
    }

    /**
     * Keys are download URLs, so this is true from the moment a start method records a task until
     * its taskEnd or pauseDownload removes the entry. A null or empty tag gives false.
     */
    public boolean isDownloading(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        return concurrentHashMap.containsKey(tag);
    }

    /**
     * ConcurrentHashMap.contains checks values, not keys, so this scans the stored task ids of all
     * URLs for a match.
     */
    public boolean isDownloadByTaskId(int taskId) {
        return concurrentHashMap.contains(taskId);
    }

    /**
     * URL to the caller's callback for tasks driven by listener4WithSpeed. Only the latest
     * callback for a URL is kept. taskEnd removes it, and so does removeListener.
     */
    private ConcurrentHashMap<String, DownloadListener> listeners = new ConcurrentHashMap<>();
    /**
     * URL to the id of its running task. Every start method writes here and the task-end paths and
     * pauseDownload clear it, so it is the one running-state record that all three query methods
     * share.
     */
    private ConcurrentHashMap<String, Integer> concurrentHashMap = new ConcurrentHashMap<>();
    /**
     * URL to the task last started for it through listener4WithSpeed. A new task for the same URL
     * gets the same task id, so a replaced task is told apart by identity.
     */
    private ConcurrentHashMap<String, DownloadTask> sharedTasks = new ConcurrentHashMap<>();

    /**
     * Starts or joins a download through the shared listener, with callbacks on the UI thread. An
     * empty url or savePath fails at once through the callback. A URL that fails checkUrl returns
     * with no callback at all.
     */
    public void startNoCDNDownload(final String url, String savePath, final String name, final DownloadListener downloadListener) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(savePath)) {
            if (downloadListener != null) {
                downloadListener.onDownloadFail(url);
            }
            return;
        }
        if (!checkUrl(url)) {
            return;
        }
        // A second request for a URL that is already running, and that already has a callback,
        // replaces the old callback with the new one. The old callback gets no further events, and
        // the new one is told with onDownloading instead of starting a second task.
        if (listeners.get(url) != null && downloadListener != null && concurrentHashMap.containsKey(url)) {
            listeners.put(url, downloadListener);
            downloadListener.onDownloading(url);
            return;
        } else {
            if (downloadListener != null) {
                listeners.put(url, downloadListener);
            }
            // Here either no callback was passed or none was stored yet. In both cases a running
            // task is not started twice.
            if (concurrentHashMap.containsKey(url)) {
                return;
            }
        }
        // A 30 ms floor throttles progress callbacks. With pass-if-completed off, an existing
        // finished file is downloaded again instead of being reported complete straight away.
        DownloadTask.Builder builder = new DownloadTask.Builder(url, savePath, name)
                .setMinIntervalMillisCallbackProcess(30)
                .setAutoCallbackToUIThread(true)
                .setPassIfAlreadyCompleted(false);
        // On API level 29 and above the file is fetched over a single connection instead of split
        // blocks.
        if (Build.VERSION.SDK_INT >= 29) {
            builder.setConnectionCount(1);
        }
        DownloadTask task = builder.build();
        // The id and task are stored before enqueue, so a task that ends quickly on a worker
        // thread finds its entries when taskEnd removes them.
        concurrentHashMap.put(url, task.getId());
        sharedTasks.put(url, task);
        task.enqueue(listener4WithSpeed);
    }

    /**
     * Same flow as startNoCDNDownload. The only difference is that the shared listener's callbacks
     * run on the library's worker threads, not the UI thread.
     */
    public void startDownloadGiftVideo(final String url, String savePath, final String name, final DownloadListener downloadListener) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(savePath)) {
            if (downloadListener != null) {
                downloadListener.onDownloadFail(url);
            }
            return;
        }
        if (!checkUrl(url)) {
            return;
        }
        if (listeners.get(url) != null && downloadListener != null && concurrentHashMap.containsKey(url)) {
            listeners.put(url, downloadListener);
            downloadListener.onDownloading(url);
            return;
        } else {
            if (downloadListener != null) {
                listeners.put(url, downloadListener);
            }
            if (concurrentHashMap.containsKey(url)) {
                return;
            }
        }
        DownloadTask.Builder builder = new DownloadTask.Builder(url, savePath, name)
                .setMinIntervalMillisCallbackProcess(30)
                .setAutoCallbackToUIThread(false)
                .setPassIfAlreadyCompleted(false);
        if (Build.VERSION.SDK_INT >= 29) {
            builder.setConnectionCount(1);
        }
        DownloadTask task = builder.build();
        concurrentHashMap.put(url, task.getId());
        sharedTasks.put(url, task);
        task.enqueue(listener4WithSpeed);
    }

    /**
     * Enqueues without checking for a running task, so a second call for the same URL starts
     * another task and overwrites the stored id. Neither listeners nor sharedTasks is used. The
     * callback is captured by this task's own listener, and UI-thread delivery is left at the
     * library default.
     */
    public void startAsynDownload(final String url, String savePath, final String name, final DownloadListener downloadListener) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(savePath)) {
            if (downloadListener != null) {
                downloadListener.onDownloadFail(url);
            }
            return;
        }
        if (!checkUrl(url)) {
            return;
        }
        DownloadTask.Builder builder = new DownloadTask.Builder(url, savePath, name)
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(false);
        if (Build.VERSION.SDK_INT >= 29) {
            builder.setConnectionCount(1);
        }
        DownloadTask task = builder.build();
        concurrentHashMap.put(url, task.getId());
        task.enqueue(new DownloadListener4WithSpeed() {
            // Set in infoReady, which the library calls before progress, and used as the divisor
            // for every percentage and as the size reported on success.
            long totalSize;

            @Override
            public void taskStart(DownloadTask task) {
            }

            @Override
            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
            }

            @Override
            public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
            }

            @Override
            public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                LogUtils.i(TAG, "infoReady" + info.getTotalLength() + " offsize =" + info.getTotalOffset());
                totalSize = info.getTotalLength();
                long offSet = info.getTotalOffset();
                if (downloadListener != null) {
                    // Percent is offset times 100 divided by the total length. For example,
                    // 500,000 of 2,000,000 bytes already present gives 25.
                    downloadListener.onDownloadProgress(task.getUrl(), (int) (offSet * 100 / totalSize), totalSize, offSet);
                }
            }

            @Override
            public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
                LogUtils.i(TAG, "progress ==currentOffset =" + currentOffset + ";taskSpeed =" + taskSpeed);
                if (downloadListener != null) {
                    downloadListener.onDownloadProgress(task.getUrl(), (int) (currentOffset * 100 / totalSize), totalSize, currentOffset);
                }
            }

            @Override
            public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {
            }

            @Override
            public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed) {
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed) {
                // Success needs both a COMPLETED cause and a file. Any other cause, such as cancel
                // or error, goes to the failure branch.
                if (task.getFile() != null && cause == EndCause.COMPLETED) {
                    if (downloadListener != null) {
                        downloadListener.onDownloadSuccess(task.getUrl(), task.getFile().getAbsolutePath(), totalSize);
                    }
                    concurrentHashMap.remove(task.getUrl());
                } else {
                    if (downloadListener != null) {
                        downloadListener.onDownloadFail(task.getUrl());
                        // Two onDownloadFail overloads are called: first with the URL, then with
                        // the underlying exception, which may be null.
                        downloadListener.onDownloadFail(realCause);
                    }
                    LogUtils.e("DownloadHeaderInterceptor", realCause);
                }
                // Runs on both branches, so the URL stops counting as downloading whether the task
                // succeeded or not.
                concurrentHashMap.remove(task.getUrl());
            }
        });
    }

    /**
     * Enqueues the task, so this returns before the download runs. Callbacks arrive on library
     * worker threads, not the UI thread. It does not check for a running task either.
     */
    public void startSyncDownload(final String url, String savePath, final String name, final DownloadListener downloadListener) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(savePath)) {
            if (downloadListener != null) {
                downloadListener.onDownloadFail(url);
            }
            return;
        }
        if (!checkUrl(url)) {
            return;
        }
        DownloadTask.Builder builder = new DownloadTask.Builder(url, savePath, name)
                .setMinIntervalMillisCallbackProcess(30)
                .setAutoCallbackToUIThread(false)
                .setPassIfAlreadyCompleted(false);
        if (Build.VERSION.SDK_INT >= 29) {
            builder.setConnectionCount(1);
        }
        DownloadTask task = builder.build();
        concurrentHashMap.put(url, task.getId());
        task.enqueue(new DownloadListener4WithSpeed() {
            long totalSize;
            long time;

            @Override
            public void taskStart(DownloadTask task) {
                time = SystemClock.uptimeMillis();
            }

            @Override
            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                LogUtils.i(TAG, "infoReady" + info.getTotalLength() + " offsize =" + info.getTotalOffset());
                totalSize = info.getTotalLength();
                long offSet = info.getTotalOffset();
                if (downloadListener != null) {
                    downloadListener.onDownloadProgress(task.getUrl(), (int) (offSet * 100 / totalSize), totalSize, offSet);
                }
            }

            @Override
            public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
                LogUtils.i(TAG, "progress ==currentOffset =" + currentOffset + ";taskSpeed =" + taskSpeed);
                if (downloadListener != null) {
                    // Percent is capped at 100 when the offset passes the reported length. For
                    // example, 2,100,000 of 2,000,000 bytes gives 105, which is reported as 100.
                    long offSet = currentOffset * 100 / totalSize;
                    downloadListener.onDownloadProgress(task.getUrl(), offSet > 100 ? 100 : (int) (offSet), totalSize, currentOffset);
                }
            }

            @Override
            public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {
            }

            @Override
            public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed) {
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed) {
                if (task.getFile() != null && cause == EndCause.COMPLETED) {
                    if (downloadListener != null) {
                        downloadListener.onDownloadSuccess(task.getUrl(), task.getFile().getAbsolutePath(), totalSize);
                    }
                    concurrentHashMap.remove(task.getUrl());
                } else {
                    if (downloadListener != null) {
                        downloadListener.onDownloadFail(task.getUrl());
                        downloadListener.onDownloadFail(realCause);
                    }
                }
                concurrentHashMap.remove(task.getUrl());
            }
        });
    }

    /**
     * Downloads on the calling thread. execute returns only after taskEnd has run, and every
     * callback arrives on that same thread.
     */
    public void startOneStepDownload(final String url, String savePath, final String name, final DownloadListener downloadListener) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(savePath)) {
            if (downloadListener != null) {
                downloadListener.onDownloadFail(url);
            }
            return;
        }
        if (!checkUrl(url)) {
            return;
        }
        DownloadTask.Builder builder = new DownloadTask.Builder(url, savePath, name)
                .setMinIntervalMillisCallbackProcess(30)
                .setAutoCallbackToUIThread(false)
                .setPassIfAlreadyCompleted(false);
        // Always a single connection here, whatever the API level.
        builder.setConnectionCount(1);
        DownloadTask task = builder.build();
        concurrentHashMap.put(url, task.getId());
        task.execute(new DownloadListener4WithSpeed() {
            long totalSize;
            long time;

            @Override
            public void taskStart(DownloadTask task) {
                time = SystemClock.uptimeMillis();
            }

            @Override
            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                LogUtils.i(TAG, "infoReady" + info.getTotalLength() + " offsize =" + info.getTotalOffset());
                totalSize = info.getTotalLength();
                long offSet = info.getTotalOffset();
                if (downloadListener != null) {
                    downloadListener.onDownloadProgress(task.getUrl(), (int) (offSet * 100 / totalSize), totalSize, offSet);
                }
            }

            @Override
            public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
                LogUtils.i(TAG, "progress ==currentOffset =" + currentOffset + ";taskSpeed =" + taskSpeed);
                if (downloadListener != null) {
                    long offSet = currentOffset * 100 / totalSize;
                    downloadListener.onDownloadProgress(task.getUrl(), offSet > 100 ? 100 : (int) (offSet), totalSize, currentOffset);
                }
            }

            @Override
            public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {
            }

            @Override
            public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed) {
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed) {
                if (task.getFile() != null && cause == EndCause.COMPLETED) {
                    if (downloadListener != null) {
                        downloadListener.onDownloadSuccess(task.getUrl(), task.getFile().getAbsolutePath(), totalSize);
                    }
                    concurrentHashMap.remove(task.getUrl());
                } else {
                    if (downloadListener != null) {
                        downloadListener.onDownloadFail(task.getUrl());
                        downloadListener.onDownloadFail(realCause);
                    }
                }
                concurrentHashMap.remove(task.getUrl());
            }
        });
    }

    private boolean checkUrl(String url) {
        if (url.startsWith("https://") || url.startsWith("http://") || url.startsWith("HTTPS://") || url.startsWith("HTTP://")) {
            return true;
        }
        return false;
    }


    /**
     * Detaches the callback for a URL without stopping its task. The shared listener then finds
     * nothing and sends no more events, while the task keeps its entry in concurrentHashMap until
     * it ends.
     */
    public void removeListener(String url) {
        listeners.remove(url);
    }

    /**
     * Single listener shared by every task from startNoCDNDownload and startDownloadGiftVideo. It
     * keeps no per-task state and looks up the callback by the task's URL at each event, so a
     * callback replaced mid-download receives every later event.
     */
    private DownloadListener4WithSpeed listener4WithSpeed = new DownloadListener4WithSpeed() {
        @Override
        public void taskStart(DownloadTask task) {
        }

        @Override
        public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

        }

        @Override
        public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {

        }

        @Override
        public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {

            DownloadListener downloadListener = listeners.get(task.getUrl());
            if (downloadListener != null) {
                long totalLength = info.getTotalLength();
                // onDownloadStart carries the total length that the library reports once the
                // download info is known.
                downloadListener.onDownloadStart(task.getUrl(), totalLength);
            }
        }

        @Override
        public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {

        }

        @Override
        public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
            DownloadListener downloadListener = listeners.get(task.getUrl());
            if (downloadListener != null) {
                long totalLength;
                if (task.getInfo() == null) {
                    // With no info yet, the divisor becomes Long.MAX_VALUE, so any realistic
                    // offset gives 0 percent instead of a division by zero.
                    totalLength = Long.MAX_VALUE;
                } else {
                    totalLength = task.getInfo().getTotalLength();
                }
                LogUtils.i(TAG, "progress =" + currentOffset);
                // For example, 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000, which
                // is 25.
                downloadListener.onDownloadProgress(task.getUrl(), (int) (currentOffset * 100 / totalLength), totalLength, currentOffset);
            }
        }

        @Override
        public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed) {

        }

        @Override
        public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed) {
            // A paused task whose URL was started again ends without touching the new task's
            // listener or entry.
            DownloadTask current = sharedTasks.get(task.getUrl());
            if (current != null && current != task) {
                return;
            }
            // All three maps are cleared before any callback runs, so a callback that starts the
            // same URL again is not taken for a duplicate.
            sharedTasks.remove(task.getUrl());
            concurrentHashMap.remove(task.getUrl());
            // remove returns the stored callback, so the lookup and detach happen in one step and
            // no later event reaches it.
            DownloadListener downloadListener = listeners.remove(task.getUrl());
            if (task.getFile() != null && cause == EndCause.COMPLETED) {
                long totalLegth;
                if (task.getInfo() == null) {
                    // The success size falls back to Long.MAX_VALUE when the task has no info.
                    totalLegth = Long.MAX_VALUE;
                } else {
                    totalLegth = task.getInfo().getTotalLength();
                }
                if (downloadListener != null) {
                    downloadListener.onDownloadSuccess(task.getUrl(), task.getFile().getAbsolutePath(), totalLegth);
                }
            } else {
                if (downloadListener != null) {
                    // This path reports only the URL. The exception overload that the per-task
                    // listeners also call is not used here.
                    downloadListener.onDownloadFail(task.getUrl());
                }
            }
        }
    };

    /**
     * Cancels every task the library dispatcher holds, including tasks not started through this
     * class. Map entries are cleared only as each task's own taskEnd runs.
     */
    public void pauseAllDownload() {
        OkDownload.with().downloadDispatcher().cancelAll();
    }

    /**
     * Cancels the task recorded for a URL. An empty URL, or a URL with no recorded task, does
     * nothing.
     */
    public void pauseDownload(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        Integer id = concurrentHashMap.get(downloadUrl);
        if (id == null) {
            return;
        }
        // The id entry is removed before cancelling, so isDownloading turns false at once and a
        // new start for the URL passes the running-task check. listeners and sharedTasks are left
        // for taskEnd to settle.
        concurrentHashMap.remove(downloadUrl);
        OkDownload.with().downloadDispatcher().cancel(id);
    }

}
