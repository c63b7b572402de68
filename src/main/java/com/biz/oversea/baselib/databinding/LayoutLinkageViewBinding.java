/*
 * Binds the layout_linkage_view tree, rooted in a ConstraintLayout, to a Guideline, two
 * FrameLayouts and two RecyclerViews. inflate creates the tree and delegates to bind, which
 * resolves children by id in a fixed order and throws naming the first absent one. The root is
 * also exposed as linkageLayout, so that field and getRoot return the same view.
 */
package com.biz.oversea.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.oversea.baselib.R;

public final class LayoutLinkageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final FrameLayout level2;

  /**
   * Not a child: bind assigns the root itself to this field.
   */
  @NonNull
  public final ConstraintLayout linkageLayout;

  @NonNull
  public final RecyclerView rvPrimary;

  @NonNull
  public final RecyclerView rvSecondary;

  private LayoutLinkageViewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull FrameLayout headerContainer, @NonNull FrameLayout level2,
      @NonNull ConstraintLayout linkageLayout, @NonNull RecyclerView rvPrimary,
      @NonNull RecyclerView rvSecondary) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.headerContainer = headerContainer;
    this.level2 = level2;
    this.linkageLayout = linkageLayout;
    this.rvPrimary = rvPrimary;
    this.rvSecondary = rvSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinkageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinkageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived. Attaching follows through
    // addView, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_linkage_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinkageViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Check order is guideline, header_container, level_2, rv_primary, rv_secondary, and the first
    // null decides the reported id.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.level_2;
      FrameLayout level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      // This cast sits between lookups. If guideline, header_container and level_2 exist but the
      // root is not a ConstraintLayout, ClassCastException is thrown before rv_primary is checked.
      ConstraintLayout linkageLayout = (ConstraintLayout) rootView;

      id = R.id.rv_primary;
      RecyclerView rvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (rvPrimary == null) {
        break missingId;
      }

      id = R.id.rv_secondary;
      RecyclerView rvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondary == null) {
        break missingId;
      }

      return new LayoutLinkageViewBinding((ConstraintLayout) rootView, guideline, headerContainer,
          level2, linkageLayout, rvPrimary, rvSecondary);
    }
    // For example, with only rv_secondary absent, every earlier check passes and the message ends
    // with id/rv_secondary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
