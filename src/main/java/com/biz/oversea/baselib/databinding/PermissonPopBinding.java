/*
 * Binds the permisson_pop tree, a ConstraintLayout root, to a LinearLayout, three TextViews and
 * two plain Views. inflate builds the tree and delegates to bind, which resolves each child by id
 * in order and throws naming the first absent one. The root is stored twice, as rootView_ behind
 * getRoot and as the public rootView field, and both are the same object.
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

public final class PermissonPopBinding implements ViewBinding {
  /**
   * Named apart from the public rootView field. getRoot returns this one, and both refer to the
   * same view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confimBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View horLine;

  /**
   * Not a child lookup: bind sets this to the root view itself.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View shuline;

  private PermissonPopBinding(@NonNull ConstraintLayout rootView_, @NonNull LinearLayout bottomView,
      @NonNull TextView cancelBtn, @NonNull TextView confimBtn, @NonNull TextView contentTv,
      @NonNull View horLine, @NonNull ConstraintLayout rootView, @NonNull View shuline) {
    this.rootView_ = rootView_;
    this.bottomView = bottomView;
    this.cancelBtn = cancelBtn;
    this.confimBtn = confimBtn;
    this.contentTv = contentTv;
    this.horLine = horLine;
    this.rootView = rootView;
    this.shuline = shuline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PermissonPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissonPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, and attaching happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.permisson_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissonPopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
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

      // This cast sits between lookups. If the five earlier children exist but the root is not a
      // ConstraintLayout, ClassCastException is thrown before shuline is checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.shuline;
      View shuline = ViewBindings.findChildViewById(rootView, id);
      if (shuline == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView_ and as rootView1, so both fields point to one
      // view.
      return new PermissonPopBinding((ConstraintLayout) rootView, bottomView, cancelBtn, confimBtn,
          contentTv, horLine, rootView1, shuline);
    }
    // Reports the first failed lookup. For example, with cancel_btn and shuline missing, the
    // message names cancel_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
