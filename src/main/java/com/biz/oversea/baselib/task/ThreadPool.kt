/*
 * Runs background jobs on one lazily created shared pool, and posts or cancels UI work through a
 * single static handler bound to the main looper. Jobs go in through submit, which stamps each job
 * with its name and the pool's tag before handing it over. The instance-level stop methods also
 * act on that shared pool. Runnables posted with a tag can later be removed by that tag.
 */
package com.biz.oversea.baselib.task

import android.os.Looper

/**
 * 线程池
 */
class ThreadPool
/**
 * 构造方法
 *
 * @param initThreadCount       线程池大小
 * @param maxThreadCount        最大线程数
 * @param surplusThreadLife     线程存活时间
 * @param threadPriority        线程优先级
 */
constructor(
    initThreadCount: Int,
    maxThreadCount: Int,
    surplusThreadLife: Long,
    threadPriority: Int
) : BaseThreadPool(initThreadCount, maxThreadCount, surplusThreadLife, threadPriority)
{
    // Acts on the shared instance rather than on this object.
    fun stopJob() {
        instance.purge()
    }

    fun stop() {
        instance.shutdown()
    }

    companion object {

        private const val TAG = "ThreadPool"
        @JvmStatic
        private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
        // 核心线程数
        @JvmStatic
        private val INIT_THREAD_COUNT = CPU_COUNT + 1
        @JvmStatic
        private val MAX_THREAD_COUNT = INIT_THREAD_COUNT
        // 非核心线程闲置存活时间
        private const val SURPLUS_THREAD_LIFE = 60L
        // 懒加载的单例对象
        @JvmStatic
        val instance: ThreadPool by lazy { ThreadPool(INIT_THREAD_COUNT, MAX_THREAD_COUNT,
            SURPLUS_THREAD_LIFE, 8) }
        //主线程handler
        @JvmStatic
        private val handler: WeakHandler = WeakHandler(Looper.getMainLooper())


        /**
         * 提交到线程池中执行
         *
         * @param job     执行步骤
         * @param jobname 唯一标识一种job ，也可以多个job使用同一个name
         */
        @JvmStatic
        fun submit(job: AbsJob, jobname: String?) {
            // Name and tag are set before put so the job already carries them when queued; jobname
            // may be null or shared by several jobs.
            job.name = jobname
            job.setTAG(instance.tagName)
            instance.put(job)
        }

        @JvmStatic
        fun cancelAllRunnables(tag: Any?) {
            handler.removeCallbacksAndMessages(tag)
        }

        @JvmStatic
        fun cancelSpecificRunnable(tag: Any?, runnable: Runnable?) {
            requireNotNull(tag) { "tag is null" }
            requireNotNull(runnable) { "runnable is null" }
            var myTag: Any? = tag
            // Numbers and strings become an interned String, so the Int 42 and the string "42"
            // both map to one shared "42" object, which matters where tags are compared by
            // identity.
            if (myTag is Number || myTag is CharSequence) {
                myTag = myTag.toString().intern()
            }
            handler.removeCallbacks(runnable, myTag)
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            return Looper.getMainLooper() == Looper.myLooper()
        }

        @JvmStatic
        fun postDelayed(tag: Any?, runnable: Runnable, delayMillis: Long) {
            handler.postDelayed(tag, runnable, delayMillis)
        }

        @JvmStatic
        fun removeRun(runnable: Runnable?) {
            handler.removeCallbacks(runnable)
        }

        @JvmStatic
        fun runOnUiThread(runnable: Runnable) {
            // On the main looper the runnable runs at once and synchronously; from any other
            // thread it is queued on the main handler to run later.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                runnable.run()
            } else {
                handler.post(runnable)
            }
        }
    }

    override fun getTagName(): String {
        return TAG
    }
}
