/*
 * Binds the recycle_pager_title layout, which pairs a pager_title text view with a child_rcy
 * RecyclerView under a ConstraintLayout root. bind checks child_rcy first and pager_title second,
 * and that order decides which id the exception names when both are absent. The RecyclerView is
 * handed out as found, with no adapter or layout manager set on it here.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;

public final class RecyclePagerTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView childRcy;

  @NonNull
  public final TextView pagerTitle;

  private RecyclePagerTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView childRcy, @NonNull TextView pagerTitle) {
    this.rootView = rootView;
    this.childRcy = childRcy;
    this.pagerTitle = pagerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclePagerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclePagerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_pager_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclePagerTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.child_rcy;
      // findChildViewById looks only below the root. If the root itself carried child_rcy it would
      // not match, and the lookup would fail.
      RecyclerView childRcy = ViewBindings.findChildViewById(rootView, id);
      if (childRcy == null) {
        break missingId;
      }

      id = R.id.pager_title;
      TextView pagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pagerTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so neither field is ever null.
      return new RecyclePagerTitleBinding((ConstraintLayout) rootView, childRcy, pagerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
