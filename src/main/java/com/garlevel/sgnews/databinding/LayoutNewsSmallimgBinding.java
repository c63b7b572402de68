/*
 * Provides field access to the ConstraintLayout root of the layout_news_smallimg layout and eight
 * of its descendants. Either inflate overload builds the tree, and bind then resolves each
 * required id in a fixed order. Construction happens only when every lookup succeeds; the first
 * absent id aborts with an exception that names it. Because the fields are final and set once, a
 * binding always refers to the tree passed to bind.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;

public final class LayoutNewsSmallimgBinding implements ViewBinding {
    /**
     * Private and returned through getRoot, the single way callers obtain the top view to place in
     * a hierarchy.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout issueCl;

    @NonNull
    public final ImageView issueIv;

    @NonNull
    public final TextView issueNum;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final TextView newstitleTv;

    @NonNull
    public final ImageView smallImg;

    @NonNull
    public final TextView sourceTv;

    @NonNull
    public final LinearLayout subLl;

    /**
     * Only bind calls this, after confirming that each view is present, so the constructor
     * performs no checks of its own.
     */
    private LayoutNewsSmallimgBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout issueCl,
            @NonNull ImageView issueIv, @NonNull TextView issueNum, @NonNull ImageView logoIv,
            @NonNull TextView newstitleTv, @NonNull ImageView smallImg, @NonNull TextView sourceTv,
            @NonNull LinearLayout subLl) {
        this.rootView = rootView;
        this.issueCl = issueCl;
        this.issueIv = issueIv;
        this.issueNum = issueNum;
        this.logoIv = logoIv;
        this.newstitleTv = newstitleTv;
        this.smallImg = smallImg;
        this.sourceTv = sourceTv;
        this.subLl = subLl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewsSmallimgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewsSmallimgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to create fitting layout params, since attachToRoot is false;
        // actual attachment is the addView call below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_news_smallimg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewsSmallimgBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be named in the exception.
        int id;
        // The labeled block acts as a shared exit: every null lookup breaks here with id still
        // holding the failed entry. Example: if only small_img is absent, the five earlier lookups
        // succeed, the break runs with id set to R.id.small_img, and source_tv and sub_ll are not
        // checked.
        missingId: {
            id = R.id.issue_cl;
            ConstraintLayout issueCl = ViewBindings.findChildViewById(rootView, id);
            if (issueCl == null) {
                break missingId;
            }

            id = R.id.issue_iv;
            ImageView issueIv = ViewBindings.findChildViewById(rootView, id);
            if (issueIv == null) {
                break missingId;
            }

            id = R.id.issue_num;
            TextView issueNum = ViewBindings.findChildViewById(rootView, id);
            if (issueNum == null) {
                break missingId;
            }

            id = R.id.logo_iv;
            ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
            if (logoIv == null) {
                break missingId;
            }

            id = R.id.newstitle_tv;
            TextView newstitleTv = ViewBindings.findChildViewById(rootView, id);
            if (newstitleTv == null) {
                break missingId;
            }

            id = R.id.small_img;
            // The generic lookup is cast to ImageView at this assignment; a view of another type
            // under small_img throws ClassCastException rather than being treated as missing.
            ImageView smallImg = ViewBindings.findChildViewById(rootView, id);
            if (smallImg == null) {
                break missingId;
            }

            id = R.id.source_tv;
            TextView sourceTv = ViewBindings.findChildViewById(rootView, id);
            if (sourceTv == null) {
                break missingId;
            }

            id = R.id.sub_ll;
            LinearLayout subLl = ViewBindings.findChildViewById(rootView, id);
            if (subLl == null) {
                break missingId;
            }

            // rootView is cast only once all eight children are found; a non-ConstraintLayout root
            // fails here.
            return new LayoutNewsSmallimgBinding((ConstraintLayout) rootView, issueCl, issueIv, issueNum, logoIv,
                    newstitleTv, smallImg, sourceTv, subLl);
        }
        // The numeric id is converted to its full resource name so the message shows which entry
        // was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
