/*
 * Holds references to fifteen views of the bottom_view layout under a LinearLayout root. These are
 * five LinearLayout containers (homeAct, homeMine, homePager, homeSg, homeVideo), five ImageViews
 * and five TextViews. inflate produces the root and bind looks each view up by id in alphabetical
 * id order, the same order the constructor takes them. The binding itself records nothing about
 * which container holds which image or text; that nesting lives only in the layout.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;

public final class BottomViewBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actImg;

  @NonNull
  public final TextView actTxt;

  @NonNull
  public final LinearLayout homeAct;

  @NonNull
  public final ImageView homeImg;

  @NonNull
  public final LinearLayout homeMine;

  @NonNull
  public final LinearLayout homePager;

  @NonNull
  public final LinearLayout homeSg;

  @NonNull
  public final TextView homeTxt;

  @NonNull
  public final LinearLayout homeVideo;

  @NonNull
  public final ImageView mineImg;

  @NonNull
  public final TextView mineTxt;

  @NonNull
  public final ImageView pagerImg;

  @NonNull
  public final TextView pagerTxt;

  @NonNull
  public final ImageView sgImg;

  @NonNull
  public final TextView sgTxt;

  /**
   * Parameters arrive in the order bind looks them up. Many share a type, so swapping two
   * arguments of the same type would still compile and bind the wrong view to a field.
   */
  private BottomViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView actImg,
      @NonNull TextView actTxt, @NonNull LinearLayout homeAct, @NonNull ImageView homeImg,
      @NonNull LinearLayout homeMine, @NonNull LinearLayout homePager, @NonNull LinearLayout homeSg,
      @NonNull TextView homeTxt, @NonNull LinearLayout homeVideo, @NonNull ImageView mineImg,
      @NonNull TextView mineTxt, @NonNull ImageView pagerImg, @NonNull TextView pagerTxt,
      @NonNull ImageView sgImg, @NonNull TextView sgTxt) {
    this.rootView = rootView;
    this.actImg = actImg;
    this.actTxt = actTxt;
    this.homeAct = homeAct;
    this.homeImg = homeImg;
    this.homeMine = homeMine;
    this.homePager = homePager;
    this.homeSg = homeSg;
    this.homeTxt = homeTxt;
    this.homeVideo = homeVideo;
    this.mineImg = mineImg;
    this.mineTxt = mineTxt;
    this.pagerImg = pagerImg;
    this.pagerTxt = pagerTxt;
    this.sgImg = sgImg;
    this.sgTxt = sgTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with no parent and no attach, so the returned root
    // is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_view, parent, false);
    // The view is added to parent only after inflation, so bind gets this layout's root rather
    // than parent. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fifteen lookups follow. The first null breaks out with id still naming that view, and no
    // later view is searched.
    missingId: {
      id = R.id.act_img;
      ImageView actImg = ViewBindings.findChildViewById(rootView, id);
      if (actImg == null) {
        break missingId;
      }

      id = R.id.act_txt;
      TextView actTxt = ViewBindings.findChildViewById(rootView, id);
      if (actTxt == null) {
        break missingId;
      }

      // The home_ containers are typed LinearLayout here. A layout that gives one of these ids to
      // a different view class therefore fails with ClassCastException at the assignment, not
      // through the missing-id path.
      id = R.id.home_act;
      LinearLayout homeAct = ViewBindings.findChildViewById(rootView, id);
      if (homeAct == null) {
        break missingId;
      }

      id = R.id.home_img;
      ImageView homeImg = ViewBindings.findChildViewById(rootView, id);
      if (homeImg == null) {
        break missingId;
      }

      id = R.id.home_mine;
      LinearLayout homeMine = ViewBindings.findChildViewById(rootView, id);
      if (homeMine == null) {
        break missingId;
      }

      id = R.id.home_pager;
      LinearLayout homePager = ViewBindings.findChildViewById(rootView, id);
      if (homePager == null) {
        break missingId;
      }

      id = R.id.home_sg;
      LinearLayout homeSg = ViewBindings.findChildViewById(rootView, id);
      if (homeSg == null) {
        break missingId;
      }

      id = R.id.home_txt;
      TextView homeTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeTxt == null) {
        break missingId;
      }

      id = R.id.home_video;
      LinearLayout homeVideo = ViewBindings.findChildViewById(rootView, id);
      if (homeVideo == null) {
        break missingId;
      }

      id = R.id.mine_img;
      ImageView mineImg = ViewBindings.findChildViewById(rootView, id);
      if (mineImg == null) {
        break missingId;
      }

      id = R.id.mine_txt;
      TextView mineTxt = ViewBindings.findChildViewById(rootView, id);
      if (mineTxt == null) {
        break missingId;
      }

      id = R.id.pager_img;
      ImageView pagerImg = ViewBindings.findChildViewById(rootView, id);
      if (pagerImg == null) {
        break missingId;
      }

      id = R.id.pager_txt;
      TextView pagerTxt = ViewBindings.findChildViewById(rootView, id);
      if (pagerTxt == null) {
        break missingId;
      }

      id = R.id.sg_img;
      ImageView sgImg = ViewBindings.findChildViewById(rootView, id);
      if (sgImg == null) {
        break missingId;
      }

      id = R.id.sg_txt;
      TextView sgTxt = ViewBindings.findChildViewById(rootView, id);
      if (sgTxt == null) {
        break missingId;
      }

      // All fifteen lookups were non-null to reach here. The root must also be a LinearLayout, or
      // the cast throws.
      return new BottomViewBinding((LinearLayout) rootView, actImg, actTxt, homeAct, homeImg,
          homeMine, homePager, homeSg, homeTxt, homeVideo, mineImg, mineTxt, pagerImg, pagerTxt,
          sgImg, sgTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if sg_txt is the only id missing, fourteen lookups succeed and then this throws
    // the message followed by the package:id/sg_txt name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
