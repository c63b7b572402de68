/*
 * Binds the dialog_moremdedia layout, exposing an ImageView and a RecyclerView under a
 * ConstraintLayout root. The inflate overloads create the view tree and pass it to bind, which
 * checks close_dialog, then media_rcy. It constructs the holder only if both are found; otherwise
 * it throws NullPointerException naming the missing ID.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;

public final class DialogMoremdediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final RecyclerView mediaRcy;

  /**
   * Private, so every instance comes from bind with non-null views.
   */
  private DialogMoremdediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeDialog, @NonNull RecyclerView mediaRcy) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.mediaRcy = mediaRcy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoremdediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoremdediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added with addView when
    // requested, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_moremdedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoremdediaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // If both children are absent, only close_dialog is reported, since its check runs first and
    // breaks before media_rcy is looked up.
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.media_rcy;
      RecyclerView mediaRcy = ViewBindings.findChildViewById(rootView, id);
      if (mediaRcy == null) {
        break missingId;
      }

      return new DialogMoremdediaBinding((ConstraintLayout) rootView, closeDialog, mediaRcy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
