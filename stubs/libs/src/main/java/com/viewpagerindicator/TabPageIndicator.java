// Stand-in for com.viewpagerindicator.TabPageIndicator (the ViewPagerIndicator library, served only
// for the old support library): a scrolling row of tabs, one per page title of a ViewPager's
// adapter. Tapping a tab shows its page; the selected tab is marked, and the pager's page events are
// passed on to the listener set here.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabs;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener listener;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Unlike the library, whose setViewPager throws IllegalStateException when the pager has no
     * adapter, this stub accepts such a pager and leaves the tab row empty.
     */
    public void setViewPager(ViewPager view) {
        if (pager != null) {
            pager.removeOnPageChangeListener(this);
        }
        pager = view;
        pager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /** Rebuilds the tabs from the adapter's page titles. */
    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter == null) {
            return;
        }
        // The library styles each tab from the theme's vpiTabPageIndicatorStyle, but this stub
        // gives every tab a fixed 12dp side padding and marks the selected one only by bold text.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        markSelected(pager.getCurrentItem());
    }

    private void markSelected(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        final View selected = tabs.getChildAt(position);
        if (selected != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
                }
            });
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        markSelected(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
