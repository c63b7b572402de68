/*
 * Binds the recycle_sgscod_item layout: an item_bg view, the scode_img image and two text views,
 * sconame_tv and wenan_tv, beneath a ConstraintLayout root. Both inflate overloads hand the new
 * tree to bind. bind resolves the four children in that order and builds the object only when none
 * is missing.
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

import com.garlevel.sgnews.R;

public final class RecycleSgscodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class declared for item_bg passes the lookup without a
   * ClassCastException. Only View methods are reachable through this field.
   */
  @NonNull
  public final View itemBg;

  @NonNull
  public final ImageView scodeImg;

  @NonNull
  public final TextView sconameTv;

  @NonNull
  public final TextView wenanTv;

  private RecycleSgscodItemBinding(@NonNull ConstraintLayout rootView, @NonNull View itemBg,
      @NonNull ImageView scodeImg, @NonNull TextView sconameTv, @NonNull TextView wenanTv) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.scodeImg = scodeImg;
    this.sconameTv = sconameTv;
    this.wenanTv = wenanTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleSgscodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleSgscodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always recycle_sgscod_item. parent only shapes the layout params, and
    // attaching happens afterwards only if requested.
    View root = inflater.inflate(R.layout.recycle_sgscod_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleSgscodItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_bg;
      View itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.scode_img;
      ImageView scodeImg = ViewBindings.findChildViewById(rootView, id);
      if (scodeImg == null) {
        break missingId;
      }

      id = R.id.sconame_tv;
      TextView sconameTv = ViewBindings.findChildViewById(rootView, id);
      if (sconameTv == null) {
        break missingId;
      }

      id = R.id.wenan_tv;
      TextView wenanTv = ViewBindings.findChildViewById(rootView, id);
      if (wenanTv == null) {
        break missingId;
      }

      return new RecycleSgscodItemBinding((ConstraintLayout) rootView, itemBg, scodeImg, sconameTv,
          wenanTv);
    }
    // A layout missing both scode_img and wenan_tv reports only scode_img, since the block is left
    // at the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
