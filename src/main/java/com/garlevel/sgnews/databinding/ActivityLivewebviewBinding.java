/*
 * Binds the activity_livewebview layout, a ConstraintLayout root with an android.webkit WebView, a
 * back icon and a TitleStatusBarView, to public final fields. Callers either inflate the layout
 * through inflate, which then calls bind, or hand an already inflated root straight to bind;
 * either way a returned binding has every view set.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.oversea.baselib.widget.TitleStatusBarView;
import com.garlevel.sgnews.R;

public final class ActivityLivewebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView allWebview;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TitleStatusBarView titalebar;

  private ActivityLivewebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView allWebview, @NonNull ImageView backIv,
      @NonNull TitleStatusBarView titalebar) {
    this.rootView = rootView;
    this.allWebview = allWebview;
    this.backIv = backIv;
    this.titalebar = titalebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivewebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not turned into LayoutParams
    // until something later adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivewebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_livewebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivewebviewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, the code below still knows
    // which lookup failed.
    int id;
    missingId: {
      id = R.id.allWebview;
      WebView allWebview = ViewBindings.findChildViewById(rootView, id);
      if (allWebview == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.titalebar;
      TitleStatusBarView titalebar = ViewBindings.findChildViewById(rootView, id);
      if (titalebar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ActivityLivewebviewBinding((ConstraintLayout) rootView, allWebview, backIv,
          titalebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
