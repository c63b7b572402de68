/*
 * Static helpers that show toasts using the application context returned by UtilKit.getContext().
 * The makeText overloads delegate to ToastCompat. Every show variant returns silently when there
 * is no context, and the text variants also return when the text is empty. Only show(int) and
 * show(String, int) move to the UI thread through ThreadPool when called from another thread;
 * showCentre and show(CharSequence) show on the calling thread, and show(String) hands off to the
 * utilcode library's ToastUtils.
 */
package com.biz.oversea.baselib.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.biz.oversea.baselib.task.ThreadPool;
import com.biz.oversea.baselib.utils.UtilKit;

public class ToastUtils {


    public static Toast makeText(Context context, CharSequence text,
                                 int duration) {
        return ToastCompat.makeText(context, text, duration);
    }

    public static Toast makeText(Context context, String text,
                                 int duration) {
        return ToastCompat.makeText(context, text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return ToastCompat.makeText(context, resId, duration);
    }

    /**
     * Centres a short ToastCompat toast; unlike show(String), it does not go through the utilcode
     * library.
     */
    public static void showCentre(CharSequence text) {
        if (UtilKit.getContext() == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ToastCompat toast = ToastCompat.makeText(UtilKit.getContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * A String argument binds to show(String) instead, since Java picks the most specific
     * overload, so only other CharSequence types such as spanned text reach this short ToastCompat
     * toast.
     */
    public static void show(CharSequence text) {
        if (UtilKit.getContext() == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        makeText(UtilKit.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text) {
        if (UtilKit.getContext() == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Uses the utilcode library's own toast, centred and long, so a plain String toast looks
        // different from one shown through the CharSequence overload.
        com.blankj.utilcode.util.ToastUtils toast = new com.blankj.utilcode.util.ToastUtils();
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDurationIsLong(true);
        toast.show(text);
    }

    public static void show(final int resId) {
        if (UtilKit.getContext() == null) {
            return;
        }
        // On the main thread the toast is shown at once; otherwise it is posted, and the context
        // is looked up again when the posted Runnable runs.
        if (ThreadPool.isMainThread()) {
            makeText(UtilKit.getContext(), resId, Toast.LENGTH_SHORT).show();
        } else {
            ThreadPool.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    makeText(UtilKit.getContext(), resId, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void show(final String text, final int length) {
        if (UtilKit.getContext() == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (ThreadPool.isMainThread()) {
            makeText(UtilKit.getContext(), text, length).show();
        } else {
            ThreadPool.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    makeText(UtilKit.getContext(), text, length).show();
                }
            });
        }
    }
}
