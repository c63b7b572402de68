/*
 * Gives typed access to the two image views of the addimg_item layout, addimg1 and del1Img, under
 * a ConstraintLayout root. inflate inflates that layout and passes the root to bind. bind looks up
 * addimg_1 and then del1_img, and throws a NullPointerException naming the first one missing. The
 * fields never change after construction.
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

public final class AddimgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addimg1;

  @NonNull
  public final ImageView del1Img;

  private AddimgItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addimg1,
      @NonNull ImageView del1Img) {
    this.rootView = rootView;
    this.addimg1 = addimg1;
    this.del1Img = del1Img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddimgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddimgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the item's own root for bind. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.addimg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddimgItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is assigned before each search. The error path therefore reports addimg_1 if it is
      // absent, and reports del1_img only when addimg_1 was found.
      id = R.id.addimg_1;
      ImageView addimg1 = ViewBindings.findChildViewById(rootView, id);
      if (addimg1 == null) {
        break missingId;
      }

      id = R.id.del1_img;
      ImageView del1Img = ViewBindings.findChildViewById(rootView, id);
      if (del1Img == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new AddimgItemBinding((ConstraintLayout) rootView, addimg1, del1Img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
