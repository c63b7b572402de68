/*
 * Binds the dialog_morebanmian layout, whose ConstraintLayout root must contain one RecyclerView
 * found by R.id.small_rcy; inflate creates the tree and delegates to bind, which builds the holder
 * or throws.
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

public final class DialogMorebanmianBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by bind; this binding attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView smallRcy;

  private DialogMorebanmianBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView smallRcy) {
    this.rootView = rootView;
    this.smallRcy = smallRcy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMorebanmianBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which avoids the addView call that would need
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMorebanmianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_morebanmian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMorebanmianBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // With a single child the labeled block still applies: a null small_rcy breaks out, and the
    // message is built from R.id.small_rcy.
    missingId: {
      id = R.id.small_rcy;
      RecyclerView smallRcy = ViewBindings.findChildViewById(rootView, id);
      if (smallRcy == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout.
      return new DialogMorebanmianBinding((ConstraintLayout) rootView, smallRcy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
