/*
 * Binds the activity_shoucan layout. inflate builds the view tree, and bind collects its four
 * required children, back_iv, subnew_rcy, titalebar and title_tv, into final fields. Lookups run
 * in that order, and the first one that returns null stops construction with a
 * NullPointerException naming its id. Any instance therefore holds four non-null views plus the
 * ConstraintLayout root.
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

import com.biz.oversea.baselib.widget.TitleStatusBarView;
import com.garlevel.sgnews.R;
import com.umeng.myrecyclerview.SwipeMenuRecyclerView;

public final class ActivityShoucanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final SwipeMenuRecyclerView subnewRcy;

  @NonNull
  public final TitleStatusBarView titalebar;

  @NonNull
  public final TextView titleTv;

  /**
   * Called only from bind, once all four views were found.
   */
  private ActivityShoucanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull SwipeMenuRecyclerView subnewRcy, @NonNull TitleStatusBarView titalebar,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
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
  public static ActivityShoucanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoucanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching LayoutParams. Attaching happens
    // separately, so the returned view is the inflated root.
    View root = inflater.inflate(R.layout.activity_shoucan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoucanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A miss jumps past the return with id still set to the failed lookup. For example, if
    // subnew_rcy is absent, id equals R.id.subnew_rcy, and titalebar and title_tv are never
    // searched.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.subnew_rcy;
      SwipeMenuRecyclerView subnewRcy = ViewBindings.findChildViewById(rootView, id);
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

      // The cast needs the top element of activity_shoucan to be a ConstraintLayout. Any other
      // root type throws ClassCastException here.
      return new ActivityShoucanBinding((ConstraintLayout) rootView, backIv, subnewRcy, titalebar,
          titleTv);
    }
    // Converts the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
