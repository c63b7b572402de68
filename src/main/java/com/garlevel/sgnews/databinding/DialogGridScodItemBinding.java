/*
 * Binds the dialog_grid_scod_item layout: a ConstraintLayout root containing a nested
 * ConstraintLayout, an ImageView and two TextViews, all required. The two inflate overloads create
 * the view tree and hand it to bind. bind may also be called on a root inflated elsewhere, and it
 * returns a holder only when all four children are present.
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

public final class DialogGridScodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the root by R.id.item_bg; the root itself is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout itemBg;

  @NonNull
  public final ImageView scodeImg;

  @NonNull
  public final TextView sconameTv;

  @NonNull
  public final TextView wenanTv;

  private DialogGridScodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemBg, @NonNull ImageView scodeImg, @NonNull TextView sconameTv,
      @NonNull TextView wenanTv) {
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
  public static DialogGridScodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridScodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_grid_scod_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGridScodItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // Checks run item_bg, scode_img, sconame_tv, wenan_tv; if scode_img alone is missing, the
    // block is left with id = R.id.scode_img and the later lookups never run.
    missingId: {
      id = R.id.item_bg;
      ConstraintLayout itemBg = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new DialogGridScodItemBinding((ConstraintLayout) rootView, itemBg, scodeImg,
          sconameTv, wenanTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
