/*
 * Holds typed references to the eleven child views of R.layout.framentitem_subnews, together with
 * its ConstraintLayout root. Callers get an instance through inflate, which creates the view tree
 * and hands it to bind, or by calling bind on an existing tree. bind resolves every id in a fixed
 * order and will not build a partial object. Because all fields are final and checked before the
 * constructor runs, code holding a binding can use any field without a null test.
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

import com.garlevel.sgnews.R;
import com.garlevel.sgnews.view.MyRecycleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FramentitemSubnewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView des1Tv;

  @NonNull
  public final TextView des2Tv;

  @NonNull
  public final ImageView mediaIv;

  @NonNull
  public final MyRecycleView mediaRcy;

  @NonNull
  public final ConstraintLayout mediaView;

  @NonNull
  public final ConstraintLayout moreCl;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView subnewRcy;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView unloginImg;

  @NonNull
  public final ConstraintLayout unloginRcy;

  /**
   * Takes the root plus one argument per field, in the same order bind passes them, so the
   * parameter order must match the call in bind.
   */
  private FramentitemSubnewsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView des1Tv,
      @NonNull TextView des2Tv, @NonNull ImageView mediaIv, @NonNull MyRecycleView mediaRcy,
      @NonNull ConstraintLayout mediaView, @NonNull ConstraintLayout moreCl,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView subnewRcy,
      @NonNull TextView titleTv, @NonNull ImageView unloginImg, @NonNull ConstraintLayout unloginRcy) {
    this.rootView = rootView;
    this.des1Tv = des1Tv;
    this.des2Tv = des2Tv;
    this.mediaIv = mediaIv;
    this.mediaRcy = mediaRcy;
    this.mediaView = mediaView;
    this.moreCl = moreCl;
    this.refreshLayout = refreshLayout;
    this.subnewRcy = subnewRcy;
    this.titleTv = titleTv;
    this.unloginImg = unloginImg;
    this.unloginRcy = unloginRcy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramentitemSubnewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramentitemSubnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToParent true the root is added
    // afterwards through parent.addView, so a null parent in that case ends in a
    // NullPointerException.
    View root = inflater.inflate(R.layout.framentitem_subnews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramentitemSubnewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before the lookup, so after any break the variable names the view
    // that failed. Lookups stop at the first gap, so later views are not checked.
    missingId: {
      id = R.id.des1_tv;
      TextView des1Tv = ViewBindings.findChildViewById(rootView, id);
      if (des1Tv == null) {
        break missingId;
      }

      id = R.id.des2_tv;
      TextView des2Tv = ViewBindings.findChildViewById(rootView, id);
      if (des2Tv == null) {
        break missingId;
      }

      id = R.id.media_iv;
      ImageView mediaIv = ViewBindings.findChildViewById(rootView, id);
      if (mediaIv == null) {
        break missingId;
      }

      id = R.id.media_rcy;
      MyRecycleView mediaRcy = ViewBindings.findChildViewById(rootView, id);
      if (mediaRcy == null) {
        break missingId;
      }

      id = R.id.media_view;
      ConstraintLayout mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.more_cl;
      ConstraintLayout moreCl = ViewBindings.findChildViewById(rootView, id);
      if (moreCl == null) {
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

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unlogin_img;
      ImageView unloginImg = ViewBindings.findChildViewById(rootView, id);
      if (unloginImg == null) {
        break missingId;
      }

      id = R.id.unlogin_rcy;
      ConstraintLayout unloginRcy = ViewBindings.findChildViewById(rootView, id);
      if (unloginRcy == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view tree whose root is some other type fails
      // here with a ClassCastException even when every child was found.
      return new FramentitemSubnewsBinding((ConstraintLayout) rootView, des1Tv, des2Tv, mediaIv,
          mediaRcy, mediaView, moreCl, refreshLayout, subnewRcy, titleTv, unloginImg, unloginRcy);
    }
    // Example: if every view through media_iv is found but media_rcy is not, id holds
    // R.id.media_rcy and the message ends with a resource name of the form package:id/media_rcy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
