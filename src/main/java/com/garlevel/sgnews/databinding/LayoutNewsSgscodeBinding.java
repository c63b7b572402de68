/*
 * Wraps the layout_news_sgscode view tree: a ConstraintLayout root plus four required descendants,
 * one of them a MyRecycleView. The inflate overloads create the tree and pass it to bind, which
 * finds each id in turn and stops at the first that is absent. The object is built only when all
 * four are present, and its final fields stay tied to that one tree.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;
import com.garlevel.sgnews.view.MyRecycleView;

public final class LayoutNewsSgscodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout moreCl;

    @NonNull
    public final ImageView scodeIv;

    @NonNull
    public final MyRecycleView scodeRcy;

    @NonNull
    public final TextView titleTv;

    private LayoutNewsSgscodeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout moreCl,
            @NonNull ImageView scodeIv, @NonNull MyRecycleView scodeRcy, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.moreCl = moreCl;
        this.scodeIv = scodeIv;
        this.scodeRcy = scodeRcy;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewsSgscodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewsSgscodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater only uses parent to build layout params;
        // addView is called separately and only when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_news_sgscode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewsSgscodeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be named in the exception.
        int id;
        // Example: if more_cl and scode_iv are found but scode_rcy is not, the break leaves id
        // equal to R.id.scode_rcy, title_tv is never looked up, and the exception names scode_rcy.
        missingId: {
            id = R.id.more_cl;
            ConstraintLayout moreCl = ViewBindings.findChildViewById(rootView, id);
            if (moreCl == null) {
                break missingId;
            }

            id = R.id.scode_iv;
            ImageView scodeIv = ViewBindings.findChildViewById(rootView, id);
            if (scodeIv == null) {
                break missingId;
            }

            id = R.id.scode_rcy;
            // The generic lookup result is cast to MyRecycleView here, so a view of another class
            // under this id throws ClassCastException instead of counting as missing.
            MyRecycleView scodeRcy = ViewBindings.findChildViewById(rootView, id);
            if (scodeRcy == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four children are found.
            return new LayoutNewsSgscodeBinding((ConstraintLayout) rootView, moreCl, scodeIv, scodeRcy, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
