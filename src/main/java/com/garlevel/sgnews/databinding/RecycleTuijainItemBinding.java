/*
 * Binds the recycle_tuijain_item layout, exposing six children under its ConstraintLayout root:
 * three text views, two images and the nested issue_cl ConstraintLayout. bind looks them up in
 * alphabetical id order, author_tv through newstitle_tv. It returns an instance only if all six
 * are found, and otherwise throws with the first missing id. inflate only creates the tree from
 * the layout and defers to bind.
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

public final class RecycleTuijainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorTv;

  /**
   * A ConstraintLayout of its own inside the root. Holding it as that type exposes its
   * constraint-specific methods. The lookup fails with ClassCastException if the layout declares
   * another view class for issue_cl.
   */
  @NonNull
  public final ConstraintLayout issueCl;

  @NonNull
  public final ImageView issueIv;

  @NonNull
  public final TextView issueNum;

  @NonNull
  public final ImageView newsimgIv;

  @NonNull
  public final TextView newstitleTv;

  private RecycleTuijainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorTv, @NonNull ConstraintLayout issueCl, @NonNull ImageView issueIv,
      @NonNull TextView issueNum, @NonNull ImageView newsimgIv, @NonNull TextView newstitleTv) {
    this.rootView = rootView;
    this.authorTv = authorTv;
    this.issueCl = issueCl;
    this.issueIv = issueIv;
    this.issueNum = issueNum;
    this.newsimgIv = newsimgIv;
    this.newstitleTv = newstitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleTuijainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleTuijainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_tuijain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleTuijainItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.author_tv;
      TextView authorTv = ViewBindings.findChildViewById(rootView, id);
      if (authorTv == null) {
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

      id = R.id.newsimg_iv;
      ImageView newsimgIv = ViewBindings.findChildViewById(rootView, id);
      if (newsimgIv == null) {
        break missingId;
      }

      id = R.id.newstitle_tv;
      TextView newstitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newstitleTv == null) {
        break missingId;
      }

      // The root is cast without a check after all six lookups. A root of any other class throws
      // ClassCastException here, never the missing-view NullPointerException.
      return new RecycleTuijainItemBinding((ConstraintLayout) rootView, authorTv, issueCl, issueIv,
          issueNum, newsimgIv, newstitleTv);
    }
    // Only reached through a break, so id is always one of the six R.id values tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
