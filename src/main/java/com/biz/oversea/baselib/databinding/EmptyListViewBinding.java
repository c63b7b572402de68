/*
 * Binds the empty_list_view layout, a LinearLayout root holding an image and two text views, to
 * typed fields. inflate builds the tree and passes its root to bind, which verifies each child id
 * in turn and throws naming the first absent one. The root doubles as emptyViewLl, so getRoot and
 * that field return the same view.
 */
package com.biz.oversea.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.oversea.baselib.R;

public final class EmptyListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root, not a separate child.
   */
  @NonNull
  public final LinearLayout emptyViewLl;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tv2Text;

  @NonNull
  public final TextView tvText;

  private EmptyListViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyViewLl,
      @NonNull ImageView ivEmpty, @NonNull TextView tv2Text, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.emptyViewLl = emptyViewLl;
    this.ivEmpty = ivEmpty;
    this.tv2Text = tv2Text;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching waits for the explicit
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that isn't a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout emptyViewLl = (LinearLayout) rootView;

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_2_text;
      TextView tv2Text = ViewBindings.findChildViewById(rootView, id);
      if (tv2Text == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new EmptyListViewBinding((LinearLayout) rootView, emptyViewLl, ivEmpty, tv2Text,
          tvText);
    }
    // With tv_2_text and tv_text both absent, id still holds tv_2_text here, since the break
    // happens at the first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
