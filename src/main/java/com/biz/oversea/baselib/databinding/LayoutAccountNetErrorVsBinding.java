/*
 * Binds the layout_account_net_error_vs tree, whose root is a TitleStatusBarView, to an icon, a
 * text and a panel view. inflate creates the tree and hands it to bind, which resolves the three
 * children by id in order and throws naming the first one missing. The root is cast last, only
 * after every lookup has passed.
 */
package com.biz.oversea.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.oversea.baselib.R;
import com.biz.oversea.baselib.widget.TitleStatusBarView;

public final class LayoutAccountNetErrorVsBinding implements ViewBinding {
  @NonNull
  private final TitleStatusBarView rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Held as a plain View, so the lookup accepts any widget type under this id.
   */
  @NonNull
  public final View netWeakPanel;

  @NonNull
  public final TextView text;

  private LayoutAccountNetErrorVsBinding(@NonNull TitleStatusBarView rootView,
      @NonNull ImageView icon, @NonNull View netWeakPanel, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.netWeakPanel = netWeakPanel;
    this.text = text;
  }

  @Override
  @NonNull
  public TitleStatusBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountNetErrorVsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountNetErrorVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so one path serves both cases, while the parent, when
    // given, supplies layout params.
    View root = inflater.inflate(R.layout.layout_account_net_error_vs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountNetErrorVsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.net_weak_panel;
      View netWeakPanel = ViewBindings.findChildViewById(rootView, id);
      if (netWeakPanel == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after the child checks, so a
      // missing child is reported first.
      return new LayoutAccountNetErrorVsBinding((TitleStatusBarView) rootView, icon, netWeakPanel,
          text);
    }
    // For example, if icon exists but net_weak_panel does not, id holds net_weak_panel and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
