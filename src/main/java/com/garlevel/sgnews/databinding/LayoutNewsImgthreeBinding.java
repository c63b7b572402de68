/*
 * Holds typed references to the ConstraintLayout root of the layout_news_imgthree layout and
 * eleven of its descendants, so callers reach them through fields instead of repeated id lookups.
 * Both inflate overloads build the view tree and pass it to bind. bind resolves every required id
 * in a fixed order and constructs the object only when all of them are found. Callers that already
 * hold an inflated tree can call bind directly, and since every field is final, a binding stays
 * tied to the one tree it was built from.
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

public final class LayoutNewsImgthreeBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which is how the ViewBinding contract hands out
     * the top view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView img1Iv;

    @NonNull
    public final ImageView img2Iv;

    @NonNull
    public final ImageView img3Iv;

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
     * Private so instances come only from bind, which has already checked that every argument was
     * found; the constructor just stores them.
     */
    private LayoutNewsImgthreeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img1Iv,
            @NonNull ImageView img2Iv, @NonNull ImageView img3Iv, @NonNull ConstraintLayout imgIv,
            @NonNull ConstraintLayout issueCl, @NonNull ImageView issueIv, @NonNull TextView issueNum,
            @NonNull ImageView logoIv, @NonNull TextView newstitleTv, @NonNull TextView sourceTv,
            @NonNull LinearLayout subLl) {
        this.rootView = rootView;
        this.img1Iv = img1Iv;
        this.img2Iv = img2Iv;
        this.img3Iv = img3Iv;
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
    public static LayoutNewsImgthreeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to generate layout params for the root,
        // so those params are only applied once the caller adds the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewsImgthreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, yet a non-null parent still lets the inflater build
        // matching layout params; attaching is left to the next step, which calls addView on
        // parent and so needs it non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_news_imgthree, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewsImgthreeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path below, and only a
        // full pass reaches the return inside it. Example: if img1_iv and img2_iv exist but
        // img3_iv does not, id still holds R.id.img3_iv at the break, so the message names that
        // entry and the remaining eight lookups never run.
        missingId: {
            id = R.id.img1_iv;
            // findChildViewById is generic, so this assignment adds a cast: a view with this id
            // that is not an ImageView fails with ClassCastException instead of being reported as
            // missing.
            ImageView img1Iv = ViewBindings.findChildViewById(rootView, id);
            if (img1Iv == null) {
                break missingId;
            }

            id = R.id.img2_iv;
            ImageView img2Iv = ViewBindings.findChildViewById(rootView, id);
            if (img2Iv == null) {
                break missingId;
            }

            id = R.id.img3_iv;
            ImageView img3Iv = ViewBindings.findChildViewById(rootView, id);
            if (img3Iv == null) {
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

            // The root is cast only after every lookup has passed; a layout whose top view is not
            // a ConstraintLayout would fail here with ClassCastException.
            return new LayoutNewsImgthreeBinding((ConstraintLayout) rootView, img1Iv, img2Iv, img3Iv, imgIv, issueCl,
                    issueIv, issueNum, logoIv, newstitleTv, sourceTv, subLl);
        }
        // getResourceName turns the numeric id into its package:type/entry form for a readable
        // message, and throws Resources.NotFoundException if the id maps to no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
