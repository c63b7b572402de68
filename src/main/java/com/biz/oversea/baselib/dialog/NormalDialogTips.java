/*
 * Builds a white, vertical dialog entirely in code: a title, a one-pixel divider, the content and
 * a row of two equal-width buttons. The chained setters only change those views or fields and
 * return the dialog, so their order does not matter. The width scale is read only in show(), which
 * sizes the window to that fraction of the screen width. Button clicks go to the listeners from
 * setOnBtnClickL, and a button with no listener dismisses the dialog.
 */
package com.biz.oversea.baselib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A prompt with a title, a content text and up to two buttons, set up by chained calls before
 * show().
 */
public class NormalDialogTips extends Dialog {
    private final TextView titleView;
    private final View titleLine;
    private final TextView contentView;
    private final TextView leftBtn;
    private final TextView rightBtn;
    /**
     * One drawable backs the root, so cornerRadius can still round it after construction.
     */
    private final GradientDrawable background = new GradientDrawable();
    /**
     * This is the fraction of the screen width that show() uses; 0.85 on a 1080 px wide screen
     * gives 918 px.
     */
    private float widthScale = 0.85f;
    private OnBtnClickL leftListener;
    private OnBtnClickL rightListener;

    public interface OnBtnClickL {
        void onBtnClick();
    }

    public NormalDialogTips(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        background.setColor(Color.WHITE);
        root.setBackground(background);
        // This is 16 dp in pixels, truncated. At density 2.75 it is 44 px, and half of it pads the
        // edges between the title and the content.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        titleView = new TextView(context);
        titleView.setPadding(pad, pad, pad, pad / 2);
        titleLine = new View(context);
        contentView = new TextView(context);
        contentView.setPadding(pad, pad / 2, pad, pad);
        LinearLayout buttons = new LinearLayout(context);
        leftBtn = new TextView(context);
        rightBtn = new TextView(context);
        for (TextView b : new TextView[]{leftBtn, rightBtn}) {
            b.setGravity(Gravity.CENTER);
            b.setPadding(pad, pad, pad, pad);
            // Width 0 with weight 1 splits the row evenly among the visible buttons, so the right
            // button fills the row when the left one is gone.
            buttons.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // A listener replaces the default dismissal, so it must call dismiss() itself if the
        // dialog should close.
        leftBtn.setOnClickListener(v -> {
            if (leftListener != null) leftListener.onBtnClick(); else dismiss();
        });
        rightBtn.setOnClickListener(v -> {
            if (rightListener != null) rightListener.onBtnClick(); else dismiss();
        });
        root.addView(titleView);
        // The divider is one pixel high and shows nothing until titleLineColor gives it a color.
        root.addView(titleLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(contentView);
        root.addView(buttons);
        setContentView(root);
    }

    public NormalDialogTips title(String title) {
        titleView.setText(title);
        return this;
    }

    public NormalDialogTips titleTextSize(float size) {
        titleView.setTextSize(size);
        return this;
    }

    public NormalDialogTips titleTextColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public NormalDialogTips titleLineColor(int color) {
        titleLine.setBackgroundColor(color);
        return this;
    }

    /** Style 1 centres the title; any other value keeps it at the start. */
    public NormalDialogTips style(int style) {
        titleView.setGravity(style == 1 ? Gravity.CENTER : Gravity.START);
        return this;
    }

    public NormalDialogTips cornerRadius(float radiusDp) {
        // The radius is given in dp; 8 dp at density 3 becomes 24 px.
        background.setCornerRadius(radiusDp * getContext().getResources().getDisplayMetrics().density);
        return this;
    }

    public NormalDialogTips content(String content) {
        contentView.setText(content);
        return this;
    }

    public NormalDialogTips contentTextColor(int color) {
        contentView.setTextColor(color);
        return this;
    }

    public NormalDialogTips contentTextSize(float size) {
        contentView.setTextSize(size);
        return this;
    }

    public NormalDialogTips contentGravity(int gravity) {
        contentView.setGravity(gravity);
        return this;
    }

    /** One text shows only the right button; two texts show left and right. */
    public NormalDialogTips btnText(String... texts) {
        // Zero texts hide the left button and leave the right one as it was. Three texts use the
        // first and the last and ignore the middle one.
        leftBtn.setVisibility(texts.length > 1 ? View.VISIBLE : View.GONE);
        if (texts.length > 1) leftBtn.setText(texts[0]);
        if (texts.length > 0) rightBtn.setText(texts[texts.length - 1]);
        return this;
    }

    public NormalDialogTips btnTextColor(int... colors) {
        // This pairs values as btnText does: the first value goes left only when there are two or
        // more, and the last always goes right.
        if (colors.length > 1) leftBtn.setTextColor(colors[0]);
        if (colors.length > 0) rightBtn.setTextColor(colors[colors.length - 1]);
        return this;
    }

    public NormalDialogTips btnTextSize(float... sizes) {
        if (sizes.length > 1) leftBtn.setTextSize(sizes[0]);
        if (sizes.length > 0) rightBtn.setTextSize(sizes[sizes.length - 1]);
        return this;
    }

    public NormalDialogTips widthScale(float scale) {
        widthScale = scale;
        return this;
    }

    /** With two listeners the first serves the left button; with one, the right button. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        // Listeners past the second are ignored.
        if (listeners.length > 1) {
            leftListener = listeners[0];
            rightListener = listeners[1];
        } else if (listeners.length == 1) {
            rightListener = listeners[0];
        }
    }

    @Override
    public void show() {
        // The layout is set after super.show(), and the height wraps the content.
        super.show();
        if (getWindow() != null) {
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthScale);
            getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
