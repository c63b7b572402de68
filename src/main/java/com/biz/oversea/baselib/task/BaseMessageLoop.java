/*
 * Run starts the named thread and binds a handler to its looper; recvHandleMessage then runs on
 * that thread for each message.
 */
package com.biz.oversea.baselib.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * A message queue on its own background thread; subclasses handle each message there.
 */
public abstract class BaseMessageLoop {
    private final String mName;
    private Handler mHandler;

    public BaseMessageLoop(String name) {
        mName = name;
    }

    protected abstract boolean recvHandleMessage(Message msg);

    public void Run() {
        HandlerThread thread = new HandlerThread(mName);
        thread.start();
        mHandler = new Handler(thread.getLooper(), this::recvHandleMessage);
    }

    public boolean sendEmptyMessage(int what) {
        // Before Run there is no handler, so messages are refused and false is returned.
        return mHandler != null && mHandler.sendEmptyMessage(what);
    }
}
