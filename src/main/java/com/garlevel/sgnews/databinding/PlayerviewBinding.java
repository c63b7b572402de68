/*
 * Binds the playerview layout, a ConstraintLayout root holding an ExoPlayer PlayerView and an
 * ImageView. inflate expands the layout and passes the root to bind, which finds both children by
 * ID in that order and throws NullPointerException naming the first one absent.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garlevel.sgnews.R;

public final class PlayerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView bigVideo;

  @NonNull
  public final ImageView starIv;

  private PlayerviewBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView bigVideo,
      @NonNull ImageView starIv) {
    this.rootView = rootView;
    this.bigVideo = bigVideo;
    this.starIv = starIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent while staying detached; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.playerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerviewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the ID that failed, so a layout lacking big_video reports big_video and
    // never searches for star_iv.
    missingId: {
      id = R.id.big_video;
      // A view under big_video that is not a PlayerView fails this assignment with
      // ClassCastException instead of reaching the missing-view path.
      PlayerView bigVideo = ViewBindings.findChildViewById(rootView, id);
      if (bigVideo == null) {
        break missingId;
      }

      id = R.id.star_iv;
      ImageView starIv = ViewBindings.findChildViewById(rootView, id);
      if (starIv == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, so it is reached only when both children
      // are found.
      return new PlayerviewBinding((ConstraintLayout) rootView, bigVideo, starIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
