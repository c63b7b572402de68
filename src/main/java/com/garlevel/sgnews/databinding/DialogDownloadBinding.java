/*
 * Wraps the dialog_download layout in a holder exposing its two TextViews and its ProgressBar as
 * final fields. Callers reach it through inflate, which delegates to bind, or call bind directly
 * on a root that is already inflated. bind resolves every child before constructing, so a returned
 * instance never holds a null view.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;

/**
* 显示下载的UI
 */
public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ProgressBar downPb;

  @NonNull
  public final TextView tv;

  private DialogDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogTitle, @NonNull ProgressBar downPb, @NonNull TextView tv) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.downPb = downPb;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; with attachToParent true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // A missing child breaks out of this block with id still set to that child's ID; for example,
    // if dialog_title and down_pb are found but tv is not, id equals R.id.tv and the message names
    // it.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.down_pb;
      ProgressBar downPb = ViewBindings.findChildViewById(rootView, id);
      if (downPb == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new DialogDownloadBinding((ConstraintLayout) rootView, dialogTitle, downPb, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
