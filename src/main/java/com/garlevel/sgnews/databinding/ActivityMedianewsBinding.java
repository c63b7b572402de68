/*
 * Gives typed access to the activity_medianews layout: a back icon, two TextViews, a
 * TitleStatusBarView, a RecyclerView and a SmartRefreshLayout from the scwang refresh library.
 * inflate builds the view tree and delegates to bind, which fetches the six children one by one
 * and either returns a fully populated binding or throws, naming the first ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.oversea.baselib.widget.TitleStatusBarView;
import com.garlevel.sgnews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMedianewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView fansTv;

  /**
   * Because the field is typed as SmartRefreshLayout, the element with this ID must be that class
   * or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView subnewRcy;

  @NonNull
  public final TitleStatusBarView titalebar;

  @NonNull
  public final TextView titleTv;

  private ActivityMedianewsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView fansTv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView subnewRcy, @NonNull TitleStatusBarView titalebar,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.fansTv = fansTv;
    this.refreshLayout = refreshLayout;
    this.subnewRcy = subnewRcy;
    this.titalebar = titalebar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedianewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedianewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the root is never added twice when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_medianews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedianewsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all six null checks one shared exit: a break skips the constructor
    // call and lands on the throw below.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.fans_tv;
      TextView fansTv = ViewBindings.findChildViewById(rootView, id);
      if (fansTv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.subnew_rcy;
      RecyclerView subnewRcy = ViewBindings.findChildViewById(rootView, id);
      if (subnewRcy == null) {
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

      return new ActivityMedianewsBinding((ConstraintLayout) rootView, backIv, fansTv,
          refreshLayout, subnewRcy, titalebar, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name; for example, if back_iv is
    // found but fans_tv is not, it ends with the full name of fans_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
