/*
 * Binds the activity_authpro layout to a holder for its two TextViews agree_tv and jujue_tv, a
 * WebView, a TitleStatusBarView and a title TextView. inflate builds the tree and hands it to
 * bind, which resolves the five ids one after another; the holder exists only if all five resolve,
 * and its fields are final, so the references never change after construction.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.oversea.baselib.widget.TitleStatusBarView;
import com.garlevel.sgnews.R;

public final class ActivityAuthproBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final WebView authWebview;

  @NonNull
  public final TextView jujueTv;

  @NonNull
  public final TitleStatusBarView titalebar;

  @NonNull
  public final TextView titleTv;

  private ActivityAuthproBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreeTv,
      @NonNull WebView authWebview, @NonNull TextView jujueTv, @NonNull TitleStatusBarView titalebar,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.authWebview = authWebview;
    this.jujueTv = jujueTv;
    this.titalebar = titalebar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthproBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and stays detached;
    // the caller places it through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthproBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_authpro, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthproBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.agree_tv;
      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // lets each step fall through to the labelled break.
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.auth_webview;
      WebView authWebview = ViewBindings.findChildViewById(rootView, id);
      if (authWebview == null) {
        break missingId;
      }

      id = R.id.jujue_tv;
      TextView jujueTv = ViewBindings.findChildViewById(rootView, id);
      if (jujueTv == null) {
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

      return new ActivityAuthproBinding((ConstraintLayout) rootView, agreeTv, authWebview, jujueTv,
          titalebar, titleTv);
    }
    // Example: a layout lacking title_tv passes the first four checks, leaves id set to
    // R.id.title_tv, and the exception message then carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
