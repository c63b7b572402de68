/*
 * Holds typed references to the twelve named views of the fragment_act layout under a
 * ConstraintLayout root. Among them are a TabLayout, a ViewPager2, a RadioGroup, three RadioButton
 * fields, a TitleStatusBarView and a nested ConstraintLayout. Callers get an instance only through
 * inflate or bind, since the constructor is private. bind resolves every child by id in a fixed
 * order and throws NullPointerException at the first id not found. A successful bind leaves every
 * field non-null, so callers need no null checks.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class FragmentActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout actTab;

  @NonNull
  public final ImageView iconSousuo;

  @NonNull
  public final ViewPager2 newsVp;

  @NonNull
  public final RadioGroup newstypeRg;

  @NonNull
  public final ImageView sgLogo;

  @NonNull
  public final RadioButton sgStartRb;

  /**
   * This is a ConstraintLayout below the root, distinct from rootView; it is found by id like the
   * other children.
   */
  @NonNull
  public final ConstraintLayout sousuoCl;

  @NonNull
  public final TextView sousuoTips;

  @NonNull
  public final RadioButton subInvestRb;

  @NonNull
  public final RadioButton subLinesignRb;

  @NonNull
  public final TitleStatusBarView titleBar;

  @NonNull
  public final ImageView topBg;

  /**
   * The constructor is private and only assigns fields; bind is its sole caller and has already
   * checked every argument for null.
   */
  private FragmentActBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout actTab,
      @NonNull ImageView iconSousuo, @NonNull ViewPager2 newsVp, @NonNull RadioGroup newstypeRg,
      @NonNull ImageView sgLogo, @NonNull RadioButton sgStartRb,
      @NonNull ConstraintLayout sousuoCl, @NonNull TextView sousuoTips,
      @NonNull RadioButton subInvestRb, @NonNull RadioButton subLinesignRb,
      @NonNull TitleStatusBarView titleBar, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.actTab = actTab;
    this.iconSousuo = iconSousuo;
    this.newsVp = newsVp;
    this.newstypeRg = newstypeRg;
    this.sgLogo = sgLogo;
    this.sgStartRb = sgStartRb;
    this.sousuoCl = sousuoCl;
    this.sousuoTips = sousuoTips;
    this.subInvestRb = subInvestRb;
    this.subLinesignRb = subLinesignRb;
    this.titleBar = titleBar;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here. When the caller asks for attachment, addView does it
    // afterwards, which needs a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup leave through one break to a single error path; a
    // normal pass returns from inside it.
    missingId: {
      id = R.id.act_tab;
      TabLayout actTab = ViewBindings.findChildViewById(rootView, id);
      if (actTab == null) {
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

      id = R.id.newstype_rg;
      RadioGroup newstypeRg = ViewBindings.findChildViewById(rootView, id);
      if (newstypeRg == null) {
        break missingId;
      }

      id = R.id.sg_logo;
      ImageView sgLogo = ViewBindings.findChildViewById(rootView, id);
      if (sgLogo == null) {
        break missingId;
      }

      id = R.id.sg_start_rb;
      RadioButton sgStartRb = ViewBindings.findChildViewById(rootView, id);
      if (sgStartRb == null) {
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

      id = R.id.sub_invest_rb;
      RadioButton subInvestRb = ViewBindings.findChildViewById(rootView, id);
      if (subInvestRb == null) {
        break missingId;
      }

      id = R.id.sub_linesign_rb;
      RadioButton subLinesignRb = ViewBindings.findChildViewById(rootView, id);
      if (subLinesignRb == null) {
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

      // The root cast runs last, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException only after all twelve children were found.
      return new FragmentActBinding((ConstraintLayout) rootView, actTab, iconSousuo, newsVp,
          newstypeRg, sgLogo, sgStartRb, sousuoCl, sousuoTips, subInvestRb, subLinesignRb,
          titleBar, topBg);
    }
    // If news_vp is absent, id holds R.id.news_vp, the lookups after it never run, and the message
    // ends with the resource name of news_vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
