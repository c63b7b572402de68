/*
 * Binds the recycle_myissue_item layout: its ConstraintLayout root plus eight children, each kept
 * in a public final field. The children are four text views, three images and the link_cl
 * ConstraintLayout. inflate creates the view tree and passes it to bind, which looks the children
 * up in a fixed order and builds the object only when every one is found. The first id in that
 * order that is absent is reported by name in a NullPointerException, and no partial binding is
 * returned.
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

public final class RecycleMyissueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final ImageView linkArrow;

  @NonNull
  public final ConstraintLayout linkCl;

  @NonNull
  public final ImageView linkImg;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final TextView timeTv;

  private RecycleMyissueItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull ImageView headIv, @NonNull ImageView linkArrow,
      @NonNull ConstraintLayout linkCl, @NonNull ImageView linkImg, @NonNull TextView newsTitle,
      @NonNull TextView nicknameTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.headIv = headIv;
    this.linkArrow = linkArrow;
    this.linkCl = linkCl;
    this.linkImg = linkImg;
    this.newsTitle = newsTitle;
    this.nicknameTv = nicknameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleMyissueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container, so the width and height
    // written on the XML root are not applied. A parent that later adds the view without params
    // supplies its default ones instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleMyissueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_myissue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleMyissueItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      // link_arrow and link_img are searched from the root like every other id. findViewById walks
      // the whole subtree, so they are found even if they sit inside link_cl.
      id = R.id.link_arrow;
      ImageView linkArrow = ViewBindings.findChildViewById(rootView, id);
      if (linkArrow == null) {
        break missingId;
      }

      id = R.id.link_cl;
      // Typed as ConstraintLayout. findChildViewById is generic, so the cast to this type happens
      // at this assignment. A link_cl of another view class throws ClassCastException here instead
      // of the missing-view message.
      ConstraintLayout linkCl = ViewBindings.findChildViewById(rootView, id);
      if (linkCl == null) {
        break missingId;
      }

      id = R.id.link_img;
      ImageView linkImg = ViewBindings.findChildViewById(rootView, id);
      if (linkImg == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new RecycleMyissueItemBinding((ConstraintLayout) rootView, contentTv, headIv,
          linkArrow, linkCl, linkImg, newsTitle, nicknameTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
