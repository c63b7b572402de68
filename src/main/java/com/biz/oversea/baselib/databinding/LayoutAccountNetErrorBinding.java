/*
 * Wraps the layout_account_net_error layout, whose root is a ViewStub, in a binding that exposes
 * only that stub. No child views are looked up, so bind succeeds for any ViewStub root.
 */
package com.biz.oversea.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.biz.oversea.baselib.R;

public final class LayoutAccountNetErrorBinding implements ViewBinding {
  @NonNull
  private final ViewStub rootView;

  private LayoutAccountNetErrorBinding(@NonNull ViewStub rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewStub getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attaching happens below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_account_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountNetErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new LayoutAccountNetErrorBinding((ViewStub) rootView);
  }
}
