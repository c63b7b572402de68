/*
 * Holds typed references to the dzb_fragment_pic layout's two children, an ImageMap and an
 * ImageView, under a LinearLayout root. Either inflate overload inflates the layout and defers to
 * bind. bind checks imagemap, then load_img, and throws NullPointerException naming the first one
 * absent.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;

import net.yoojia.imagemap.ImageMap;

public final class DzbFragmentPicBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns; both view fields are found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageMap imagemap;

  @NonNull
  public final ImageView loadImg;

  private DzbFragmentPicBinding(@NonNull LinearLayout rootView, @NonNull ImageMap imagemap,
      @NonNull ImageView loadImg) {
    this.rootView = rootView;
    this.imagemap = imagemap;
    this.loadImg = loadImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DzbFragmentPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DzbFragmentPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so bind gets the layout's own root; when
    // attachToParent is true, addView attaches it and the parent must be non-null.
    View root = inflater.inflate(R.layout.dzb_fragment_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DzbFragmentPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imagemap;
      ImageMap imagemap = ViewBindings.findChildViewById(rootView, id);
      if (imagemap == null) {
        break missingId;
      }

      id = R.id.load_img;
      ImageView loadImg = ViewBindings.findChildViewById(rootView, id);
      if (loadImg == null) {
        break missingId;
      }

      return new DzbFragmentPicBinding((LinearLayout) rootView, imagemap, loadImg);
    }
    // id still holds the failed lookup, so with imagemap present but load_img missing, the message
    // names load_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
