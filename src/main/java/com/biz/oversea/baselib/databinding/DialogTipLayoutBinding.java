/*
 * Binds the dialog_tip_layout tree, rooted in a ConstraintLayout, to seven child views: a
 * LinearLayout, five TextViews and two plain Views. inflate creates the tree and passes its root
 * to bind. bind resolves each child by id in a fixed order and throws on the first one absent, so
 * a returned binding never holds a null field.
 */
package com.biz.oversea.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.oversea.baselib.R;

public final class DialogTipLayoutBinding implements ViewBinding {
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

  /**
   * Typed as plain View, so only the id is checked and any widget class under it is accepted.
   */
  @NonNull
  public final View horLine;

  /**
   * Like horLine, this field accepts any View type carrying the id.
   */
  @NonNull
  public final View shuline;

  @NonNull
  public final TextView tipTv;

  private DialogTipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView cancelBtn, @NonNull TextView confimBtn,
      @NonNull TextView contentTv, @NonNull View horLine, @NonNull View shuline,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cancelBtn = cancelBtn;
    this.confimBtn = confimBtn;
    this.contentTv = contentTv;
    this.horLine = horLine;
    this.shuline = shuline;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params while attaching stays false. When
    // attachToParent is true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Children are checked in field order, so with both cancel_btn and tip_tv absent the message
    // names cancel_btn.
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

      id = R.id.hor_line;
      View horLine = ViewBindings.findChildViewById(rootView, id);
      if (horLine == null) {
        break missingId;
      }

      id = R.id.shuline;
      View shuline = ViewBindings.findChildViewById(rootView, id);
      if (shuline == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root cast throws ClassCastException if
      // the layout's top view isn't a ConstraintLayout.
      return new DialogTipLayoutBinding((ConstraintLayout) rootView, bottomView, cancelBtn,
          confimBtn, contentTv, horLine, shuline, tipTv);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message. For
    // example, the message ends in id/tip_tv when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
