/*
 * Wraps the recycle_pager_list layout, exposing its ConstraintLayout root and the pager_content
 * text view. The only way to obtain an instance is bind, called either directly on an existing
 * view or through one of the inflate overloads.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;

public final class RecyclePagerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pagerContent;

  private RecyclePagerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pagerContent) {
    this.rootView = rootView;
    this.pagerContent = pagerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclePagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclePagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_pager_list, parent, false);
    // With attachToParent true the root gets a parent at once, so it must not be added anywhere
    // else afterwards. Android rejects adding a view that already has a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclePagerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager_content;
      TextView pagerContent = ViewBindings.findChildViewById(rootView, id);
      if (pagerContent == null) {
        break missingId;
      }

      return new RecyclePagerListBinding((ConstraintLayout) rootView, pagerContent);
    }
    // getResourceName turns the numeric id into its package:type/entry string. A missing
    // pager_content therefore gives a message ending in id/pager_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
