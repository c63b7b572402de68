/*
 * Wraps the fragment_baoliao layout's ConstraintLayout root, which has no child view fields, so
 * bind only checks for null and casts.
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

public final class FragmentBaoliaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentBaoliaoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaoliaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaoliaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_baoliao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaoliaoBinding bind(@NonNull View rootView) {
    // With no ids to look up there is no missing-view path. A null root is rejected here, because
    // casting null would succeed and leave getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentBaoliaoBinding((ConstraintLayout) rootView);
  }
}
