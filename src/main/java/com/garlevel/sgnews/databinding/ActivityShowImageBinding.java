/*
 * Binds the activity_show_image layout, whose root is a RelativeLayout, to a back ImageView and a
 * DragImageView. bind looks up those two children by id and throws a NullPointerException naming
 * the first one that is absent. The root is exposed twice: as rootView through getRoot, and as the
 * public field rootviewRl.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;
import com.garlevel.sgnews.view.DragImageView;

public final class ActivityShowImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout rootviewRl;

  @NonNull
  public final DragImageView showImage;

  private ActivityShowImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout rootviewRl, @NonNull DragImageView showImage) {
    this.rootView = rootView;
    this.back = back;
    this.rootviewRl = rootviewRl;
    this.showImage = showImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return value is the layout root whether or not it is
    // added to parent below.
    View root = inflater.inflate(R.layout.activity_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The rootviewRl id sits on the root itself, and ViewBindings.findChildViewById searches
      // only below the view it is given. So the root is cast instead of looked up, needs no null
      // check, and leaves id unchanged.
      RelativeLayout rootviewRl = (RelativeLayout) rootView;

      id = R.id.showImage;
      DragImageView showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      // rootView and rootviewRl receive the same object.
      return new ActivityShowImageBinding((RelativeLayout) rootView, back, rootviewRl, showImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
