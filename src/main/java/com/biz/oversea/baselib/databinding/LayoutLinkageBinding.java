/*
 * Binds the layout_linkage layout, whose root is itself a LinkageRecyclerView. inflate builds it
 * and bind casts it, storing the same object both as the private root and as the public linkage
 * field.
 */
package com.biz.oversea.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.biz.oversea.baselib.R;
import com.biz.oversea.baselib.widget.linkage.LinkageRecyclerView;

public final class LayoutLinkageBinding implements ViewBinding {
  @NonNull
  private final LinkageRecyclerView rootView;

  /**
   * Identical to getRoot(); no child lookup is made for it.
   */
  @NonNull
  public final LinkageRecyclerView linkage;

  private LayoutLinkageBinding(@NonNull LinkageRecyclerView rootView,
      @NonNull LinkageRecyclerView linkage) {
    this.rootView = rootView;
    this.linkage = linkage;
  }

  @Override
  @NonNull
  public LinkageRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinkageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are derived from parent when one is given, and attaching is handled separately
    // by addView.
    View root = inflater.inflate(R.layout.layout_linkage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinkageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields come from this one cast, so a root of any other type throws ClassCastException
    // here.
    LinkageRecyclerView linkage = (LinkageRecyclerView) rootView;

    return new LayoutLinkageBinding((LinkageRecyclerView) rootView, linkage);
  }
}
