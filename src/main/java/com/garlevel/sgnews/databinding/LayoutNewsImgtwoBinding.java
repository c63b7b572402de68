/*
 * Gives typed access to the ConstraintLayout root of the layout_news_imgtwo layout and ten of its
 * descendants. Each inflate overload creates the tree and hands it to bind. bind checks every
 * required id in a set order and only builds the object once all of them are present; otherwise it
 * fails with the first missing id. Callers with an existing tree can skip inflate and call bind,
 * and the final fields keep each binding attached to the one tree it was created for.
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

public final class LayoutNewsImgtwoBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; callers place this view in a hierarchy rather than a child
     * field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView img1Iv;

    @NonNull
    public final ImageView img2Iv;

    @NonNull
    public final ConstraintLayout imgIv;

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
    public final TextView sourceTv;

    @NonNull
    public final LinearLayout subLl;

    /**
     * Reachable only from bind, so each argument has already passed its null check before it is
     * stored.
     */
    private LayoutNewsImgtwoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img1Iv,
            @NonNull ImageView img2Iv, @NonNull ConstraintLayout imgIv, @NonNull ConstraintLayout issueCl,
            @NonNull ImageView issueIv, @NonNull TextView issueNum, @NonNull ImageView logoIv,
            @NonNull TextView newstitleTv, @NonNull TextView sourceTv, @NonNull LinearLayout subLl) {
        this.rootView = rootView;
        this.img1Iv = img1Iv;
        this.img2Iv = img2Iv;
        this.imgIv = imgIv;
        this.issueCl = issueCl;
        this.issueIv = issueIv;
        this.issueNum = issueNum;
        this.logoIv = logoIv;
        this.newstitleTv = newstitleTv;
        this.sourceTv = sourceTv;
        this.subLl = subLl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewsImgtwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root receives no container-generated
        // layout params until the caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewsImgtwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root's layout params
        // for that parent without adding it; the addView below then depends on parent being
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_news_imgtwo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewsImgtwoBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be named in the exception.
        int id;
        // A failed lookup leaves the labeled block early with id still naming the view that was
        // not found. Example: if img1_iv and img2_iv are found but img_iv is not, the break runs
        // with id equal to R.id.img_iv, and the seven later lookups are skipped.
        missingId: {
            id = R.id.img1_iv;
            // The generic result is cast to ImageView at this assignment, so a view of another
            // type under this id throws ClassCastException rather than taking the missing-view
            // path.
            ImageView img1Iv = ViewBindings.findChildViewById(rootView, id);
            if (img1Iv == null) {
                break missingId;
            }

            id = R.id.img2_iv;
            ImageView img2Iv = ViewBindings.findChildViewById(rootView, id);
            if (img2Iv == null) {
                break missingId;
            }

            id = R.id.img_iv;
            ConstraintLayout imgIv = ViewBindings.findChildViewById(rootView, id);
            if (imgIv == null) {
                break missingId;
            }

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

            // The root cast happens only after all ten lookups succeed, so a top view that is not
            // a ConstraintLayout surfaces here as ClassCastException.
            return new LayoutNewsImgtwoBinding((ConstraintLayout) rootView, img1Iv, img2Iv, imgIv, issueCl, issueIv,
                    issueNum, logoIv, newstitleTv, sourceTv, subLl);
        }
        // The id is turned into its full resource name for the message, and the failure is
        // reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
