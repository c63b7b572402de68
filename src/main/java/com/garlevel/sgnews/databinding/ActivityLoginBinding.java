/*
 * Holds typed references to the activity_login layout: eighteen views, among them two EditTexts,
 * two nested ConstraintLayouts and a TitleStatusBarView, plus one nested binding for an included
 * title section. bind looks each child up in alphabetical order of its resource ID and stops at
 * the first miss, while the included section is resolved by handing its root to
 * CommontitleBinding.bind. Callers reach the root through getRoot and the children through the
 * public final fields.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final ImageView img1Iv;

  @NonNull
  public final ImageView img2Iv;

  @NonNull
  public final ImageView img3Iv;

  @NonNull
  public final TextView loginTv;

  /**
   * moreLine is typed as a plain View, so callers get no subclass-specific methods on it.
   */
  @NonNull
  public final View moreLine;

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
  public final ImageView qqLogin;

  @NonNull
  public final TextView registerTv;

  /**
   * title is not a view but the binding of the included layout, so its inner views are reached
   * through title's own fields.
   */
  @NonNull
  public final CommontitleBinding title;

  @NonNull
  public final TitleStatusBarView titlebar;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final ImageView wxLogin;

  @NonNull
  public final ImageView xlLogin;

  /**
   * The constructor only stores its arguments; being private, it is reached only through bind,
   * which has already checked each one for null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView forgetPwd,
      @NonNull ImageView img1Iv, @NonNull ImageView img2Iv, @NonNull ImageView img3Iv,
      @NonNull TextView loginTv, @NonNull View moreLine, @NonNull EditText phoneEt,
      @NonNull TextView phoneTitle, @NonNull ConstraintLayout phoneView, @NonNull EditText pwdEt,
      @NonNull TextView pwdTitle, @NonNull ConstraintLayout pwdView, @NonNull ImageView qqLogin,
      @NonNull TextView registerTv, @NonNull CommontitleBinding title,
      @NonNull TitleStatusBarView titlebar, @NonNull ImageView topBg, @NonNull ImageView wxLogin,
      @NonNull ImageView xlLogin) {
    this.rootView = rootView;
    this.forgetPwd = forgetPwd;
    this.img1Iv = img1Iv;
    this.img2Iv = img2Iv;
    this.img3Iv = img3Iv;
    this.loginTv = loginTv;
    this.moreLine = moreLine;
    this.phoneEt = phoneEt;
    this.phoneTitle = phoneTitle;
    this.phoneView = phoneView;
    this.pwdEt = pwdEt;
    this.pwdTitle = pwdTitle;
    this.pwdView = pwdView;
    this.qqLogin = qqLogin;
    this.registerTv = registerTv;
    this.title = title;
    this.titlebar = titlebar;
    this.topBg = topBg;
    this.wxLogin = wxLogin;
    this.xlLogin = xlLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only to build LayoutParams; attachment, if asked for,
    // happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and then breaks out on a null result, so the error
    // path reports exactly the first missing ID; for example, if phone_et is absent, the six
    // lookups before it succeed and the message names phone_et.
    missingId: {
      id = R.id.forget_pwd;
      TextView forgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwd == null) {
        break missingId;
      }

      id = R.id.img1_iv;
      ImageView img1Iv = ViewBindings.findChildViewById(rootView, id);
      if (img1Iv == null) {
        break missingId;
      }

      id = R.id.img2_iv;
      ImageView img2Iv = ViewBindings.findChildViewById(rootView, id);
      if (img2Iv == null) {
        break missingId;
      }

      id = R.id.img3_iv;
      ImageView img3Iv = ViewBindings.findChildViewById(rootView, id);
      if (img3Iv == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.more_line;
      View moreLine = ViewBindings.findChildViewById(rootView, id);
      if (moreLine == null) {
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

      id = R.id.qq_login;
      ImageView qqLogin = ViewBindings.findChildViewById(rootView, id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.register_tv;
      TextView registerTv = ViewBindings.findChildViewById(rootView, id);
      if (registerTv == null) {
        break missingId;
      }

      id = R.id.title;
      // The included title is looked up as a plain View because only its root is needed here; its
      // children are resolved inside CommontitleBinding.bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // This call runs before titlebar and the later IDs are checked; if it throws, the exception
      // propagates from here and the missingId message below is never built.
      CommontitleBinding binding_title = CommontitleBinding.bind(title);

      id = R.id.titlebar;
      TitleStatusBarView titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.wx_login;
      ImageView wxLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxLogin == null) {
        break missingId;
      }

      id = R.id.xl_login;
      ImageView xlLogin = ViewBindings.findChildViewById(rootView, id);
      if (xlLogin == null) {
        break missingId;
      }

      // The root cast succeeds only when the view passed to bind is a ConstraintLayout; any other
      // type throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, forgetPwd, img1Iv, img2Iv, img3Iv,
          loginTv, moreLine, phoneEt, phoneTitle, phoneView, pwdEt, pwdTitle, pwdView, qqLogin,
          registerTv, binding_title, titlebar, topBg, wxLogin, xlLogin);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
