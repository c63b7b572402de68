/*
 * Binds R.layout.layout_loadapk, a LinearLayout root containing a ProgressBar and a TextView,
 * exposed as downPb and tv. inflate creates the views and passes the root to bind. bind must find
 * down_pb and then tv before it builds the object; the binding adds no behaviour beyond holding
 * these references.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;

public final class LayoutLoadapkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar downPb;

  @NonNull
  public final TextView tv;

  private LayoutLoadapkBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar downPb,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.downPb = downPb;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadapkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is left unattached and has no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadapkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loadapk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadapkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.down_pb;
      ProgressBar downPb = ViewBindings.findChildViewById(rootView, id);
      if (downPb == null) {
        break missingId;
      }

      // Checked only after down_pb was found, so when both views are missing the exception names
      // down_pb.
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new LayoutLoadapkBinding((LinearLayout) rootView, downPb, tv);
    }
    // For example, a tree holding down_pb but lacking tv leaves id at R.id.tv, and the message
    // ends in package:id/tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
