/*
 * Provides typed access to the custom_ucrop_activity_photo_layout layout: a RelativeLayout root
 * containing a toolbar with its title, cancel and obtain text views, a logo image, several frame
 * and linear containers, and a UCropView from the uCrop library. Both inflate methods inflate the
 * layout and delegate to bind, which looks up nine children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Only after every lookup succeeds is
 * the root cast to RelativeLayout and the binding built, so the object never holds a partly bound
 * view tree.
 */
package com.biz.oversea.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.oversea.baselib.R;
import com.yalantis.ucrop.view.UCropView;

public final class CustomUcropActivityPhotoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bgLay;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final FrameLayout controlsWrapper;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView obtainTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Typed as the uCrop library view; a view with the ucrop id but another class would fail with
   * ClassCastException when the lookup result is assigned in bind.
   */
  @NonNull
  public final UCropView ucrop;

  @NonNull
  public final FrameLayout ucropFrame;

  /**
   * Refers to the same RelativeLayout as rootView; it is the root, not a child found by id.
   */
  @NonNull
  public final RelativeLayout ucropPhotobox;

  private CustomUcropActivityPhotoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bgLay, @NonNull TextView cancelTv,
      @NonNull FrameLayout controlsWrapper, @NonNull ImageView imageViewLogo,
      @NonNull TextView obtainTv, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull UCropView ucrop, @NonNull FrameLayout ucropFrame,
      @NonNull RelativeLayout ucropPhotobox) {
    this.rootView = rootView;
    this.bgLay = bgLay;
    this.cancelTv = cancelTv;
    this.controlsWrapper = controlsWrapper;
    this.imageViewLogo = imageViewLogo;
    this.obtainTv = obtainTv;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.ucrop = ucrop;
    this.ucropFrame = ucropFrame;
    this.ucropPhotobox = ucropPhotobox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUcropActivityPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomUcropActivityPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent gives the inflated root layout params suited to it, while attachToRoot
    // stays false so the explicit addView below is the only attach; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.custom_ucrop_activity_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUcropActivityPhotoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The nine children are looked up in this order: bg_lay, cancel_tv, controls_wrapper,
    // image_view_logo, obtain_tv, toolbar, toolbar_title, ucrop, ucrop_frame. A break at any step
    // carries the current id out of the block; e.g. if only toolbar_title and ucrop are absent,
    // the message names toolbar_title, since it comes first.
    missingId: {
      id = R.id.bg_lay;
      LinearLayout bgLay = ViewBindings.findChildViewById(rootView, id);
      if (bgLay == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.controls_wrapper;
      FrameLayout controlsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (controlsWrapper == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.obtain_tv;
      TextView obtainTv = ViewBindings.findChildViewById(rootView, id);
      if (obtainTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.ucrop;
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      id = R.id.ucrop_frame;
      FrameLayout ucropFrame = ViewBindings.findChildViewById(rootView, id);
      if (ucropFrame == null) {
        break missingId;
      }

      // The cast of the root runs last here, so a missing child is reported before a wrong root
      // type would raise ClassCastException.
      RelativeLayout ucropPhotobox = (RelativeLayout) rootView;

      return new CustomUcropActivityPhotoLayoutBinding((RelativeLayout) rootView, bgLay, cancelTv,
          controlsWrapper, imageViewLogo, obtainTv, toolbar, toolbarTitle, ucrop, ucropFrame,
          ucropPhotobox);
    }
    // getResourceName turns the integer id into its full resource name, package:type/entry, so the
    // message is readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
