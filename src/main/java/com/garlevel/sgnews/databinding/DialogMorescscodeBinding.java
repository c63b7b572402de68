/*
 * Binds the dialog_morescscode layout: a ConstraintLayout root with an ImageView, two TextViews
 * and a RecyclerView, each required. inflate and bind share one validation path, so a caller gets
 * either a holder whose four public fields are non-null or a NullPointerException naming the first
 * absent ID. The holder does nothing beyond storing the references.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;

public final class DialogMorescscodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Stored as found; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView sgRcy;

  @NonNull
  public final TextView titleTv;

  private DialogMorescscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeDialog, @NonNull TextView confirmBtn, @NonNull RecyclerView sgRcy,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.confirmBtn = confirmBtn;
    this.sgRcy = sgRcy;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMorescscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMorescscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root's layout params resolve against that
    // parent's LayoutParams type.
    View root = inflater.inflate(R.layout.dialog_morescscode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMorescscodeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // Checks run close_dialog, confirm_btn, sg_rcy, title_tv; for example, with confirm_btn
    // missing, id is R.id.confirm_btn when the break occurs, and sg_rcy and title_tv are not
    // looked up.
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.sg_rcy;
      RecyclerView sgRcy = ViewBindings.findChildViewById(rootView, id);
      if (sgRcy == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogMorescscodeBinding((ConstraintLayout) rootView, closeDialog, confirmBtn,
          sgRcy, titleTv);
    }
    // Reached only through a break, so id always holds the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
