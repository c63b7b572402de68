/*
 * Gives typed access to the layout_news_video view tree: a ConstraintLayout root, eight plain
 * views and a JCVideoPlayerStandard, nine descendants in all. The inflate overloads create the
 * tree and hand it to bind. bind resolves every id in a fixed order and constructs the object only
 * after all of them succeed; a missing view ends the lookups and is named in an exception. The
 * fields are final, so a binding stays tied to a single tree.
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

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public final class LayoutNewsVideoBinding implements ViewBinding {
    /**
     * Returned by getRoot; the nine child fields all refer to views found inside this root.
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
    public final TextView playtimeTv;

    @NonNull
    public final TextView sourceTv;

    @NonNull
    public final LinearLayout subLl;

    @NonNull
    public final JCVideoPlayerStandard videocontroller1;

    /**
     * Only bind calls this, so each argument has already been found before the constructor stores
     * it.
     */
    private LayoutNewsVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout issueCl,
            @NonNull ImageView issueIv, @NonNull TextView issueNum, @NonNull ImageView logoIv,
            @NonNull TextView newstitleTv, @NonNull TextView playtimeTv, @NonNull TextView sourceTv,
            @NonNull LinearLayout subLl, @NonNull JCVideoPlayerStandard videocontroller1) {
        this.rootView = rootView;
        this.issueCl = issueCl;
        this.issueIv = issueIv;
        this.issueNum = issueNum;
        this.logoIv = logoIv;
        this.newstitleTv = newstitleTv;
        this.playtimeTv = playtimeTv;
        this.sourceTv = sourceTv;
        this.subLl = subLl;
        this.videocontroller1 = videocontroller1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewsVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater generates no layout params for the root; the caller's
        // eventual container supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only guides layout param creation because attachToRoot is false; attaching is
        // done by the addView call below, which requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_news_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewsVideoBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be named in the exception.
        int id;
        // Nulls jump out of this labeled block with id naming the failed view. Example: if
        // videocontroller1 is the only absent view, all eight earlier lookups succeed, id is
        // R.id.videocontroller1 at the break, and that name appears in the exception.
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

            id = R.id.playtime_tv;
            TextView playtimeTv = ViewBindings.findChildViewById(rootView, id);
            if (playtimeTv == null) {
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

            id = R.id.videocontroller1;
            // The generic result is cast to JCVideoPlayerStandard at this assignment, so a view of
            // another class under this id throws ClassCastException instead of counting as
            // missing.
            JCVideoPlayerStandard videocontroller1 = ViewBindings.findChildViewById(rootView, id);
            if (videocontroller1 == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all nine lookups pass.
            return new LayoutNewsVideoBinding((ConstraintLayout) rootView, issueCl, issueIv, issueNum, logoIv,
                    newstitleTv, playtimeTv, sourceTv, subLl, videocontroller1);
        }
        // getResourceName turns the id into its package:type/entry name for the message and throws
        // Resources.NotFoundException if no resource has that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
