/*
 * Lays out two RecyclerViews side by side in a horizontal row, each with its own vertical
 * LinearLayoutManager. No adapters are set here.
 */
package com.biz.oversea.baselib.widget.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Two lists side by side: group titles on the left, the groups' rows on the right.
 */
public class LinkageRecyclerView extends LinearLayout {
    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        RecyclerView primary = new RecyclerView(context);
        primary.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView secondary = new RecyclerView(context);
        secondary.setLayoutManager(new LinearLayoutManager(context));
        // Both lists have zero width and split the row by weight, 1 to 3, so the left list gets a
        // quarter of the width and the right list three quarters.
        addView(primary, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(secondary, new LayoutParams(0, LayoutParams.MATCH_PARENT, 3));
    }
}
