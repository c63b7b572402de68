/*
 * Binds the fragment_sg layout: inflate builds the view tree and bind resolves ten required views
 * by ID. These include the ViewPager2 news_vp, the RadioGroup newstype_rg and the RadioButtons
 * sg_news_rb and sub_news_rb, all stored with the ConstraintLayout root. A missing ID stops bind
 * with a NullPointerException carrying that ID's resource name, so each returned binding has every
 * field set.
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
import com.garlevel.sgnews.R;

public final class FragmentSgBinding implements ViewBinding {
  /**
   * Top-level view that getRoot returns. Bind casts the given view to ConstraintLayout, so
   * fragment_sg must have that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconSousuo;

  @NonNull
  public final ViewPager2 newsVp;

  /**
   * Looked up from the root on its own, separately from sgNewsRb and subNewsRb. Bind does not
   * relate the buttons to this group.
   */
  @NonNull
  public final RadioGroup newstypeRg;

  @NonNull
  public final ImageView sgLogo;

  @NonNull
  public final RadioButton sgNewsRb;

  @NonNull
  public final ConstraintLayout sousuoCl;

  @NonNull
  public final TextView sousuoTips;

  @NonNull
  public final RadioButton subNewsRb;

  @NonNull
  public final TitleStatusBarView titleBar;

  @NonNull
  public final ImageView topBg;

  /**
   * Private so that bind, after all ten lookups have passed, is the only way to create an
   * instance.
   */
  private FragmentSgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconSousuo,
      @NonNull ViewPager2 newsVp, @NonNull RadioGroup newstypeRg, @NonNull ImageView sgLogo,
      @NonNull RadioButton sgNewsRb, @NonNull ConstraintLayout sousuoCl,
      @NonNull TextView sousuoTips, @NonNull RadioButton subNewsRb,
      @NonNull TitleStatusBarView titleBar, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.iconSousuo = iconSousuo;
    this.newsVp = newsVp;
    this.newstypeRg = newstypeRg;
    this.sgLogo = sgLogo;
    this.sgNewsRb = sgNewsRb;
    this.sousuoCl = sousuoCl;
    this.sousuoTips = sousuoTips;
    this.subNewsRb = subNewsRb;
    this.titleBar = titleBar;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attachToRoot is false. The view joins parent
    // below only when attachToParent is true, and the one-argument overload uses a null parent and
    // false.
    View root = inflater.inflate(R.layout.fragment_sg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSgBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon_sousuo;
      ImageView iconSousuo = ViewBindings.findChildViewById(rootView, id);
      if (iconSousuo == null) {
        // Exits to the throw and skips every later lookup, so the first missing ID in this order
        // is the one reported.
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

      id = R.id.sg_news_rb;
      // Searched from rootView rather than from newstypeRg, so each button is found wherever it
      // sits under the root.
      RadioButton sgNewsRb = ViewBindings.findChildViewById(rootView, id);
      if (sgNewsRb == null) {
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

      id = R.id.sub_news_rb;
      RadioButton subNewsRb = ViewBindings.findChildViewById(rootView, id);
      if (subNewsRb == null) {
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

      // Reached only when all ten views were found. A root view that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentSgBinding((ConstraintLayout) rootView, iconSousuo, newsVp, newstypeRg,
          sgLogo, sgNewsRb, sousuoCl, sousuoTips, subNewsRb, titleBar, topBg);
    }
    // If only sub_news_rb is missing, the seven earlier lookups pass and id is R.id.sub_news_rb
    // when the block exits. title_bar and top_bg are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
