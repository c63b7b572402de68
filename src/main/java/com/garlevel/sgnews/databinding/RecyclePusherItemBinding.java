/*
 * Binds the recycle_pusher_item layout, which carries four text views (autor_tv, content_tv,
 * time_tv, tv_title) under a ConstraintLayout root. bind finds them in that order. It either
 * returns a binding with all four set or throws naming the first one not found. inflate merely
 * produces the view tree for bind.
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

public final class RecyclePusherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autorTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvTitle;

  private RecyclePusherItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView autorTv,
      @NonNull TextView contentTv, @NonNull TextView timeTv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.autorTv = autorTv;
    this.contentTv = contentTv;
    this.timeTv = timeTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclePusherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container. The result is detached and carries no layout
    // params yet, which suits callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclePusherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_pusher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclePusherItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id variable is reassigned before every lookup so that, after a break, it still holds
      // the id that came back null.
      id = R.id.autor_tv;
      TextView autorTv = ViewBindings.findChildViewById(rootView, id);
      if (autorTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Since all four are TextView,
      // swapping two would still compile and silently bind the wrong views.
      return new RecyclePusherItemBinding((ConstraintLayout) rootView, autorTv, contentTv, timeTv,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
