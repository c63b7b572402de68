/*
 * Holds typed references to the activity_findpwd layout: its root ConstraintLayout plus fourteen
 * views, among them three EditText inputs. Inflation goes through either inflate overload and ends
 * in bind. bind checks all fourteen ids in a fixed order before the private constructor stores
 * them. A missing id stops construction with an exception that names it, so a built binding never
 * has a null field.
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

public final class ActivityFindpwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView codeTitle;

  @NonNull
  public final ConstraintLayout codeView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final ConstraintLayout phoneView;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final TextView pwdTitle;

  @NonNull
  public final ConstraintLayout pwdView;

  @NonNull
  public final TextView sendMsg;

  @NonNull
  public final TitleStatusBarView titalebar;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; instances come only from bind, after every argument was found non-null.
   */
  private ActivityFindpwdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull EditText codeEt, @NonNull TextView codeTitle, @NonNull ConstraintLayout codeView,
      @NonNull TextView confirmTv, @NonNull EditText phoneEt, @NonNull TextView phoneTitle,
      @NonNull ConstraintLayout phoneView, @NonNull EditText pwdEt, @NonNull TextView pwdTitle,
      @NonNull ConstraintLayout pwdView, @NonNull TextView sendMsg,
      @NonNull TitleStatusBarView titalebar, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.codeEt = codeEt;
    this.codeTitle = codeTitle;
    this.codeView = codeView;
    this.confirmTv = confirmTv;
    this.phoneEt = phoneEt;
    this.phoneTitle = phoneTitle;
    this.phoneView = phoneView;
    this.pwdEt = pwdEt;
    this.pwdTitle = pwdTitle;
    this.pwdView = pwdView;
    this.sendMsg = sendMsg;
    this.titalebar = titalebar;
    this.titleTv = titleTv;
  }

  /**
   * Returns the root that bind was given, already cast, with no lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindpwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment; the caller places the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; parent only lends layout params. The attach
    // is done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_findpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id under rootView, setting id before each lookup so the throw after the block
   * can name the one that failed. For example, with back_iv and code_et present but code_title
   * absent, control leaves the block with id equal to R.id.code_title, and the remaining ids are
   * not checked.
   */
  @NonNull
  public static ActivityFindpwdBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id and is reported below.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.code_title;
      TextView codeTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.code_view;
      ConstraintLayout codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.phone_view;
      ConstraintLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.pwd_et;
      EditText pwdEt = ViewBindings.findChildViewById(rootView, id);
      if (pwdEt == null) {
        break missingId;
      }

      id = R.id.pwd_title;
      TextView pwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (pwdTitle == null) {
        break missingId;
      }

      id = R.id.pwd_view;
      ConstraintLayout pwdView = ViewBindings.findChildViewById(rootView, id);
      if (pwdView == null) {
        break missingId;
      }

      id = R.id.send_msg;
      TextView sendMsg = ViewBindings.findChildViewById(rootView, id);
      if (sendMsg == null) {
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

      // Only reached when all fourteen lookups returned views. The cast needs the layout's top
      // element to be a ConstraintLayout, or it throws ClassCastException.
      return new ActivityFindpwdBinding((ConstraintLayout) rootView, backIv, codeEt, codeTitle,
          codeView, confirmTv, phoneEt, phoneTitle, phoneView, pwdEt, pwdTitle, pwdView, sendMsg,
          titalebar, titleTv);
    }
    // Resolves the int id to its package:id/entry name, so the message names the view, for example
    // ending in id/code_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
