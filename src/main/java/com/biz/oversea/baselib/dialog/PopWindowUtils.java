/*
 * Wraps a PopupWindow sized to its content. setConView inflates the layout, installs it and hands
 * the new view to the listener once, so the listener must be set before setConView.
 */
package com.biz.oversea.baselib.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup built from a layout; the listener sets up its views once the layout is inflated.
 */
public class PopWindowUtils {
    private final Activity activity;
    private final PopupWindow popupWindow;
    private OnViewClickListener listener;

    public interface OnViewClickListener {
        void onViewClick(View view, PopWindowUtils popWindowUtils);
    }

    public PopWindowUtils(Activity activity) {
        this.activity = activity;
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background and focus let the popup take key events such as back.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
    }

    public PopWindowUtils setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
        return this;
    }

    public PopWindowUtils setConView(int layoutId) {
        // With a null parent, the layout root's size attributes are not applied; the window wraps
        // the content instead.
        View view = activity.getLayoutInflater().inflate(layoutId, null);
        popupWindow.setContentView(view);
        if (listener != null) listener.onViewClick(view, this);
        return this;
    }

    public void showInCenter(View parent) {
        // parent only supplies the window to show in, and the popup is centred within that window.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
