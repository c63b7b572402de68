/*
 * Measures elapsed wall-clock time from a begin mark through optional splits to an end, logging
 * each step as a warning through LogUtils under "TimeLog_" plus the tag. Every step does nothing
 * while LogUtils.isDebug() is false.
 */
package com.biz.oversea.baselib.log;

/**
 * Logs execute time consuming.
 */
public class TimeLog {
    private static final String TAG = "TimeLog";

    private String mLabel;
    private String mTag;
    private String mTagPrefix = "TimeLog_";
    private long mSTime;
    private long mSplitTime;

    public TimeLog(String label) {
        // Tag and label default to "TimeLog" so they hold a value even when debug is off and init
        // returns early.
        mTag = mLabel = TAG;
        init(label);
    }

    public TimeLog(String tag, String label) {
        mTag = mLabel = TAG;

        if (!LogUtils.isDebug())
            return;

        mTag = tag;
        init(label);
    }

    private void init(String label) {

        if (!LogUtils.isDebug())
            return;

        // Both clocks start together, so the first split is measured from the begin mark.
        mSplitTime = mSTime = System.currentTimeMillis();
        mLabel = label;
        LogUtils.w(mTagPrefix + mTag, mLabel + ": begin");
    }

    public void addSplit(String splitlabel) {

        if (!LogUtils.isDebug())
            return;

        final long curTime = System.currentTimeMillis();

        // Example: begin at 1000 ms and split at 1250 ms logs "250 ms", and the next split then
        // counts from 1250. If debug was off at construction and is switched on later, both times
        // are still 0, so the result counts from the epoch.
        LogUtils.w(mTagPrefix + mTag, mLabel + ":\t" + (curTime - mSplitTime) + " ms, " + splitlabel);

        mSplitTime = curTime;
    }

    public void end() {

        if (!LogUtils.isDebug())
            return;

        // Measured from the begin mark, not the last split, and nothing is reset, so calling end
        // again logs a larger total.
        LogUtils.w(mTagPrefix + mTag, mLabel + ": end, " + (System.currentTimeMillis() - mSTime) + " ms");
    }

    public void reset(String lable) {

        if (!LogUtils.isDebug())
            return;

        // Restarts both clocks under a new label; the tag is kept.
        init(lable);
    }
}
