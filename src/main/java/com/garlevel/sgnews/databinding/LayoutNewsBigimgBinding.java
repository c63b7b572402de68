/*
 * Binds R.layout.layout_news_bigimg, a ConstraintLayout root, to eight child views: three
 * ImageViews, three TextViews, a nested ConstraintLayout and a LinearLayout. Callers inflate the
 * layout or hand an existing tree to bind. bind resolves the ids one by one in a fixed order and
 * builds the object only once all eight are present. The fields are final and set once, so they
 * stay tied to the same view tree for the life of the binding.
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

public final class LayoutNewsBigimgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bigImg;

  /**
   * issueCl is a ConstraintLayout found inside the root, separate from the root that getRoot
   * returns.
   */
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
   * Arguments arrive in the same order bind looks them up, and bind has already checked each one
   * for null.
   */
  private LayoutNewsBigimgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bigImg,
      @NonNull ConstraintLayout issueCl, @NonNull ImageView issueIv, @NonNull TextView issueNum,
      @NonNull ImageView logoIv, @NonNull TextView newstitleTv, @NonNull TextView sourceTv,
      @NonNull LinearLayout subLl) {
    this.rootView = rootView;
    this.bigImg = bigImg;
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
  public static LayoutNewsBigimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsBigimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater. The root is inflated detached and, if
    // requested, added with parent.addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.layout_news_bigimg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsBigimgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is big_img, issue_cl, issue_iv, issue_num, logo_iv, newstitle_tv, source_tv,
    // sub_ll. When several views are missing, only the first in that order appears in the
    // exception.
    missingId: {
      id = R.id.big_img;
      ImageView bigImg = ViewBindings.findChildViewById(rootView, id);
      if (bigImg == null) {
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

      return new LayoutNewsBigimgBinding((ConstraintLayout) rootView, bigImg, issueCl, issueIv,
          issueNum, logoIv, newstitleTv, sourceTv, subLl);
    }
    // Example: a tree with every view except source_tv and sub_ll breaks at source_tv, so the
    // message ends in package:id/source_tv and sub_ll is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
