/*
 * Binds the recycle_grid_item layout, a ConstraintLayout root holding a RecyclerView and a plain
 * view. inflate expands the layout and passes the root to bind, which finds both children by ID,
 * RecyclerView first, and throws NullPointerException naming the first one absent.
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

public final class RecycleGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RecyclerView nested inside this layout; bind only locates it, and any adapter or layout
   * manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView childGridRcy;

  /**
   * Typed as plain View, so any widget under line_view is accepted.
   */
  @NonNull
  public final View lineView;

  private RecycleGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView childGridRcy, @NonNull View lineView) {
    this.rootView = rootView;
    this.childGridRcy = childGridRcy;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params are generated from parent though it is not attached here; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.recycle_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleGridItemBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the ID whose lookup failed, so a layout missing child_grid_rcy reports
    // that ID and never searches for line_view.
    missingId: {
      id = R.id.child_grid_rcy;
      RecyclerView childGridRcy = ViewBindings.findChildViewById(rootView, id);
      if (childGridRcy == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only once both children are found, and throws
      // ClassCastException if the root is another type.
      return new RecycleGridItemBinding((ConstraintLayout) rootView, childGridRcy, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
