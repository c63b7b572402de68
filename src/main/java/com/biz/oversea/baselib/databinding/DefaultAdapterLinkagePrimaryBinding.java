/*
 * Binds the default_adapter_linkage_primary layout, a LinearLayout root with one group label text
 * view, to typed fields. The inflate overloads inflate the layout and call bind, while bind on its
 * own serves a view inflated elsewhere. bind requires tv_group under the root and fails with a
 * NullPointerException naming it when it is absent.
 */
package com.biz.oversea.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.oversea.baselib.R;

public final class DefaultAdapterLinkagePrimaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; the root doubles as the group container, so both getRoot and this
   * field return it.
   */
  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final TextView tvGroup;

  private DefaultAdapterLinkagePrimaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutGroup, @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.layoutGroup = layoutGroup;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultAdapterLinkagePrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultAdapterLinkagePrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attachToRoot stays false; the code below attaches only
    // when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.default_adapter_linkage_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultAdapterLinkagePrimaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // ahead of the tv_group check.
      LinearLayout layoutGroup = (LinearLayout) rootView;
      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      return new DefaultAdapterLinkagePrimaryBinding((LinearLayout) rootView, layoutGroup, tvGroup);
    }
    // tv_group is the only lookup, so reaching here always means that id was not found under the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
