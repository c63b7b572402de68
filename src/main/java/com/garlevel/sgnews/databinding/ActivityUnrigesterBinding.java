/*
 * Binds the activity_unrigester layout: a WebView, a back ImageView, three TextViews and a
 * TitleStatusBarView under a ConstraintLayout root. bind checks six ids in the order auth_webview,
 * back_iv, cancle_tv, confirm_tv, titalebar, title_tv. It throws a NullPointerException for the
 * first one missing and only then calls the private constructor. Both inflate overloads end in
 * bind, so an inflated layout that lacks any of these ids never yields a binding.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.oversea.baselib.widget.TitleStatusBarView;
import com.garlevel.sgnews.R;

public final class ActivityUnrigesterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The WebView under auth_webview. Nothing here loads or configures it.
   */
  @NonNull
  public final WebView authWebview;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView cancleTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TitleStatusBarView titalebar;

  @NonNull
  public final TextView titleTv;

  /**
   * Reached only from bind, after all six lookups returned non-null views.
   */
  private ActivityUnrigesterBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView authWebview, @NonNull ImageView backIv, @NonNull TextView cancleTv,
      @NonNull TextView confirmTv, @NonNull TitleStatusBarView titalebar,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.authWebview = authWebview;
    this.backIv = backIv;
    this.cancleTv = cancleTv;
    this.confirmTv = confirmTv;
    this.titalebar = titalebar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnrigesterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnrigesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given the parent for LayoutParams only. The addView below does the attaching, so the result
    // of inflate stays the layout root.
    View root = inflater.inflate(R.layout.activity_unrigester, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnrigesterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it names the failed one. For example,
    // if only confirm_tv is missing, the first three lookups succeed, id holds R.id.confirm_tv,
    // and titalebar and title_tv are never searched.
    missingId: {
      id = R.id.auth_webview;
      WebView authWebview = ViewBindings.findChildViewById(rootView, id);
      if (authWebview == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.cancle_tv;
      TextView cancleTv = ViewBindings.findChildViewById(rootView, id);
      if (cancleTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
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

      // The cast needs a ConstraintLayout root and throws ClassCastException for any other type.
      return new ActivityUnrigesterBinding((ConstraintLayout) rootView, authWebview, backIv,
          cancleTv, confirmTv, titalebar, titleTv);
    }
    // Maps the failed id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
