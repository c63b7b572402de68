/*
 * Wraps R.layout.fragment_subcrinews so callers reach its TabLayout and ViewPager2 through fields
 * instead of repeated lookups. Both inflate overloads end in bind, which looks up each child by
 * id. It then either builds the object or throws when a child is absent, and the fields are fixed
 * once constructed.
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

import com.google.android.material.tabs.TabLayout;
import com.garlevel.sgnews.R;

public final class FragmentSubcrinewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout newstypeTb;

  @NonNull
  public final ViewPager2 subnewVp;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentSubcrinewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout newstypeTb, @NonNull ViewPager2 subnewVp) {
    this.rootView = rootView;
    this.newstypeTb = newstypeTb;
    this.subnewVp = subnewVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubcrinewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubcrinewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked to attach, so the
    // parent only supplies layout parameters here. The root is then added by hand, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subcrinews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubcrinewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.newstype_tb;
      TabLayout newstypeTb = ViewBindings.findChildViewById(rootView, id);
      if (newstypeTb == null) {
        break missingId;
      }

      id = R.id.subnew_vp;
      ViewPager2 subnewVp = ViewBindings.findChildViewById(rootView, id);
      if (subnewVp == null) {
        break missingId;
      }

      return new FragmentSubcrinewsBinding((ConstraintLayout) rootView, newstypeTb, subnewVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
