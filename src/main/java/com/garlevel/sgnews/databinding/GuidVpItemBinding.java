/*
 * Binds R.layout.guid_vp_item, a ConstraintLayout root holding one ImageView, which is reached
 * through the guidImg field. inflate creates the tree and passes it to bind, which checks that
 * guid_img exists before building the object.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;

public final class GuidVpItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView guidImg;

  private GuidVpItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView guidImg) {
    this.rootView = rootView;
    this.guidImg = guidImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidVpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidVpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is always told not to attach, a given parent only shapes layout
    // parameters; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.guid_vp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidVpItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guid_img;
      ImageView guidImg = ViewBindings.findChildViewById(rootView, id);
      if (guidImg == null) {
        break missingId;
      }

      // Reached only when guid_img was found; a root that is not a ConstraintLayout raises
      // ClassCastException here.
      return new GuidVpItemBinding((ConstraintLayout) rootView, guidImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
