/*
 * Connects the share_dialog layout to typed fields. inflate builds the view tree, and bind looks
 * up the five image views by id, failing at once if any is absent. The instance keeps the root and
 * the five views for the caller.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;

/**
 * Binds share_dialog: a LinearLayout root with the five share targets (WeChat, QQ, Weibo, WeChat
 * moments, WeChat favourites) as image views. All five are required.
 */
public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qqLogin;

  @NonNull
  public final ImageView wxLogin;

  @NonNull
  public final ImageView wxPengyouLogin;

  @NonNull
  public final ImageView wxShoucangLogin;

  @NonNull
  public final ImageView xlLogin;

  private ShareDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView qqLogin,
      @NonNull ImageView wxLogin, @NonNull ImageView wxPengyouLogin,
      @NonNull ImageView wxShoucangLogin, @NonNull ImageView xlLogin) {
    this.rootView = rootView;
    this.qqLogin = qqLogin;
    this.wxLogin = wxLogin;
    this.wxPengyouLogin = wxPengyouLogin;
    this.wxShoucangLogin = wxShoucangLogin;
    this.xlLogin = xlLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root itself. It is then added
    // by hand when asked; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // Holds the id checked last, so the error below names exactly the view that was missing.
    int id;
    // Any break leaves this block, skipping the return and reaching the throw.
    missingId: {
      id = R.id.qq_login;
      ImageView qqLogin = ViewBindings.findChildViewById(rootView, id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.wx_login;
      ImageView wxLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxLogin == null) {
        break missingId;
      }

      id = R.id.wx_pengyou_login;
      ImageView wxPengyouLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxPengyouLogin == null) {
        break missingId;
      }

      id = R.id.wx_shoucang_login;
      ImageView wxShoucangLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxShoucangLogin == null) {
        break missingId;
      }

      id = R.id.xl_login;
      ImageView xlLogin = ViewBindings.findChildViewById(rootView, id);
      if (xlLogin == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ShareDialogBinding((LinearLayout) rootView, qqLogin, wxLogin, wxPengyouLogin,
          wxShoucangLogin, xlLogin);
    }
    // getResourceName yields the full "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
