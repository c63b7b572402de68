/*
 * Binds R.layout.img_news_detail_item, a FrameLayout root holding a ZoomImageView and a TextView.
 * Instances come only through bind, called directly or from either inflate overload. bind finds
 * image first and imgState second, and stops with a NullPointerException naming the first id it
 * cannot find.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;
import com.garlevel.sgnews.view.ZoomImageView;

public final class ImgNewsDetailItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZoomImageView image;

  @NonNull
  public final TextView imgState;

  private ImgNewsDetailItemBinding(@NonNull FrameLayout rootView, @NonNull ZoomImageView image,
      @NonNull TextView imgState) {
    this.rootView = rootView;
    this.image = image;
    this.imgState = imgState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgNewsDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgNewsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent argument for layout parameters only; attaching happens below
    // through addView when requested.
    View root = inflater.inflate(R.layout.img_news_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgNewsDetailItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      ZoomImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This id is R.id.imgState, written in mixed case, so the exception for a missing view reads
      // package:id/imgState.
      id = R.id.imgState;
      TextView imgState = ViewBindings.findChildViewById(rootView, id);
      if (imgState == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout fails this cast with ClassCastException after
      // both lookups succeed.
      return new ImgNewsDetailItemBinding((FrameLayout) rootView, image, imgState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
