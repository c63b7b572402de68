/*
 * Binds the activity_allweb layout to a holder exposing its WebView, two ImageViews, a
 * TitleStatusBarView and a title TextView. The inflate overloads create the view tree from the
 * layout and pass it to bind; bind checks five ids in order and builds the holder only when every
 * one is present, otherwise throwing with the name of the first missing id.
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

public final class ActivityAllwebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView allWebview;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TitleStatusBarView titalebar;

  @NonNull
  public final TextView titleTv;

  private ActivityAllwebBinding(@NonNull ConstraintLayout rootView, @NonNull WebView allWebview,
      @NonNull ImageView backIv, @NonNull ImageView rightIv, @NonNull TitleStatusBarView titalebar,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.allWebview = allWebview;
    this.backIv = backIv;
    this.rightIv = rightIv;
    this.titalebar = titalebar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; parent, if given, only shapes the root's layout
    // parameters, and the attach step follows separately.
    View root = inflater.inflate(R.layout.activity_allweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllwebBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and a break at any step skips the rest, so at most one missing
      // view is reported per call.
      id = R.id.all_webview;
      WebView allWebview = ViewBindings.findChildViewById(rootView, id);
      if (allWebview == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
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

      // The root itself must be a ConstraintLayout, since getRoot is typed to return one and the
      // cast fails for any other type.
      return new ActivityAllwebBinding((ConstraintLayout) rootView, allWebview, backIv, rightIv,
          titalebar, titleTv);
    }
    // id holds the last value set before the break, e.g. R.id.right_iv when all_webview and
    // back_iv were found but right_iv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
