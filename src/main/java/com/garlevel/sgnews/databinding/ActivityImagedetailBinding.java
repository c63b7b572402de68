/*
 * Binds the activity_imagedetail layout: a root ConstraintLayout and thirteen views below it,
 * including a ViewPager, a LinearLayout, two ConstraintLayouts and a TitleStatusBarView. Either
 * inflate overload inflates the layout and passes it to bind. bind looks up all thirteen ids in a
 * fixed order and hands them to the private constructor. Any missing id aborts with an exception
 * naming the first one not found, so a built binding has no null fields.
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
import androidx.viewpager.widget.ViewPager;

import com.biz.oversea.baselib.widget.TitleStatusBarView;
import com.garlevel.sgnews.R;

public final class ActivityImagedetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView issueIv;

  @NonNull
  public final TextView issueNum;

  @NonNull
  public final ConstraintLayout newplIv;

  /**
   * This is the androidx.viewpager ViewPager, a different class from the ViewPager2 used by the
   * guide and home bindings. Code that swaps one for the other must change this type and the cast
   * in bind.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ConstraintLayout plBottom;

  @NonNull
  public final LinearLayout plTxtTv;

  @NonNull
  public final ImageView setvolumIv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final ImageView shoucangIv;

  @NonNull
  public final ImageView starIv;

  @NonNull
  public final TitleStatusBarView titalebar;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, after all thirteen views were found.
   */
  private ActivityImagedetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView issueIv, @NonNull TextView issueNum,
      @NonNull ConstraintLayout newplIv, @NonNull ViewPager pager,
      @NonNull ConstraintLayout plBottom, @NonNull LinearLayout plTxtTv,
      @NonNull ImageView setvolumIv, @NonNull ImageView shareIv, @NonNull ImageView shoucangIv,
      @NonNull ImageView starIv, @NonNull TitleStatusBarView titalebar,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.issueIv = issueIv;
    this.issueNum = issueNum;
    this.newplIv = newplIv;
    this.pager = pager;
    this.plBottom = plBottom;
    this.plTxtTv = plTxtTv;
    this.setvolumIv = setvolumIv;
    this.shareIv = shareIv;
    this.shoucangIv = shoucangIv;
    this.starIv = starIv;
    this.titalebar = titalebar;
    this.titleTv = titleTv;
  }

  /**
   * Returns the root that bind was given, with no lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagedetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagedetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below does it, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_imagedetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view under rootView in the order below, recording its id first so the failure
   * message can name it. For example, with back_iv, issue_iv and issue_num found but newpl_iv
   * missing, id leaves the block equal to R.id.newpl_iv, and pager and the later ids are never
   * looked up.
   */
  @NonNull
  public static ActivityImagedetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id and is reported below.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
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

      id = R.id.newpl_iv;
      ConstraintLayout newplIv = ViewBindings.findChildViewById(rootView, id);
      if (newplIv == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pl_bottom;
      ConstraintLayout plBottom = ViewBindings.findChildViewById(rootView, id);
      if (plBottom == null) {
        break missingId;
      }

      id = R.id.pl_txt_tv;
      LinearLayout plTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (plTxtTv == null) {
        break missingId;
      }

      id = R.id.setvolum_iv;
      ImageView setvolumIv = ViewBindings.findChildViewById(rootView, id);
      if (setvolumIv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.shoucang_iv;
      ImageView shoucangIv = ViewBindings.findChildViewById(rootView, id);
      if (shoucangIv == null) {
        break missingId;
      }

      id = R.id.star_iv;
      ImageView starIv = ViewBindings.findChildViewById(rootView, id);
      if (starIv == null) {
        break missingId;
      }

      id = R.id.titalebar;
      TitleStatusBarView titalebar = ViewBindings.findChildViewById(rootView, id);
      if (titalebar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's top element is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityImagedetailBinding((ConstraintLayout) rootView, backIv, issueIv, issueNum,
          newplIv, pager, plBottom, plTxtTv, setvolumIv, shareIv, shoucangIv, starIv, titalebar,
          titleTv);
    }
    // Converts the failed int id into its package:id/entry resource name, so the exception message
    // shows, for example, a name ending in id/newpl_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
