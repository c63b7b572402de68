package com.biz.oversea.baselib.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * A Handler wrapper whose runnables can carry a tag, so that all of one tag can be removed
 * together. The callback is kept by a strong reference, since callers pass anonymous ones.
 */
public class WeakHandler {
    private final Handler.Callback mCallback;
    private final Handler mHandler;

    public WeakHandler(Looper looper) {
        this(looper, null);
    }

    public WeakHandler(Looper looper, Handler.Callback callback) {
        mCallback = callback;
        mHandler = new Handler(looper, mCallback);
    }

    public boolean sendMessage(Message msg) {
        return mHandler.sendMessage(msg);
    }

    public Message obtainMessage(int what, Object obj) {
        return mHandler.obtainMessage(what, obj);
    }

    public Message obtainMessage(int what, int arg1, int arg2) {
        return mHandler.obtainMessage(what, arg1, arg2);
    }

    public boolean post(Runnable r) {
        return mHandler.post(r);
    }

    public boolean postDelayed(Object tag, Runnable r, long delayMillis) {
        return mHandler.postAtTime(r, tag, SystemClock.uptimeMillis() + delayMillis);
    }

    public void removeCallbacks(Runnable r) {
        mHandler.removeCallbacks(r);
    }

    public void removeCallbacks(Runnable r, Object tag) {
        mHandler.removeCallbacks(r, tag);
    }

    public void removeCallbacksAndMessages(Object tag) {
        mHandler.removeCallbacksAndMessages(tag);
    }
}
