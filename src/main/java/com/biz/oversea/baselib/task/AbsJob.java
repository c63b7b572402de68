/*
 * Runs a unit of background work on a shared thread pool and reports the outcome. start() hands
 * the job to the pool, and a pool thread calls the wrapped Runnable, which calls the subclass's
 * run(). If cancel() was called, the Runnable posts to a main-looper handler that calls
 * onCanceled. If run() succeeded, it posts a message that leads to onPostRun. If run() threw, it
 * calls onFailed directly on the pool thread. After a success or a failure the job removes itself
 * from its pool, and removal also clears the job's pool reference.
 */
package com.biz.oversea.baselib.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.biz.oversea.baselib.log.LogUtils;

/**
 * 后台任务
 * 注意：没有Looper线程，不能使用Handler
 */

public abstract class AbsJob {
    /**
     * Volatile because cancel() may set it from any thread while the pool thread reads it after
     * run() returns.
     */
    private volatile boolean mCanceled;
    /**
     * Shared by all instances to number default names; the no-arg constructor reads and increments
     * it.
     */
    private static volatile int count = 0;
    private static final int MSG_FINISHED = 0x1;
    private static final int MSG_CANCELED = 0x2;
    private static final int MSG_FAILDED = 0x4;
    private String mName;
    private BaseThreadPool mThreadPool;
    private String TAG = "AbsJob";
    /**
     * Starts true, turns false when the pool thread begins, and turns true again only on the
     * success or failure path, so a job canceled during run() keeps reporting false from
     * isFinish().
     */
    private boolean mFinished;
    /**
     * Set by BaseThreadPool.put to the submission time in milliseconds, so that remove() can log
     * the elapsed time.
     */
    private long mProcessTime = 0;

    public long getProcessTime() {
        return mProcessTime;
    }

    public void setProcessTime(long mProcessTime) {
        this.mProcessTime = mProcessTime;
    }

    /**
     * Bound to the main looper, so onPostRun and onCanceled run on the UI thread; msg.obj carries
     * the job, and an exception from either callback is logged rather than propagated.
     */
    private com.biz.oversea.baselib.task.WeakHandler mHandler = new com.biz.oversea.baselib.task.WeakHandler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                com.biz.oversea.baselib.task.AbsJob job = (com.biz.oversea.baselib.task.AbsJob) msg.obj;
                switch (msg.what) {
                    case MSG_FINISHED:
                        job.onPostRun();
                        break;
                    case MSG_CANCELED: {
                        job.mCanceled = true;
                        job.onCanceled();
                        break;
                    }
                }
            } catch (Exception e) {
                LogUtils.w(TAG, "job error", e);
            }
            //崩了再炸一次
            if (msg.what == MSG_FAILDED) {
                throw new RuntimeException((Exception) msg.obj);
            }
            return false;
        }
    });

    /**
     * Every job starts attached to the process-wide ThreadPool instance, and the name also becomes
     * the log tag.
     */
    public AbsJob(String name) {
        mThreadPool = ThreadPool.getInstance();
        mName = name;
        TAG = name;
        mFinished = true;
    }

    public AbsJob() {
        // For example, the first job built this way is named Job_0 and the next is Job_1.
        this(String.format("Job_%1$d", count++));
    }

    protected abstract void run();

    protected void onCanceled() {
    }

    protected void onPostRun() {
    }

    /**
     * Removing the job from the pool cancels its tracked future with interruption and detaches the
     * pool before the flag is set. A job still waiting in the queue gets no onCanceled, which is
     * posted only once the Runnable reaches its isCanceled check.
     */
    public void cancel() {
        if (mThreadPool != null) {
            mThreadPool.remove(this);
        }
        mCanceled = true;
    }

    protected void onFinish() {
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    /**
     * Does nothing once the job has been removed from a pool, since removal clears mThreadPool, so
     * a second start() on a finished or canceled job queues nothing.
     */
    public void start() {
        if (mThreadPool == null) {
            return;
        }
        mThreadPool.put(this);
    }

    protected Runnable getRunnable() {
        return mRunnable;
    }

    // 任务线程
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // The pool thread keeps this name until the next job renames it.
            Thread.currentThread().setName(mName);
            mFinished = false;
            boolean failed = false;
            try {
                AbsJob.this.run();
            } catch (Exception e) {
                LogUtils.w(TAG, "Job:" + mName + " failed throw e", e);
                failed = true;
            }
            // Checked even when run() threw, so cancellation takes precedence over failure; the
            // job is not removed here because cancel() has already removed it.
            if (isCanceled()) {
                mHandler.sendMessage(mHandler.obtainMessage(MSG_CANCELED, AbsJob.this));
                return;
            }
            mFinished = true;
            // A run() that threw gets onFailed, on this pool thread, instead of onPostRun.
            if (failed) {
                onFailed();
            } else {
                mHandler.sendMessage(mHandler.obtainMessage(MSG_FINISHED, AbsJob.this));
            }
            // Drops the pool's Future for this job and sets mThreadPool to null.
            if (mThreadPool != null) {
                mThreadPool.remove(AbsJob.this);
            }
        }
    };

    public boolean isFinish() {
        return mFinished;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setTAG(String name) {
        TAG = name;
    }

    protected void setThreadPool(BaseThreadPool mThreadPool) {
        this.mThreadPool = mThreadPool;
    }

    protected void onFailed() {
        LogUtils.e(TAG, "job:" + getName() + " failed");
    }

    /**
     * Detaches from the pool if the job is collected while still attached.
     */
    @Override
    protected void finalize() throws Throwable {
        if (mThreadPool != null) {
            mThreadPool.remove(this);
        }
        super.finalize();
    }


}
