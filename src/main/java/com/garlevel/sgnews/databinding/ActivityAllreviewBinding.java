/*
 * Binds the activity_allreview layout to a holder with typed references to four required children:
 * an included title, a RecyclerView, a SmartRefreshLayout and a TitleStatusBarView. Both inflate
 * overloads build the tree and end in bind, which looks each child up in a fixed order and either
 * returns a fully filled holder or throws, naming the first id it could not find.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.oversea.baselib.widget.TitleStatusBarView;
import com.garlevel.sgnews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAllreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommontitleBinding includTitle;

  @NonNull
  public final RecyclerView reviewRcy;

  @NonNull
  public final SmartRefreshLayout smartRefrsh;

  @NonNull
  public final TitleStatusBarView titalebar;

  private ActivityAllreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommontitleBinding includTitle, @NonNull RecyclerView reviewRcy,
      @NonNull SmartRefreshLayout smartRefrsh, @NonNull TitleStatusBarView titalebar) {
    this.rootView = rootView;
    this.includTitle = includTitle;
    this.reviewRcy = reviewRcy;
    this.smartRefrsh = smartRefrsh;
    this.titalebar = titalebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_allreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllreviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.includ_title;
      View includTitle = ViewBindings.findChildViewById(rootView, id);
      if (includTitle == null) {
        break missingId;
      }
      // The included layout is found as a plain View and handed to CommontitleBinding.bind, so the
      // holder keeps a nested binding rather than the view itself.
      CommontitleBinding binding_includTitle = CommontitleBinding.bind(includTitle);

      id = R.id.review_rcy;
      RecyclerView reviewRcy = ViewBindings.findChildViewById(rootView, id);
      if (reviewRcy == null) {
        break missingId;
      }

      id = R.id.smart_refrsh;
      SmartRefreshLayout smartRefrsh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefrsh == null) {
        break missingId;
      }

      id = R.id.titalebar;
      TitleStatusBarView titalebar = ViewBindings.findChildViewById(rootView, id);
      if (titalebar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a layout whose root is not a ConstraintLayout
      // fails at this cast.
      return new ActivityAllreviewBinding((ConstraintLayout) rootView, binding_includTitle,
          reviewRcy, smartRefrsh, titalebar);
    }
    // Example: if includ_title is found but review_rcy is not, id still holds R.id.review_rcy when
    // the break lands here, so the message names review_rcy and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
