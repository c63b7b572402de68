package com.biz.oversea.baselib.log;

/**
 * Formats a few frames of a throwable's stack for the log: thread name, then one line a frame,
 * optionally between border lines.
 */
public class LogTrackUtil {
    private static final String BORDER = "════════════════════════════════════════";
    private boolean hideThreadInfo;
    private int methodCount = 2;
    private int methodOffset;
    private boolean showBorder = true;

    public static LogTrackUtil getInstance() {
        return new LogTrackUtil();
    }

    public LogTrackUtil hideThreadInfo(boolean hide) {
        hideThreadInfo = hide;
        return this;
    }

    public LogTrackUtil methodCount(int count) {
        methodCount = count;
        return this;
    }

    public LogTrackUtil methodOffset(int offset) {
        methodOffset = offset;
        return this;
    }

    public LogTrackUtil showBorder(boolean show) {
        showBorder = show;
        return this;
    }

    public String getStackInfo(Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        if (showBorder) sb.append(BORDER).append('\n');
        if (!hideThreadInfo) sb.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        StackTraceElement[] trace = throwable.getStackTrace();
        // Frame 0 is the caller that made the throwable; skip the offset after it.
        int start = Math.min(1 + methodOffset, trace.length);
        int end = Math.min(start + methodCount, trace.length);
        for (int i = start; i < end; i++) {
            StackTraceElement e = trace[i];
            sb.append(e.getClassName()).append('.').append(e.getMethodName())
                    .append(" (").append(e.getFileName()).append(':').append(e.getLineNumber()).append(")\n");
        }
        if (showBorder) sb.append(BORDER);
        return sb.toString();
    }
}
