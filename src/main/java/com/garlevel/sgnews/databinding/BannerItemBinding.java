/*
 * Binds the banner_item layout: a ConstraintLayout root holding the image bannerImg and the text
 * summryTv. Either inflate overload inflates the layout and calls bind. bind requires both views
 * by id and throws NullPointerException with the resource name of whichever is absent first.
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

public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final TextView summryTv;

  private BannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerImg,
      @NonNull TextView summryTv) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.summryTv = summryTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes get no layout params from a
    // parent. Pass the parent to the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.banner_img;
      ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      // Reached only when banner_img was found, so a missing summry_tv is reported only after the
      // image check passed.
      id = R.id.summry_tv;
      TextView summryTv = ViewBindings.findChildViewById(rootView, id);
      if (summryTv == null) {
        break missingId;
      }

      return new BannerItemBinding((ConstraintLayout) rootView, bannerImg, summryTv);
    }
    // For example, a layout without summry_tv ends here with id equal to R.id.summry_tv, and the
    // message carries its name in package:id/summry_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
