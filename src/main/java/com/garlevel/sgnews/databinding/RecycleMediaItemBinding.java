/*
 * Binds the recycle_media_item layout, a ConstraintLayout root holding two TextViews, an ImageView
 * and a plain view. inflate expands the layout and passes the root to bind, which finds the four
 * children by ID in order and throws NullPointerException naming the first one absent; otherwise
 * the binding exposes them as public fields.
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

public final class RecycleMediaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fansTv;

  /**
   * Typed as plain View, so any widget class under item_bg is accepted.
   */
  @NonNull
  public final View itemBg;

  @NonNull
  public final ImageView meImg;

  @NonNull
  public final TextView mediaName;

  private RecycleMediaItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fansTv,
      @NonNull View itemBg, @NonNull ImageView meImg, @NonNull TextView mediaName) {
    this.rootView = rootView;
    this.fansTv = fansTv;
    this.itemBg = itemBg;
    this.meImg = meImg;
    this.mediaName = mediaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout params without attaching it; if
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.recycle_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleMediaItemBinding bind(@NonNull View rootView) {
    int id;
    // A break keeps id on the failed lookup; with fans_tv and item_bg found but me_img missing,
    // the message names me_img and media_name is not searched.
    missingId: {
      id = R.id.fans_tv;
      // The result is cast to TextView on assignment, so a view of another class under fans_tv
      // throws ClassCastException instead.
      TextView fansTv = ViewBindings.findChildViewById(rootView, id);
      if (fansTv == null) {
        break missingId;
      }

      id = R.id.item_bg;
      View itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.me_img;
      ImageView meImg = ViewBindings.findChildViewById(rootView, id);
      if (meImg == null) {
        break missingId;
      }

      id = R.id.media_name;
      TextView mediaName = ViewBindings.findChildViewById(rootView, id);
      if (mediaName == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root happens only after every child is found.
      return new RecycleMediaItemBinding((ConstraintLayout) rootView, fansTv, itemBg, meImg,
          mediaName);
    }
    // getResourceName turns the failed ID into its package:type/entry name; an ID unknown to these
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
