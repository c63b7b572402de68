/*
 * Screen helpers that read the display through UtilKit's context, plus switches that turn an
 * activity translucent or back.
 */
package com.biz.oversea.baselib.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.biz.oversea.baselib.basepage.BaseActivity;

import java.lang.reflect.Method;

public class UIUtils {

    /**
     * Turns the activity translucent through the hidden Activity.convertToTranslucent; failures
     * are ignored.
     */
    public static void convertActivityToTranslucent(Activity activity) {
        try {
            Class<?> listener = null;
            for (Class<?> c : Activity.class.getDeclaredClasses()) {
                // The last declared nested class whose simple name matches becomes the parameter
                // type.
                if (c.getSimpleName().contains("TranslucentConversionListener")) listener = c;
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent", listener, ActivityOptions.class);
            method.setAccessible(true);
            // The nulls pass no conversion listener and no options.
            method.invoke(activity, null, null);
        } catch (Throwable ignored) {
        }
    }

    public static void convertActivityFromTranslucent(Activity activity) {
        BaseActivity.convertActivityFromTranslucent(activity);
    }

    /**
     * True on a tall "full screen" display, whose long side is at least 1.97 times the short
     * side.
     */
    public static boolean isFullScreen() {
        DisplayMetrics dm = UtilKit.getContext().getResources().getDisplayMetrics();
        // Taking max and min makes the check the same in portrait and landscape: 2160 by 1080
        // gives 2.0 (true), and 1920 by 1080 gives about 1.78 (false).
        float longSide = Math.max(dm.widthPixels, dm.heightPixels);
        float shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        return shortSide > 0 && longSide / shortSide >= 1.97f;
    }

    /** Converts dp to pixels. */
    public static int getPixels(float dp) {
        // The result is truncated: 10 dp at density 1.5 gives 15, and 1.3 dp at density 2 gives 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                UtilKit.getContext().getResources().getDisplayMetrics());
    }
}
