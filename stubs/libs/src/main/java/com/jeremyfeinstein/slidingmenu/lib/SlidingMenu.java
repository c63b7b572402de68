// Stand-in for com.jeremyfeinstein.slidingmenu.lib.SlidingMenu (the SlidingMenu library, not served
// here): a layout with a menu behind the content; toggle() slides the content aside to show the
// menu, leaving the behind offset of the content in view, and slides it back.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    private final FrameLayout behind;
    private final FrameLayout above;
    private int behindOffset;
    private float fadeDegree;
    private int shadowWidth;
    private int mode;
    private int touchModeAbove;
    private boolean menuShowing;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        behind.setVisibility(INVISIBLE);
    }

    /** The frame that holds the menu. */
    public FrameLayout getBehindFrame() {
        return behind;
    }

    /** The frame that holds the screen's content. */
    public FrameLayout getAboveFrame() {
        return above;
    }

    /** Which side the menu is on (0 = left, the only side this stand-in lays out). */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Where a swipe may open the menu; kept, but this stand-in opens it only through toggle(). */
    public void setTouchModeAbove(int touchMode) {
        this.touchModeAbove = touchMode;
    }

    /** Width of the shadow along the content's edge, from a dimension resource; drawn as elevation. */
    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        above.setElevation(shadowWidth);
    }

    /** How much of the content stays in view while the menu is open, in pixels. */
    public void setBehindOffset(int offset) {
        behindOffset = offset;
    }

    /** How far the menu is dimmed while the content covers it (0..1). */
    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void toggle() {
        menuShowing = !menuShowing;
        int width = getWidth() - behindOffset;
        LayoutParams lp = (LayoutParams) behind.getLayoutParams();
        lp.width = Math.max(width, 0);
        behind.setLayoutParams(lp);
        behind.setVisibility(VISIBLE);
        behind.setAlpha(menuShowing ? 1f : 1f - fadeDegree);
        above.animate().translationX(menuShowing ? width : 0).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (!menuShowing) {
                    behind.setVisibility(INVISIBLE);
                }
            }
        }).start();
    }
}
