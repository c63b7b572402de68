/*
 * Wraps the custom_title_item_layout layout, a FrameLayout root holding one title text view, in
 * typed fields. inflate inflates the layout and passes its root to bind; bind finds the title view
 * below the root and throws, naming title_tv, if it is absent. The public fLay field and getRoot
 * return the same FrameLayout.
 */
package com.biz.oversea.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.oversea.baselib.R;

public final class CustomTitleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fLay;

  @NonNull
  public final TextView titleTv;

  private CustomTitleItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fLay,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.fLay = fLay;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_title_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTitleItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a root that is not a FrameLayout throws ClassCastException
      // before the title lookup is tried.
      FrameLayout fLay = (FrameLayout) rootView;
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new CustomTitleItemLayoutBinding((FrameLayout) rootView, fLay, titleTv);
    }
    // Only title_tv can be missing at this point, so the message always names it, as
    // package:id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
