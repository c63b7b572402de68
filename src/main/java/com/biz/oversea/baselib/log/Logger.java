/*
 * Each Logger holds its own switch, minimum priority and folder, and nothing is written until
 * traceOn. Every call goes into log, which checks both gates, prints to logcat, and then appends
 * one line to the file named after the logger.
 */
package com.biz.oversea.baselib.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * A named logger behind LogUtils: while tracing it writes messages at or above its level to
 * logcat and, once a folder is set, appends them to a file of its name there.
 */
public class Logger {
    private final String mName;
    private boolean mTracing;
    /**
     * This is compared with the android.util.Log priorities, which run from VERBOSE (lowest) to
     * ERROR (highest).
     */
    private int mLevel = Log.VERBOSE;
    private String mLogFilePath;

    private Logger(String name) {
        mName = name;
    }

    /**
     * Each call makes a new instance; none are shared by name.
     */
    public static Logger getLogger(String name) {
        return new Logger(name);
    }

    public void traceOn() {
        mTracing = true;
    }

    public void traceOff() {
        mTracing = false;
    }

    public boolean isTracing() {
        return mTracing;
    }

    public void setLogFilePath(String filePath) {
        mLogFilePath = filePath;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg);
    }

    public void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public void w(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }

    public void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    public void e(String tag, Throwable tr) {
        log(Log.ERROR, tag, Log.getStackTraceString(tr));
    }

    public void e(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg + '\n' + Log.getStackTraceString(tr));
    }

    private void log(int priority, String tag, String msg) {
        // With setLevel(Log.WARN), v, d and i calls are dropped while w and e pass.
        if (!mTracing || priority < mLevel) {
            return;
        }
        Log.println(priority, tag, msg);
        if (mLogFilePath != null) {
            // The file is opened in append mode and closed after each line. I/O failures are
            // dropped, so writing the file never throws for them.
            try (FileWriter writer = new FileWriter(new File(mLogFilePath, mName), true)) {
                writer.write(tag + ": " + msg + '\n');
            } catch (IOException ignored) {
            }
        }
    }
}
