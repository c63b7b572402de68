/*
 * Binds the custom_item_layout layout to typed fields: three text views, an inner LinearLayout for
 * the invite row, two image views, and a LinearLayout root. The inflate methods inflate the layout
 * and then call bind, and bind can also be called on its own with an existing root view. bind
 * resolves the seven children one at a time in a fixed order, and the first one missing stops the
 * lookup and becomes the id named in the thrown NullPointerException. The root is reached through
 * both getRoot and the public lay field.
 */
package com.biz.oversea.baselib.databinding;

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

import com.biz.oversea.baselib.R;

public final class CustomItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindState;

  @NonNull
  public final TextView copyTextView;

  @NonNull
  public final TextView inviteCodeValue;

  @NonNull
  public final LinearLayout inviteLayout;

  /**
   * Refers to the same LinearLayout object as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView textTv;

  private CustomItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView bindState,
      @NonNull TextView copyTextView, @NonNull TextView inviteCodeValue,
      @NonNull LinearLayout inviteLayout, @NonNull LinearLayout lay, @NonNull ImageView leftImg,
      @NonNull ImageView rightImg, @NonNull TextView textTv) {
    this.rootView = rootView;
    this.bindState = bindState;
    this.copyTextView = copyTextView;
    this.inviteCodeValue = inviteCodeValue;
    this.inviteLayout = inviteLayout;
    this.lay = lay;
    this.leftImg = leftImg;
    this.rightImg = rightImg;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can produce matching layout params; the
    // actual attach happens in the following branch, so attachToParent true with a null parent is
    // not allowed.
    View root = inflater.inflate(R.layout.custom_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bindState, copyTextView, inviteCodeValue, inviteLayout, left_img,
    // right_img, text_tv; when several are absent, the exception names the first one in this
    // order, since the block is left at the first null.
    missingId: {
      id = R.id.bindState;
      TextView bindState = ViewBindings.findChildViewById(rootView, id);
      if (bindState == null) {
        break missingId;
      }

      id = R.id.copyTextView;
      TextView copyTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyTextView == null) {
        break missingId;
      }

      id = R.id.inviteCodeValue;
      TextView inviteCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeValue == null) {
        break missingId;
      }

      id = R.id.inviteLayout;
      LinearLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type fails here with ClassCastException
      // once the four lookups above have succeeded, before left_img is searched.
      LinearLayout lay = (LinearLayout) rootView;

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.text_tv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // rootView goes in twice, once as the private root and once as lay, so both fields point at
      // the same view.
      return new CustomItemLayoutBinding((LinearLayout) rootView, bindState, copyTextView, inviteCodeValue, inviteLayout, lay, leftImg, rightImg, textTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
