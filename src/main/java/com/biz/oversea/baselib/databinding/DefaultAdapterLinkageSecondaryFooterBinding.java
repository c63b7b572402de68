/*
 * Gives typed access to the default_adapter_linkage_secondary_footer layout: a RelativeLayout root
 * with a footer text view and a secondary footer text view. inflate produces the view tree and
 * passes its root to bind, and bind can also wrap a tree inflated elsewhere. bind checks both text
 * views in turn and throws a NullPointerException naming the first missing id, so a returned
 * binding has all fields non-null.
 */
package com.biz.oversea.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.oversea.baselib.R;

public final class DefaultAdapterLinkageSecondaryFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: this is the root RelativeLayout, also returned by getRoot.
   */
  @NonNull
  public final RelativeLayout secondaryFooter;

  @NonNull
  public final TextView tvSecondaryFooter;

  @NonNull
  public final TextView tvSecondaryFooterSub;

  private DefaultAdapterLinkageSecondaryFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout secondaryFooter, @NonNull TextView tvSecondaryFooter,
      @NonNull TextView tvSecondaryFooterSub) {
    this.rootView = rootView;
    this.secondaryFooter = secondaryFooter;
    this.tvSecondaryFooter = tvSecondaryFooter;
    this.tvSecondaryFooterSub = tvSecondaryFooterSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultAdapterLinkageSecondaryFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultAdapterLinkageSecondaryFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.default_adapter_linkage_secondary_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultAdapterLinkageSecondaryFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookups, so a non-RelativeLayout root throws
      // ClassCastException rather than reporting a missing child.
      RelativeLayout secondaryFooter = (RelativeLayout) rootView;
      id = R.id.tv_secondary_footer;
      TextView tvSecondaryFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryFooter == null) {
        break missingId;
      }

      // Reached only when tv_secondary_footer was found; if both text views are absent, the
      // message names tv_secondary_footer, not this one.
      id = R.id.tv_secondary_footer_sub;
      TextView tvSecondaryFooterSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryFooterSub == null) {
        break missingId;
      }

      return new DefaultAdapterLinkageSecondaryFooterBinding((RelativeLayout) rootView,
          secondaryFooter, tvSecondaryFooter, tvSecondaryFooterSub);
    }
    // id still holds whichever lookup failed, tv_secondary_footer or tv_secondary_footer_sub, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
