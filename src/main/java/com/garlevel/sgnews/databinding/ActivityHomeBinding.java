/*
 * Wraps the activity_home layout, exposing its root ConstraintLayout, a BottoView and a
 * ViewPager2. Inflation through either inflate overload ends in bind, which looks up bottom_view
 * first and homeviewpage_vp second. The private constructor runs only when both exist; otherwise
 * an exception names the first id that was not found.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlevel.sgnews.R;
import com.garlevel.sgnews.view.BottoView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottoView bottomView;

  @NonNull
  public final ViewPager2 homeviewpageVp;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull BottoView bottomView,
      @NonNull ViewPager2 homeviewpageVp) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.homeviewpageVp = homeviewpageVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below does it, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id and is reported below.
    int id;
    // If both views are missing, the break on bottom_view comes first, so only that id is
    // reported.
    missingId: {
      id = R.id.bottom_view;
      BottoView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.homeviewpage_vp;
      ViewPager2 homeviewpageVp = ViewBindings.findChildViewById(rootView, id);
      if (homeviewpageVp == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityHomeBinding((ConstraintLayout) rootView, bottomView, homeviewpageVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
