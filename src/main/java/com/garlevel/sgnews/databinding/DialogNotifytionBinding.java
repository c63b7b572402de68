/*
 * Binds the dialog_notifytion layout and holds its eight required children, a LinearLayout, four
 * TextViews, an ImageView and two plain Views, plus the ConstraintLayout root. Construction goes
 * from inflate to bind to the private constructor. bind walks the IDs in a fixed order and either
 * returns a fully populated holder or throws before any instance exists. The fields are public and
 * final, so the references cannot be swapped after binding, though the views themselves stay
 * mutable.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;

public final class DialogNotifytionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confimBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView diaTitle;

  /**
   * horLine and shuline are plain Views, so no widget-specific API is exposed for them.
   */
  @NonNull
  public final View horLine;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final View shuline;

  /**
   * Argument order matches the lookup order in bind, which is alphabetical by ID.
   */
  private DialogNotifytionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView cancelBtn, @NonNull TextView confimBtn,
      @NonNull TextView contentTv, @NonNull TextView diaTitle, @NonNull View horLine,
      @NonNull ImageView logoIv, @NonNull View shuline) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cancelBtn = cancelBtn;
    this.confimBtn = confimBtn;
    this.contentTv = contentTv;
    this.diaTitle = diaTitle;
    this.horLine = horLine;
    this.logoIv = logoIv;
    this.shuline = shuline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifytionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifytionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned View the layout root that bind needs, since an
    // attaching inflate would return parent instead; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.dialog_notifytion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifytionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // Eight checks run in sequence; for a layout lacking both hor_line and shuline, the first five
    // succeed, the break happens at hor_line, and the message names hor_line only.
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confim_btn;
      TextView confimBtn = ViewBindings.findChildViewById(rootView, id);
      if (confimBtn == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dia_title;
      TextView diaTitle = ViewBindings.findChildViewById(rootView, id);
      if (diaTitle == null) {
        break missingId;
      }

      id = R.id.hor_line;
      View horLine = ViewBindings.findChildViewById(rootView, id);
      if (horLine == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.shuline;
      View shuline = ViewBindings.findChildViewById(rootView, id);
      if (shuline == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; otherwise
      // ClassCastException is thrown after all eight children were found.
      return new DialogNotifytionBinding((ConstraintLayout) rootView, bottomView, cancelBtn,
          confimBtn, contentTv, diaTitle, horLine, logoIv, shuline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
