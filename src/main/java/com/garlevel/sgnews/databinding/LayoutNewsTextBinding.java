/*
 * Binds the layout_news_text view tree, holding its ConstraintLayout root and seven required
 * descendants in final fields. inflate creates the tree and forwards it to bind, which looks up
 * each id in order and builds the object only if every one is found. A missing id stops the
 * sequence at once and is reported by name. Callers that already have the inflated tree call bind
 * directly.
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

public final class LayoutNewsTextBinding implements ViewBinding {
    /**
     * Exposed through getRoot as the view callers add to a hierarchy; the seven child fields point
     * inside it.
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
    public final TextView sourceTv;

    @NonNull
    public final LinearLayout subLl;

    /**
     * Private, so the only route to an instance is bind, after all of its lookups have succeeded.
     */
    private LayoutNewsTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout issueCl,
            @NonNull ImageView issueIv, @NonNull TextView issueNum, @NonNull ImageView logoIv,
            @NonNull TextView newstitleTv, @NonNull TextView sourceTv, @NonNull LinearLayout subLl) {
        this.rootView = rootView;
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
    public static LayoutNewsTextBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params are generated for the root at inflation; they come
        // from the container it is later added to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewsTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so parent only shapes the layout
        // params; the optional addView that follows needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_news_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewsTextBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be named in the exception.
        int id;
        // Every lookup that returns null breaks out here with id set to that entry. Example: if
        // issue_cl, issue_iv and issue_num are found but logo_iv is not, id is R.id.logo_iv at the
        // break and the last three lookups never run.
        missingId: {
            id = R.id.issue_cl;
            // The generic lookup result is cast to ConstraintLayout at this assignment, so a view
            // of another type under issue_cl throws ClassCastException rather than being reported
            // as missing.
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

            // The cast of rootView is reached only after all seven lookups pass.
            return new LayoutNewsTextBinding((ConstraintLayout) rootView, issueCl, issueIv, issueNum, logoIv,
                    newstitleTv, sourceTv, subLl);
        }
        // The exception message uses the full resource name of the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
