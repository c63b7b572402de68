/*
 * Binds the recycle_pl_item layout to six child views plus the ConstraintLayout root. Three are
 * images (author_iv, star_iv, userhead_iv) and three are texts (content_tv, time_tv, username_tv).
 * inflate creates the tree from that layout, and bind resolves the children in alphabetical order,
 * stopping at the first one missing. When all six are present, the private constructor stores them
 * in public final fields that never change afterwards.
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

public final class RecyclePlItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authorIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView starIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView userheadIv;

  @NonNull
  public final TextView usernameTv;

  private RecyclePlItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView authorIv,
      @NonNull TextView contentTv, @NonNull ImageView starIv, @NonNull TextView timeTv,
      @NonNull ImageView userheadIv, @NonNull TextView usernameTv) {
    this.rootView = rootView;
    this.authorIv = authorIv;
    this.contentTv = contentTv;
    this.starIv = starIv;
    this.timeTv = timeTv;
    this.userheadIv = userheadIv;
    this.usernameTv = usernameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclePlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclePlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_pl_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclePlItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.author_iv;
      ImageView authorIv = ViewBindings.findChildViewById(rootView, id);
      if (authorIv == null) {
        break missingId;
      }

      // content_tv and time_tv are also ids in other item layouts. R.id holds one number per name,
      // so the same value is used here. The search stays correct only because it is limited to
      // this binding's root.
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.star_iv;
      ImageView starIv = ViewBindings.findChildViewById(rootView, id);
      if (starIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.userhead_iv;
      ImageView userheadIv = ViewBindings.findChildViewById(rootView, id);
      if (userheadIv == null) {
        break missingId;
      }

      id = R.id.username_tv;
      TextView usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

      return new RecyclePlItemBinding((ConstraintLayout) rootView, authorIv, contentTv, starIv,
          timeTv, userheadIv, usernameTv);
    }
    // Example: a layout without star_iv passes the first two lookups and breaks at the third with
    // id equal to R.id.star_iv. The exception text then ends in id/star_iv, and userhead_iv and
    // username_tv are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
