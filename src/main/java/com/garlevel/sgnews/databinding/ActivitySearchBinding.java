/*
 * Holds typed references to the views of the activity_search layout, so callers skip repeated id
 * lookups. Both inflate overloads inflate that layout and pass its root to bind. bind looks up
 * eleven child views by id in a fixed order, then either builds an instance or throws, naming the
 * first id it could not find. All fields are final and set once in the private constructor, so an
 * instance exists only when every view was found.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.biz.oversea.baselib.widget.TitleStatusBarView;
import com.google.android.material.tabs.TabLayout;
import com.garlevel.sgnews.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the passed view to
   * ConstraintLayout, so a root of another type fails with a ClassCastException once all lookups
   * have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancleTv;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final RecyclerView historyRcy;

  @NonNull
  public final ConstraintLayout histyView;

  @NonNull
  public final ImageView iconSousuo;

  @NonNull
  public final ViewPager2 newsVp;

  @NonNull
  public final TabLayout newstypeTb;

  @NonNull
  public final ConstraintLayout searchCl;

  @NonNull
  public final EditText sousuoTips;

  @NonNull
  public final TitleStatusBarView titleBar;

  @NonNull
  public final ImageView topBg;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Each argument is
   * stored as given.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancleTv,
      @NonNull ImageView clearIv, @NonNull RecyclerView historyRcy,
      @NonNull ConstraintLayout histyView, @NonNull ImageView iconSousuo,
      @NonNull ViewPager2 newsVp, @NonNull TabLayout newstypeTb, @NonNull ConstraintLayout searchCl,
      @NonNull EditText sousuoTips, @NonNull TitleStatusBarView titleBar,
      @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.cancleTv = cancleTv;
    this.clearIv = clearIv;
    this.historyRcy = historyRcy;
    this.histyView = histyView;
    this.iconSousuo = iconSousuo;
    this.newsVp = newsVp;
    this.newstypeTb = newstypeTb;
    this.searchCl = searchCl;
    this.sousuoTips = sousuoTips;
    this.titleBar = titleBar;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes, which need a parent to build
   * LayoutParams, are not applied here.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build LayoutParams that
    // match it. Attaching is done by hand below, which keeps the returned view the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With several views missing, only the first in this order is reported. For example, if both
    // clear_iv and top_bg are absent, the message names clear_iv, and the lookups after it never
    // run.
    missingId: {
      id = R.id.cancle_tv;
      TextView cancleTv = ViewBindings.findChildViewById(rootView, id);
      if (cancleTv == null) {
        break missingId;
      }

      id = R.id.clear_iv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.history_rcy;
      RecyclerView historyRcy = ViewBindings.findChildViewById(rootView, id);
      if (historyRcy == null) {
        break missingId;
      }

      id = R.id.histy_view;
      ConstraintLayout histyView = ViewBindings.findChildViewById(rootView, id);
      if (histyView == null) {
        break missingId;
      }

      id = R.id.icon_sousuo;
      ImageView iconSousuo = ViewBindings.findChildViewById(rootView, id);
      if (iconSousuo == null) {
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

      id = R.id.search_cl;
      ConstraintLayout searchCl = ViewBindings.findChildViewById(rootView, id);
      if (searchCl == null) {
        break missingId;
      }

      id = R.id.sousuo_tips;
      EditText sousuoTips = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all eleven lookups returned non-null views.
      return new ActivitySearchBinding((ConstraintLayout) rootView, cancleTv, clearIv, historyRcy,
          histyView, iconSousuo, newsVp, newstypeTb, searchCl, sousuoTips, titleBar, topBg);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
