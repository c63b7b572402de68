/*
 * Wraps the root of the live_webview layout, which exposes no child views, so a binding holds
 * nothing but that root. Either inflate overload expands the layout and hands it to bind, which
 * checks and casts the root for getRoot to return.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.sgnews.R;

public final class LiveWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LiveWebviewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root's layout params from
    // parent without adding it; the add happens below only on request, so true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.live_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveWebviewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check gives a named exception
    // for null; a root that is not a ConstraintLayout fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LiveWebviewBinding((ConstraintLayout) rootView);
  }
}
