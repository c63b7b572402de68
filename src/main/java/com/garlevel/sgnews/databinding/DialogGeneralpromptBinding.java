/*
 * Binds the dialog_generalprompt layout, whose LinearLayout root holds six required children: five
 * TextViews and a nested LinearLayout. inflate always routes through bind, which checks the
 * children in a fixed order before the private constructor stores them. The public fields are
 * final, so a binding stays tied to the views it was built from.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;

public final class DialogGeneralpromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout normalLl;

  @NonNull
  public final TextView onlySureBt;

  @NonNull
  public final TextView sureBt;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this constructor, after each argument has been checked non-null.
   */
  private DialogGeneralpromptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView contentTv, @NonNull LinearLayout normalLl,
      @NonNull TextView onlySureBt, @NonNull TextView sureBt, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentTv = contentTv;
    this.normalLl = normalLl;
    this.onlySureBt = onlySureBt;
    this.sureBt = sureBt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneralpromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneralpromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterward keeps one path for both
    // cases; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_generalprompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneralpromptBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // Checks run in the order cancel_btn, content_tv, normal_ll, only_sure_bt, sure_bt, title_tv;
    // with two views missing, say content_tv and sure_bt, only content_tv is reported because the
    // break happens at the first failure.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.normal_ll;
      LinearLayout normalLl = ViewBindings.findChildViewById(rootView, id);
      if (normalLl == null) {
        break missingId;
      }

      id = R.id.only_sure_bt;
      TextView onlySureBt = ViewBindings.findChildViewById(rootView, id);
      if (onlySureBt == null) {
        break missingId;
      }

      id = R.id.sure_bt;
      TextView sureBt = ViewBindings.findChildViewById(rootView, id);
      if (sureBt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogGeneralpromptBinding((LinearLayout) rootView, cancelBtn, contentTv,
          normalLl, onlySureBt, sureBt, titleTv);
    }
    // getResourceName gives the full resource name, so the error names the layout ID rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
