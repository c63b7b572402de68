/*
 * Binds the activity_mypubliser layout: a tab strip with its container, a ViewPager2, a title bar,
 * a background image, a view typed only as View, and a nested binding for an included layout.
 * inflate creates the tree and hands its root to bind. bind finds each child by ID and wraps the
 * included view in a CommontitleBinding before the remaining lookups. It throws on the first ID it
 * cannot find.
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

import com.biz.oversea.baselib.widget.TitleStatusBarView;
import com.google.android.material.tabs.TabLayout;
import com.garlevel.sgnews.R;

public final class ActivityMypubliserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View actBarrier;

  @NonNull
  public final TabLayout actTab;

  @NonNull
  public final ConstraintLayout actTabCl;

  /**
   * Stores a nested binding rather than a view; it is built from the view with ID include during
   * bind.
   */
  @NonNull
  public final CommontitleBinding include;

  @NonNull
  public final ViewPager2 newsVp;

  @NonNull
  public final TitleStatusBarView titleBar;

  @NonNull
  public final ImageView topBg;

  private ActivityMypubliserBinding(@NonNull ConstraintLayout rootView, @NonNull View actBarrier,
      @NonNull TabLayout actTab, @NonNull ConstraintLayout actTabCl,
      @NonNull CommontitleBinding include, @NonNull ViewPager2 newsVp,
      @NonNull TitleStatusBarView titleBar, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.actBarrier = actBarrier;
    this.actTab = actTab;
    this.actTabCl = actTabCl;
    this.include = include;
    this.newsVp = newsVp;
    this.titleBar = titleBar;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMypubliserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMypubliserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView does it, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_mypubliser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMypubliserBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.act_barrier;
      View actBarrier = ViewBindings.findChildViewById(rootView, id);
      if (actBarrier == null) {
        break missingId;
      }

      id = R.id.act_tab;
      TabLayout actTab = ViewBindings.findChildViewById(rootView, id);
      if (actTab == null) {
        break missingId;
      }

      id = R.id.act_tab_cl;
      ConstraintLayout actTabCl = ViewBindings.findChildViewById(rootView, id);
      if (actTabCl == null) {
        break missingId;
      }

      id = R.id.include;
      // The included view is found as a plain View and then handed to CommontitleBinding.bind;
      // only the nested binding is kept.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before news_vp, title_bar and top_bg are checked, so any failure inside this nested
      // bind surfaces before those IDs are looked up.
      CommontitleBinding binding_include = CommontitleBinding.bind(include);

      id = R.id.news_vp;
      ViewPager2 newsVp = ViewBindings.findChildViewById(rootView, id);
      if (newsVp == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleStatusBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityMypubliserBinding((ConstraintLayout) rootView, actBarrier, actTab,
          actTabCl, binding_include, newsVp, titleBar, topBg);
    }
    // id names the first view not found, for example R.id.news_vp if the include was found but the
    // pager was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
