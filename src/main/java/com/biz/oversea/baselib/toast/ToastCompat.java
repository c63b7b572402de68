package com.biz.oversea.baselib.toast;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * A Toast that swallows the BadTokenException some systems throw when the window token is gone.
 * Before Android 11 the toast's own view is added to the window later, on the main looper, so the
 * exception is caught by the window manager that the view's context hands out, not in show().
 */
public class ToastCompat extends Toast {
    private BadTokenListener badTokenListener;

    public ToastCompat(Context context) {
        super(context);
    }

    public static ToastCompat makeText(Context context, CharSequence text, int duration) {
        ToastCompat toast = new ToastCompat(context);
        // Before Android 11 a text toast needs the view that Toast.makeText inflates; from then on
        // there is none and the system draws the text.
        View view = Toast.makeText(new SafeContext(context, toast), text, duration).getView();
        if (view != null) {
            toast.setView(view);
        } else {
            toast.setText(text);
        }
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

    /** Inflates the toast's view in itself and hands out a window manager that catches a bad token. */
    private static class SafeContext extends ContextWrapper {
        private final ToastCompat toast;

        SafeContext(Context base, ToastCompat toast) {
            super(base);
            this.toast = toast;
        }

        @Override
        public Context getApplicationContext() {
            return new SafeContext(getBaseContext().getApplicationContext(), toast);
        }

        @Override
        public Object getSystemService(String name) {
            if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
                return LayoutInflater.from(getBaseContext()).cloneInContext(this);
            }
            if (Context.WINDOW_SERVICE.equals(name)) {
                final Object windowManager = getBaseContext().getSystemService(name);
                return Proxy.newProxyInstance(WindowManager.class.getClassLoader(), new Class<?>[]{WindowManager.class},
                        (proxy, method, args) -> {
                            try {
                                return method.invoke(windowManager, args);
                            } catch (InvocationTargetException e) {
                                if (!(e.getCause() instanceof WindowManager.BadTokenException)) throw e.getCause();
                                if (toast.badTokenListener != null) toast.badTokenListener.onBadTokenCaught(toast);
                                return null;
                            }
                        });
            }
            return super.getSystemService(name);
        }
    }
}
