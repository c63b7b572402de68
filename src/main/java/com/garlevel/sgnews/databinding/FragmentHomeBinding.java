/*
 * Wraps the fragment_home layout: inflate builds the view tree and passes its root to bind. Bind
 * looks up eight required child views by ID and stores them in public final fields next to the
 * ConstraintLayout root. If any ID is missing, bind stops with a NullPointerException that names
 * it, so a binding that exists always holds every view. Callers read the fields for single widgets
 * and show getRoot() as the whole screen.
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
import androidx.viewpager2.widget.ViewPager2;

import com.biz.oversea.baselib.widget.TitleStatusBarView;
import com.google.android.material.tabs.TabLayout;
import com.garlevel.sgnews.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. Bind casts the view it is given to ConstraintLayout, so
   * a layout with a different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconSousuo;

  @NonNull
  public final ViewPager2 newsVp;

  @NonNull
  public final TabLayout newstypeTb;

  @NonNull
  public final ImageView sgLogo;

  @NonNull
  public final ConstraintLayout sousuoCl;

  @NonNull
  public final TextView sousuoTips;

  @NonNull
  public final TitleStatusBarView titleBar;

  @NonNull
  public final ImageView topBg;

  /**
   * Private so that bind is the only way to get an instance, which means every field was found
   * before the object exists.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconSousuo,
      @NonNull ViewPager2 newsVp, @NonNull TabLayout newstypeTb, @NonNull ImageView sgLogo,
      @NonNull ConstraintLayout sousuoCl, @NonNull TextView sousuoTips,
      @NonNull TitleStatusBarView titleBar, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.iconSousuo = iconSousuo;
    this.newsVp = newsVp;
    this.newstypeTb = newstypeTb;
    this.sgLogo = sgLogo;
    this.sousuoCl = sousuoCl;
    this.sousuoTips = sousuoTips;
    this.titleBar = titleBar;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view yet; the add happens below only when asked. With the one-argument overload parent
    // is null, so the root gets no parent layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon_sousuo;
      ImageView iconSousuo = ViewBindings.findChildViewById(rootView, id);
      if (iconSousuo == null) {
        // Leaving the block skips the return and falls through to the throw. The views after this
        // one are never checked, so only the first missing ID in this order is reported.
        break missingId;
      }

      id = R.id.news_vp;
      ViewPager2 newsVp = ViewBindings.findChildViewById(rootView, id);
      if (newsVp == null) {
        break missingId;
      }

      id = R.id.newstype_tb;
      TabLayout newstypeTb = ViewBindings.findChildViewById(rootView, id);
      if (newstypeTb == null) {
        break missingId;
      }

      id = R.id.sg_logo;
      ImageView sgLogo = ViewBindings.findChildViewById(rootView, id);
      if (sgLogo == null) {
        break missingId;
      }

      id = R.id.sousuo_cl;
      ConstraintLayout sousuoCl = ViewBindings.findChildViewById(rootView, id);
      if (sousuoCl == null) {
        break missingId;
      }

      id = R.id.sousuo_tips;
      TextView sousuoTips = ViewBindings.findChildViewById(rootView, id);
      if (sousuoTips == null) {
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

      return new FragmentHomeBinding((ConstraintLayout) rootView, iconSousuo, newsVp, newstypeTb,
          sgLogo, sousuoCl, sousuoTips, titleBar, topBg);
    }
    // If news_vp were the first missing view, id still holds R.id.news_vp here, and the message
    // ends with its full resource name, which ends in id/news_vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
