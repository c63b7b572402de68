/*
 * Decides whether a context can still take a UI request. A finishing or destroyed Activity makes
 * the request invalid, whether it is the context itself or sits directly inside a wrapper.
 */
package com.biz.oversea.baselib.utils.photo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            // Only one wrapper level is unwrapped. Any other context, such as an application
            // context, counts as valid.
            if (((ContextWrapper) context).getBaseContext() instanceof Activity) {
                Activity activity = (Activity) ((ContextWrapper) context).getBaseContext();
                return !isDestroy(activity);
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    private static boolean isDestroy(Activity activity) {
        if (activity == null) {
            return true;
        } else {
            return activity.isFinishing() || activity.isDestroyed();
        }
    }
}
