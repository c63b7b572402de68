/*
 * Binds the dialog_loading layout, whose root is a LinearLayout, to typed fields. inflate builds
 * the view tree and hands its root to bind, which looks up the image and text children by id and
 * throws if either is absent. The root is held twice, privately for getRoot and publicly as
 * dialogView, and both are the same object.
 */
package com.biz.oversea.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.oversea.baselib.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final ImageView loadimg;

  @NonNull
  public final TextView loadingText;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogView,
      @NonNull ImageView loadimg, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.loadimg = loadimg;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params from it. Attaching is
    // left false here and done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // The root itself becomes dialogView, so a root that isn't a LinearLayout throws
    // ClassCastException here, before any child lookup.
    LinearLayout dialogView = (LinearLayout) rootView;

    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.loadimg;
      ImageView loadimg = ViewBindings.findChildViewById(rootView, id);
      if (loadimg == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      return new DialogLoadingBinding((LinearLayout) rootView, dialogView, loadimg, loadingText);
    }
    // Lookup order decides the reported id: if both children are missing, the message names
    // loadimg because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
