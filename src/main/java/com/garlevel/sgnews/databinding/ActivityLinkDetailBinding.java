/*
 * Ties the views of the activity_link_detail layout to typed fields: a RelativeLayout root holding
 * a back icon, a share icon and a WebView from the com.tencent.smtt.sdk package rather than
 * android.webkit. Both inflate overloads end in bind, which either resolves every field or throws,
 * so a constructed binding never holds a null view.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityLinkDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final WebView browserBody;

  @NonNull
  public final ImageView share;

  private ActivityLinkDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull WebView browserBody, @NonNull ImageView share) {
    this.rootView = rootView;
    this.back = back;
    this.browserBody = browserBody;
    this.share = share;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent build LayoutParams for the root while
    // leaving attachment to addView below, which throws NullPointerException when attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.activity_link_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this labeled block with id still holding the ID
    // that failed, so the first missing view in the order back, browserBody, share is the one
    // reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.browserBody;
      WebView browserBody = ViewBindings.findChildViewById(rootView, id);
      if (browserBody == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      return new ActivityLinkDetailBinding((RelativeLayout) rootView, back, browserBody, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
