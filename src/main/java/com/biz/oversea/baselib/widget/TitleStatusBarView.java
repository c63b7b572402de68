/*
 * Title bar container that holds exactly one child and grows by the status bar height, so the
 * child sits below a translucent status bar. The status bar height is looked up once at
 * construction and is zero when the hosting Activity's status bar is not translucent. Measuring
 * adds that height as top padding and to the measured height. The result is cached, so a later
 * pass offered that same height reuses it.
 */
package com.biz.oversea.baselib.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.biz.oversea.baselib.log.LogUtils;
import com.biz.oversea.baselib.utils.StatusBarUtil;

public class TitleStatusBarView extends FrameLayout {

    private Context mContext;
    /**
     * Last measured height, starting at 0. An UNSPECIFIED height spec also reports this value,
     * since neither branch below handles that mode.
     */
    private int height = 0;
    private int statusBarHeight;

    public TitleStatusBarView(Context context) {
        super(context);
        initView(context);
    }

    public TitleStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleStatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        statusBarHeight = isTranslucentStatus(context) ? StatusBarUtil.getStatusBarHeight(mContext) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Shortcut for a spec equal to the cached height, such as the 72px this view grew to,
        // without measuring the child again. A first spec of 0 also matches the initial value.
        if (height == heightSize) {
            setMeasuredDimension(widthSize, height);
            return;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            if (Build.VERSION.SDK_INT >= 19) {
                // For example, EXACTLY 48px with a 24px status bar measures 72px. Padding is set
                // before the child is measured, so the child is measured against the grown height.
                height = heightSize + statusBarHeight;
                setPadding(0, statusBarHeight, 0, 0);
            } else {
                height = heightSize;
                setPadding(0, 0, 0, 0);
            }
            // Having zero children or more than one throws, in both modes.
            if (getChildCount() != 1) {
                throw new IllegalArgumentException("titlebar child view count most is 1");
            } else {
                View child = getChildAt(0);
                measureChildWithMargins(child, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(height, heightMode), 0);
            }
        } else if (heightMode == MeasureSpec.AT_MOST) {
            if (getChildCount() != 1) {
                throw new IllegalArgumentException("titlebar child view count most is 1");
            } else {
                View child = getChildAt(0);
                // A GONE child adds nothing, so the bar is only as tall as the status bar, and the
                // padding is not changed here.
                if (child.getVisibility() != GONE) {
                    measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
                    if (Build.VERSION.SDK_INT >= 19) {
                        height = child.getMeasuredHeight() + params.topMargin + params.bottomMargin + statusBarHeight;
                        setPadding(0, statusBarHeight, 0, 0);
                    } else {
                        // Below API 19 the status bar height is not added, and the padding is left
                        // as it was.
                        height = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
                    }
                } else {
                    height = statusBarHeight;
                }
            }
        }
        setMeasuredDimension(widthSize, height);
    }

    public boolean isTranslucentStatus(Context context) {
        try {
            int TRANSLUCENT_STATUS = 1024;
            int FLAG_TRANSLUCENT_STATUS = 67108864;
            // A themed wrapper around an Activity is unwrapped one level so the checks below can
            // reach the window.
            if (!(context instanceof Activity) && context instanceof ContextThemeWrapper) {
                context = ((ContextThemeWrapper) context).getBaseContext();
            }

            // From API 21 the decor view's system UI visibility is tested against the first mask.
            // On API 19 and 20 the window flags are tested against the second.
            if (Build.VERSION.SDK_INT >= 21 && context instanceof Activity) {
                ViewGroup viewGroup = (ViewGroup) ((Activity) context).getWindow().getDecorView();
                return (viewGroup.getSystemUiVisibility() & TRANSLUCENT_STATUS) != 0;
            }

            if (Build.VERSION.SDK_INT >= 19 && context instanceof Activity) {
                Window window = ((Activity) context).getWindow();
                return (window.getAttributes().flags & FLAG_TRANSLUCENT_STATUS) != 0;
            }
        } catch (Exception e) {
            // Any exception is logged, and the status bar is then treated as not translucent.
            LogUtils.e(e);
        }
        return false;
    }
}
