/*
 * Binds the fragment_recycle layout: inflate builds the tree and bind finds the RecyclerView
 * item_news_rcy and the SmartRefreshLayout refresh_layout by ID, keeping them with the
 * ConstraintLayout root. If either is missing, bind throws a NullPointerException naming the first
 * absent ID, so a returned binding always has both views.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRecycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemNewsRcy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentRecycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemNewsRcy, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.itemNewsRcy = itemNewsRcy;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. The view is
    // added to parent below only when attachToParent is true, and the one-argument overload passes
    // a null parent with false.
    View root = inflater.inflate(R.layout.fragment_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecycleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_news_rcy;
      RecyclerView itemNewsRcy = ViewBindings.findChildViewById(rootView, id);
      if (itemNewsRcy == null) {
        // If item_news_rcy is absent, refresh_layout is never looked up, and the message names
        // item_news_rcy even when both are missing.
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new FragmentRecycleBinding((ConstraintLayout) rootView, itemNewsRcy, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
