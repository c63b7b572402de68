package com.biz.oversea.baselib.toast;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * A Toast that swallows the BadTokenException some systems throw when the window token is gone.
 */
public class ToastCompat extends Toast {
    private BadTokenListener badTokenListener;

    public ToastCompat(Context context) {
        super(context);
    }

    public static ToastCompat makeText(Context context, CharSequence text, int duration) {
        ToastCompat toast = new ToastCompat(context);
        toast.setText(text);
        toast.setDuration(duration);
        return toast;
    }

    public static ToastCompat makeText(Context context, int resId, int duration) {
        return makeText(context, context.getResources().getText(resId), duration);
    }

    public ToastCompat setBadTokenListener(BadTokenListener listener) {
        badTokenListener = listener;
        return this;
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            if (badTokenListener != null) badTokenListener.onBadTokenCaught(this);
        }
    }
}
