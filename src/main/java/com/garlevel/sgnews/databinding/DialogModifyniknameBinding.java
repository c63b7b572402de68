/*
 * Binds the dialog_modifynikname layout, giving typed access to its EditText, three TextViews, a
 * nested LinearLayout and a plain View, all held in final fields beside the ConstraintLayout root.
 * Creation flows from inflate to bind to the private constructor. bind is the one place that
 * verifies the views, so both entry points fail the same way when the layout lacks an ID.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;

public final class DialogModifyniknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final EditText dialogEt;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View hengLine;

  @NonNull
  public final LinearLayout normalLl;

  @NonNull
  public final TextView sureBt;

  private DialogModifyniknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull EditText dialogEt, @NonNull TextView dialogTitle,
      @NonNull View hengLine, @NonNull LinearLayout normalLl, @NonNull TextView sureBt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dialogEt = dialogEt;
    this.dialogTitle = dialogTitle;
    this.hengLine = hengLine;
    this.normalLl = normalLl;
    this.sureBt = sureBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyniknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyniknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument lets the inflater build layout params for the root, while attachment
    // stays under the flag below.
    View root = inflater.inflate(R.layout.dialog_modifynikname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyniknameBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // Six lookups run in the order cancel_btn, dialog_et, dialog_title, heng_line, normal_ll,
    // sure_bt; a layout lacking only heng_line passes three checks, then breaks with id =
    // R.id.heng_line, so the message names heng_line and sure_bt is never searched.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_et;
      // A view with this ID that is not an EditText makes the assignment throw ClassCastException
      // rather than fall into the missing-ID path.
      EditText dialogEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogEt == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.heng_line;
      View hengLine = ViewBindings.findChildViewById(rootView, id);
      if (hengLine == null) {
        break missingId;
      }

      id = R.id.normal_ll;
      LinearLayout normalLl = ViewBindings.findChildViewById(rootView, id);
      if (normalLl == null) {
        break missingId;
      }

      id = R.id.sure_bt;
      TextView sureBt = ViewBindings.findChildViewById(rootView, id);
      if (sureBt == null) {
        break missingId;
      }

      return new DialogModifyniknameBinding((ConstraintLayout) rootView, cancelBtn, dialogEt,
          dialogTitle, hengLine, normalLl, sureBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
