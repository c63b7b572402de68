/*
 * Executes AbsJob runnables on a PausableThreadPoolExecutor fed by a 64-slot queue and keeps each
 * job's Future so that it can be cancelled later. AbsJob.start calls put, which submits the
 * runnable and attaches this pool to the job. The job's completion, cancel() and finalize call
 * remove, which cancels that Future and detaches the pool. purge and shutdown cancel every tracked
 * job at once, and pause, resume and isPaused pass straight through to the executor.
 */
package com.biz.oversea.baselib.task;

import com.biz.oversea.baselib.log.LogUtils;

import java.util.WeakHashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BaseThreadPool {
    private static final String TAG = "BaseThreadPool";

    // 执行具体Job的线程池，可暂停和恢复
    private PausableThreadPoolExecutor mPool;

    /**
     * Weak keys let an otherwise unreferenced job be collected; every access synchronizes on the
     * map because WeakHashMap is not thread-safe and put, remove and purge may come from different
     * threads.
     */
    private WeakHashMap<AbsJob, Future<?>> mThreads = new WeakHashMap<>();

    /**
     * Bounded at 64: a ThreadPoolExecutor grows past corePoolSize only once this queue is full,
     * and it rejects submissions once the queue is full and maxPoolSize threads are busy.
     */
    private ArrayBlockingQueue<Runnable> mBlockQueue = new ArrayBlockingQueue<>(64);

    public BaseThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime, final int threadPriority) {
        // keepAliveTime is taken in seconds.
        mPool = new PausableThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.SECONDS, mBlockQueue, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                // All pool threads share this name until AbsJob's Runnable renames the thread
                // after the job.
                Thread ret = new Thread(runnable, "Job_ThreadPool");
                ret.setPriority(threadPriority);
                ret.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        LogUtils.e(e);
                    }
                });
                return ret;
            }
        }, new RejectedExecutionHandler() {

            @Override
            public void rejectedExecution(Runnable runnable, ThreadPoolExecutor e) {
                // A rejected task is dropped without throwing, so put still records the job with
                // the Future that submit returned.
                e.remove(runnable);
            }
        });
    }

    void put(AbsJob job) {
        if (job == null) {
            return;
        }
        Future<?> future;
        job.setProcessTime(System.currentTimeMillis());
        LogUtils.d(getTagName(), "Put " + job.getName() + " into thread pool! + size: " + getThreadCacheSize());
        future = mPool.submit(job.getRunnable());
        // Attaching the pool lets the job's cancel() and its completion call back into remove.
        job.setThreadPool(this);
        synchronized (mThreads) {
            mThreads.put(job, future);
        }
    }

    void remove(AbsJob job) {
        if (job == null) {
            return;
        }
        LogUtils.d(getTagName(), job.getName() + " finished, bye! size: " + getThreadCacheSize() + "  process time: " + (System.currentTimeMillis() - job.getProcessTime()) + "ms");
        Future<?> future;
        synchronized (mThreads) {
            future = mThreads.remove(job);
        }
        if (future != null) {
            // cancel(true) interrupts the thread if the job is running and does nothing if the job
            // has already completed.
            future.cancel(true);
        }
        mPool.remove(job.getRunnable());
        // After this, the job's start() returns without queuing anything.
        job.setThreadPool(null);
    }

    /**
     * Clears the executor's queue and cancels every tracked future with interruption; unlike
     * remove, it leaves each job's pool reference set.
     */
    void purge() {
        mPool.purge();
        mBlockQueue.clear();
        synchronized (mThreads) {
            if (!mThreads.isEmpty()) {
                for (AbsJob job : mThreads.keySet()) {
                    Future<?> future = mThreads.get(job);
                    LogUtils.d(getTagName(), "Purge thread pool, " + job.getName() + " removed!");
                    if (future != null) {
                        future.cancel(true);
                    }
                }
                mThreads.clear();
            }
        }
    }

    /**
     * Tracked work is cancelled first, and then the executor stops accepting new submissions.
     */
    public void shutdown() {
        purge();
        mPool.shutdown();
    }

    public Executor getThreadPool() {
        return mPool;
    }

    /**
     * Counts tracked jobs, not live threads; an entry disappears on remove or purge, or when its
     * job is collected.
     */
    public int getThreadCacheSize() {
        synchronized (mThreads) {
            return mThreads.size();
        }
    }

    public void pause() {
        mPool.pause();
    }

    public void resume() {
        mPool.resume();
    }

    public boolean isPaused() {
        return mPool.isPaused();
    }

    public String getTagName() {
        return TAG;
    }
}
