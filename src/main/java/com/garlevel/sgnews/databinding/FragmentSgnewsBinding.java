/*
 * Binds the fragment_sgnews layout: inflate builds the tree and bind finds the ImageView more_tab,
 * the ViewPager2 news_vp and the TabLayout newstype_tb by ID, keeping them with the
 * ConstraintLayout root. A missing ID ends bind with a NullPointerException naming it, so a
 * returned binding holds all three views.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garlevel.sgnews.R;

public final class FragmentSgnewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moreTab;

  @NonNull
  public final ViewPager2 newsVp;

  @NonNull
  public final TabLayout newstypeTb;

  private FragmentSgnewsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView moreTab,
      @NonNull ViewPager2 newsVp, @NonNull TabLayout newstypeTb) {
    this.rootView = rootView;
    this.moreTab = moreTab;
    this.newsVp = newsVp;
    this.newstypeTb = newstypeTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSgnewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSgnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. The view is
    // added to parent below only when attachToParent is true; the one-argument overload passes
    // null and false.
    View root = inflater.inflate(R.layout.fragment_sgnews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSgnewsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.more_tab;
      ImageView moreTab = ViewBindings.findChildViewById(rootView, id);
      if (moreTab == null) {
        break missingId;
      }

      id = R.id.news_vp;
      ViewPager2 newsVp = ViewBindings.findChildViewById(rootView, id);
      if (newsVp == null) {
        // news_vp is the same ID constant other layouts use. The search is confined to this
        // rootView's tree, so it finds this layout's pager.
        break missingId;
      }

      id = R.id.newstype_tb;
      TabLayout newstypeTb = ViewBindings.findChildViewById(rootView, id);
      if (newstypeTb == null) {
        break missingId;
      }

      return new FragmentSgnewsBinding((ConstraintLayout) rootView, moreTab, newsVp, newstypeTb);
    }
    // If more_tab is missing, id still holds R.id.more_tab, news_vp and newstype_tb are never
    // checked, and the message names more_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
