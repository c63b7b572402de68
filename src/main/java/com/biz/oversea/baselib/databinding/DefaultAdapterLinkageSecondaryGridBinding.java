/*
 * Binds the default_adapter_linkage_secondary_grid layout, a LinearLayout root holding a title
 * text view and a content text view, to typed fields. The inflate methods inflate the layout and
 * hand the root to bind, which finds level_2_content and then level_2_title below it. A missing
 * one stops the lookup and a NullPointerException names it; the level2Item field is the root
 * itself.
 */
package com.biz.oversea.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.oversea.baselib.R;

public final class DefaultAdapterLinkageSecondaryGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView level2Content;

  /**
   * Points at the root LinearLayout, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout level2Item;

  @NonNull
  public final TextView level2Title;

  private DefaultAdapterLinkageSecondaryGridBinding(@NonNull LinearLayout rootView,
      @NonNull TextView level2Content, @NonNull LinearLayout level2Item,
      @NonNull TextView level2Title) {
    this.rootView = rootView;
    this.level2Content = level2Content;
    this.level2Item = level2Item;
    this.level2Title = level2Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultAdapterLinkageSecondaryGridBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultAdapterLinkageSecondaryGridBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.default_adapter_linkage_secondary_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultAdapterLinkageSecondaryGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Content is looked up before title, so when both are missing the message names
      // level_2_content.
      id = R.id.level_2_content;
      TextView level2Content = ViewBindings.findChildViewById(rootView, id);
      if (level2Content == null) {
        break missingId;
      }

      // The root cast sits between the two lookups: a root that is not a LinearLayout passes the
      // content check and then throws ClassCastException here, before the title is searched.
      LinearLayout level2Item = (LinearLayout) rootView;

      id = R.id.level_2_title;
      TextView level2Title = ViewBindings.findChildViewById(rootView, id);
      if (level2Title == null) {
        break missingId;
      }

      return new DefaultAdapterLinkageSecondaryGridBinding((LinearLayout) rootView, level2Content,
          level2Item, level2Title);
    }
    // Resolves the failed id, level_2_content or level_2_title, to its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
