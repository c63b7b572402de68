/*
 * Binds the recycle_act_smallimg_item layout, a ConstraintLayout root holding one ImageView and
 * three TextViews. inflate expands the layout and passes the root to bind, which finds the four
 * children by ID in order and throws NullPointerException naming the first one absent; otherwise
 * the binding exposes them as public fields.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;

public final class RecycleActSmallimgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actTypeTv;

  @NonNull
  public final ImageView actimgIv;

  @NonNull
  public final TextView activeflagTv;

  @NonNull
  public final TextView contentTv;

  private RecycleActSmallimgItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actTypeTv, @NonNull ImageView actimgIv, @NonNull TextView activeflagTv,
      @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.actTypeTv = actTypeTv;
    this.actimgIv = actimgIv;
    this.activeflagTv = activeflagTv;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleActSmallimgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleActSmallimgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false gives the root layout params sized for parent while leaving
    // it detached; true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.recycle_act_smallimg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleActSmallimgItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still on that ID, so the first absent child in field
    // order is reported; with act_type_tv and actimg_iv found but activeflag_tv missing, the
    // message names activeflag_tv and content_tv is never searched.
    missingId: {
      id = R.id.act_type_tv;
      // The result is cast to TextView on assignment, so a view of another class under act_type_tv
      // throws ClassCastException instead.
      TextView actTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (actTypeTv == null) {
        break missingId;
      }

      id = R.id.actimg_iv;
      ImageView actimgIv = ViewBindings.findChildViewById(rootView, id);
      if (actimgIv == null) {
        break missingId;
      }

      id = R.id.activeflag_tv;
      TextView activeflagTv = ViewBindings.findChildViewById(rootView, id);
      if (activeflagTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root is reached only after all four children are found.
      return new RecycleActSmallimgItemBinding((ConstraintLayout) rootView, actTypeTv, actimgIv,
          activeflagTv, contentTv);
    }
    // Resolves the failed ID to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
