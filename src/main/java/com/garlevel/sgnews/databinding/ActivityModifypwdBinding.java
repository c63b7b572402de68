/*
 * Binds thirteen views of the activity_modifypwd layout to final fields: three EditTexts, three
 * TextView titles, three ConstraintLayouts, a back icon, a confirm TextView, a title bar and a
 * title TextView. inflate creates the tree from the layout and passes its root to bind, which
 * resolves each view by ID in a fixed order. bind either returns a complete binding or throws on
 * the first absent ID. getRoot gives the top ConstraintLayout that holds the whole screen.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.oversea.baselib.widget.TitleStatusBarView;
import com.garlevel.sgnews.R;

/**
 * Every public field is final and non-null, so code holding a binding can use any view directly
 * without a null check.
 */
public final class ActivityModifypwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final EditText newPwdEt;

  @NonNull
  public final TextView newPwdTitle;

  /**
   * The three ConstraintLayout fields are containers typed as layouts, not inputs; text is read
   * from the EditText fields.
   */
  @NonNull
  public final ConstraintLayout newPwdView;

  @NonNull
  public final EditText oldPwdEt;

  @NonNull
  public final TextView oldPwdTitle;

  @NonNull
  public final ConstraintLayout oldPwdView;

  @NonNull
  public final EditText rePwdEt;

  @NonNull
  public final TextView rePwdTitle;

  @NonNull
  public final ConstraintLayout rePwdView;

  @NonNull
  public final TitleStatusBarView titalebar;

  @NonNull
  public final TextView titleTv;

  /**
   * Only reachable through bind, which supplies a non-null value for every parameter.
   */
  private ActivityModifypwdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView confirmTv, @NonNull EditText newPwdEt, @NonNull TextView newPwdTitle,
      @NonNull ConstraintLayout newPwdView, @NonNull EditText oldPwdEt,
      @NonNull TextView oldPwdTitle, @NonNull ConstraintLayout oldPwdView,
      @NonNull EditText rePwdEt, @NonNull TextView rePwdTitle, @NonNull ConstraintLayout rePwdView,
      @NonNull TitleStatusBarView titalebar, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.confirmTv = confirmTv;
    this.newPwdEt = newPwdEt;
    this.newPwdTitle = newPwdTitle;
    this.newPwdView = newPwdView;
    this.oldPwdEt = oldPwdEt;
    this.oldPwdTitle = oldPwdTitle;
    this.oldPwdView = oldPwdView;
    this.rePwdEt = rePwdEt;
    this.rePwdTitle = rePwdTitle;
    this.rePwdView = rePwdView;
    this.titalebar = titalebar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifypwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifypwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent is used here only for layout params,
    // and attaching is done separately below. A true flag with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_modifypwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so a failed bind leaves that root inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityModifypwdBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this labeled block skips the constructor call. Because id is updated before
    // each lookup, it names the failed view on exit.
    missingId: {
      // Lookups run in this fixed order: back, confirm, the three new_pwd views, the three old_pwd
      // views, the three re_pwd views, then the title bar and title text. When several IDs are
      // absent, only the earliest one in this order is reported.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.new_pwd_et;
      EditText newPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (newPwdEt == null) {
        break missingId;
      }

      id = R.id.new_pwd_title;
      TextView newPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (newPwdTitle == null) {
        break missingId;
      }

      id = R.id.new_pwd_view;
      ConstraintLayout newPwdView = ViewBindings.findChildViewById(rootView, id);
      if (newPwdView == null) {
        break missingId;
      }

      id = R.id.old_pwd_et;
      EditText oldPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdEt == null) {
        break missingId;
      }

      id = R.id.old_pwd_title;
      TextView oldPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdTitle == null) {
        break missingId;
      }

      id = R.id.old_pwd_view;
      ConstraintLayout oldPwdView = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdView == null) {
        break missingId;
      }

      id = R.id.re_pwd_et;
      EditText rePwdEt = ViewBindings.findChildViewById(rootView, id);
      if (rePwdEt == null) {
        break missingId;
      }

      id = R.id.re_pwd_title;
      TextView rePwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (rePwdTitle == null) {
        break missingId;
      }

      id = R.id.re_pwd_view;
      ConstraintLayout rePwdView = ViewBindings.findChildViewById(rootView, id);
      if (rePwdView == null) {
        break missingId;
      }

      id = R.id.titalebar;
      TitleStatusBarView titalebar = ViewBindings.findChildViewById(rootView, id);
      if (titalebar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; if it is not, a
      // ClassCastException is thrown even when all thirteen lookups succeeded.
      return new ActivityModifypwdBinding((ConstraintLayout) rootView, backIv, confirmTv, newPwdEt,
          newPwdTitle, newPwdView, oldPwdEt, oldPwdTitle, oldPwdView, rePwdEt, rePwdTitle,
          rePwdView, titalebar, titleTv);
    }
    // Example: if every view up to new_pwd_title is found but new_pwd_view is not, the message
    // names the new_pwd_view resource in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
