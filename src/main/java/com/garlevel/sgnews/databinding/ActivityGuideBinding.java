/*
 * Gives typed access to the activity_guide layout, whose root ConstraintLayout must contain a
 * ViewPager2 under id guid_vp. Both inflate overloads end in bind, which checks that single id. It
 * then either builds the binding or throws an exception naming the missing id.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlevel.sgnews.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 guidVp;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 guidVp) {
    this.rootView = rootView;
    this.guidVp = guidVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id and is reported below.
    int id;
    // With one required view, the block can be left without returning only when guid_vp is
    // missing, so the exception always names that id.
    missingId: {
      id = R.id.guid_vp;
      ViewPager2 guidVp = ViewBindings.findChildViewById(rootView, id);
      if (guidVp == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout.
      return new ActivityGuideBinding((ConstraintLayout) rootView, guidVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
