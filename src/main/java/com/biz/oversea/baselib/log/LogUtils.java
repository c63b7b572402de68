/*
 * Static logging facade that sends each leveled call to one shared Logger, created when the class
 * loads, and mirrors it to one optional ILogOutputListener. The Logger gets the tag with the
 * "sgapp_" prefix, while the listener gets the tag as the caller passed it. In detail mode, d, w,
 * i and v prefix the message with the calling method and line, taken from a new stack trace; error
 * messages with text always get this prefix. setDebug switches detail mode and Logger tracing
 * together, and isDebug reports tracing only.
 */
package com.biz.oversea.baselib.log;

import android.util.Log;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * LogUtils.java is that wrapper of android.util.Log.java save logs to external
 * or internal storage, and handles the exception.
 */
public class LogUtils {
    public static final  String DEFAULT_TAG        = "sgapp";

    public static final String DEFAULT_TAG_PREFIX = DEFAULT_TAG + "_";

    /**
     * The log name is the class-load time in the pattern yyyy_MM_dd_kk_mm_ss followed by ".log".
     */
    private static Logger mLogger = Logger.getLogger(getTimeStringFrom1970() + ".log");

    /**
     * Both setDebug and setLogDetail write this flag, so whichever was called last decides.
     */
    private static       boolean         mLogDetail = false;
    /**
     * Only one listener is kept; setting another replaces it, and null stops mirroring.
     */
    private static ILogOutputListener    mListenr   = null;
    private        List<ILogOutputListener> mListeners = new CopyOnWriteArrayList<ILogOutputListener>();

    /**
     * While this is unset, report() drops its arguments without doing anything.
     */
    private static ReportListener reportListener;

    public static void setReportListener(ReportListener reportListener) {
        LogUtils.reportListener = reportListener;
    }

    public interface ReportListener {
        void report(String state, String reason);
    }

    public static void setLogOutputListener(ILogOutputListener mListenr) {
        LogUtils.mListenr = mListenr;
    }

    public interface ILogOutputListener {
        void d(String tag, String msg);
        void w(String tag, String msg);

        void e(String tag, String msg, Throwable tr);
        void e(String tag, String msg);

        void i(String tag, String msg);
        void v(String tag, String msg);
    }

    /**
     * show log detail info format.
     * [method:line]info;
     */
    private static String appendDetailLog(StackTraceElement[] sElements, String oriMsg) {
        // Callers pass the trace of a Throwable made inside d/w/e/i/v, so index 0 is that method
        // and index 1 is whoever called it. For d("x"), index 1 is d(String) itself, which
        // forwards to d(DEFAULT_TAG, "x"), so the result is "[d:<line>]x" rather than the user's
        // frame. If the trace has fewer than two frames, the builder ends up holding "[" plus the
        // exception text, without the message.
        StringBuilder detailedMsg = new StringBuilder();
        try {
            detailedMsg.append("[");
            detailedMsg.append(sElements[1].getMethodName());
            detailedMsg.append(":");
            detailedMsg.append(sElements[1].getLineNumber());
            detailedMsg.append("]");
            detailedMsg.append(oriMsg);
        } catch (Throwable tr) {
            detailedMsg.append(tr.toString());
        }
        return detailedMsg.toString();
    }

    private static String appendDetailTag(StackTraceElement[] sElements, String oriTag) {
        return DEFAULT_TAG_PREFIX + sElements[1].getClassName();
    }


    public static String getStackInfo() {
        // The Throwable is created here, so the captured trace starts at this method. The settings
        // ask for three methods, offset 0, thread info shown and no border.
        return LogTrackUtil.getInstance().hideThreadInfo(false).methodCount(3).methodOffset(0).showBorder(false).getStackInfo(new Throwable());
    }

    public static String formatStackInfo(Throwable throwable) {
        // Same settings as getStackInfo except that showBorder is not set, applied to the given
        // throwable.
        return LogTrackUtil.getInstance().hideThreadInfo(false).methodCount(3).methodOffset(0).getStackInfo(throwable);
    }

    public static String getFullStackInfo() {
        return Log.getStackTraceString(new Throwable());
    }

    public static void setDebug(boolean debugable) {
        // isDebug reads Logger tracing, so setLogDetail alone never changes isDebug.
        mLogDetail = debugable;
        if (debugable) {
            mLogger.traceOn();
        } else {
            mLogger.traceOff();
        }
    }

    public static void setLogDetail(boolean detailShow) {
        mLogDetail = detailShow;
    }


    public static void setLogFilePath(String filePath) {
        mLogger.setLogFilePath(filePath);
    }


    public static boolean isDebug() {
        return mLogger.isTracing();
    }

    public static void setLevel(int level) {
        mLogger.setLevel(level);
    }

    public static void d(String tag, String format, Object... args) {
        // args is null only when a caller passes an explicit null array, and then the format is
        // logged as given. With no extra arguments, args is an empty array, so String.format still
        // parses the format, and a stray '%' throws IllegalFormatException.
        d(tag, args != null ? String.format(format, args) : format);
    }

    public static void d(String tag, String info) {
        String infoString = info;
        if (mLogDetail) {
            infoString = appendDetailLog(new Throwable().getStackTrace(), infoString);
        }

        // A null tag skips the Logger, but the listener below still receives the call with the
        // null tag.
        if (mLogger != null && tag != null)
            mLogger.d(DEFAULT_TAG_PREFIX + tag, infoString);

        if (mListenr != null) {
            mListenr.d(tag, infoString);
        }
    }

    public static void w(String tag, String format, Object... args) {
        w(tag, args != null ? String.format(format, args) : format);
    }

    public static void w(String tag, String info) {
        String infoString = info;
        if (mLogDetail) {
            infoString = appendDetailLog(new Throwable().getStackTrace(), infoString);
        }

        if (mLogger != null && tag != null)
            mLogger.w(DEFAULT_TAG_PREFIX + tag, infoString);

        if (mListenr != null) {
            mListenr.w(tag, infoString);
        }
    }

    /**
     * No detail prefix here; the listener receives a two-space message alongside the throwable.
     */
    public static void e(String tag, Throwable tr) {
        if (mLogger != null && tag != null)
            mLogger.e(DEFAULT_TAG_PREFIX + tag, tr);

        if (mListenr != null) {
            mListenr.e(tag, "  ", tr);
        }
    }

    public static void e(String tag, String info) {
        String infoString = info;
        // Unlike d/w/i/v, this ignores mLogDetail and always adds the method:line prefix.
        infoString = appendDetailLog(new Throwable().getStackTrace(), infoString);

        if (mLogger != null && tag != null)
            mLogger.e(DEFAULT_TAG_PREFIX + tag, infoString);

        if (mListenr != null) {
            mListenr.e(tag, infoString);
        }
    }

    public static void e(String tag, String info, Throwable tr) {
        String infoString = info;
        infoString = appendDetailLog(new Throwable().getStackTrace(), infoString);

        if (mLogger != null && tag != null)
            mLogger.e(DEFAULT_TAG_PREFIX + tag, infoString, tr);

        if (mListenr != null) {
            mListenr.e(tag, infoString, tr);
        }
    }

    public static void report(String state, String reason) {
        if (reportListener != null) {
            reportListener.report(state, reason);
        }
    }

    public static void i(String tag, String info) {
        String infoString = info;
        if (mLogDetail) {
            infoString = appendDetailLog(new Throwable().getStackTrace(), infoString);
        }

        if (mLogger != null && tag != null)
            mLogger.i(DEFAULT_TAG_PREFIX + tag, infoString);

        if (mListenr != null) {
            mListenr.i(tag, infoString);
        }
    }

    public static void v(String tag, String info) {
        String infoString = info;
        if (mLogDetail) {
            infoString = appendDetailLog(new Throwable().getStackTrace(), infoString);
        }

        if (mLogger != null && tag != null)
            mLogger.v(DEFAULT_TAG_PREFIX + tag, infoString);

        if (mListenr != null) {
            mListenr.v(tag, infoString);
        }
    }

    public static void i(String info) {
        i(DEFAULT_TAG, info);
    }

    public static void v(String info) {
        v(DEFAULT_TAG, info);
    }

    public static void w(String info) {
        w(DEFAULT_TAG, info);
    }

    public static void w(Throwable info) {
        // A null throwable is ignored, so nothing reaches the Logger or the listener.
        if (info != null)
            w(DEFAULT_TAG, info.toString());
    }

    public static void w(String tag, Throwable info) {
        if (info != null)
            w(tag, info.toString());
    }

    public static void d(String info) {
        d(DEFAULT_TAG, info);
    }

    public static void e(String info) {
        e(DEFAULT_TAG, info);
    }

    public static void e(Throwable info) {
        e(DEFAULT_TAG, info);
    }

    private static String getTimeStringFrom1970() {
        // "kk" is hour-of-day numbered 1–24, so midnight appears as 24, not 00.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd_kk_mm_ss");
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    public interface WriteCallback {
        void write(String tag, String info);
    }

    public static WriteCallback writeCallback;

    public static void write(String tag, String info) {
    }

    public static int getLogFlag(int logLevel) {
        // Maps an android.util.Log level to a bitmask in which each lower level sets one more low
        // bit: ERROR 16 (10000), WARN 24 (11000), INFO 28 (11100), DEBUG 30 (11110), VERBOSE and 8
        // give 31 (11111). Any other value, such as ASSERT, returns 0.
        int logFlag = 0;
        switch (logLevel) {
            case Log.VERBOSE:
            case 8:
                logFlag = 31;
                break;
            case Log.DEBUG:
                logFlag = 30;
                break;
            case Log.INFO:
                logFlag = 28;
                break;
            case Log.WARN:
                logFlag = 24;
                break;
            case Log.ERROR:
                logFlag = 16;
                break;
        }
        return logFlag;
    }
}
