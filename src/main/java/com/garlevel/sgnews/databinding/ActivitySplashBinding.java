/*
 * Binds the activity_splash layout: a ConstraintLayout root holding an ImageView, two player views
 * (a MyPlayerView and an ExoPlayer PlayerView) and two TextViews. Both inflate overloads pass the
 * inflated root through bind. bind resolves the five children by id in the order ad_img,
 * ad_video_view, big_video, click_ad, skip_tv. If any is absent, it throws a NullPointerException
 * naming the first missing id; otherwise the private constructor stores all five in final fields.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.garlevel.sgnews.R;
import com.garlevel.sgnews.ui.player.MyPlayerView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adImg;

  /**
   * Typed as MyPlayerView, so the view under ad_video_view must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyPlayerView adVideoView;

  @NonNull
  public final PlayerView bigVideo;

  @NonNull
  public final TextView clickAd;

  @NonNull
  public final TextView skipTv;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adImg,
      @NonNull MyPlayerView adVideoView, @NonNull PlayerView bigVideo, @NonNull TextView clickAd,
      @NonNull TextView skipTv) {
    this.rootView = rootView;
    this.adImg = adImg;
    this.adVideoView = adVideoView;
    this.bigVideo = bigVideo;
    this.clickAd = clickAd;
    this.skipTv = skipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams; attaching is done separately, below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if ad_img is found but ad_video_view is not, id holds R.id.ad_video_view at the
    // break, and big_video, click_ad and skip_tv are never searched.
    missingId: {
      id = R.id.ad_img;
      ImageView adImg = ViewBindings.findChildViewById(rootView, id);
      if (adImg == null) {
        break missingId;
      }

      id = R.id.ad_video_view;
      MyPlayerView adVideoView = ViewBindings.findChildViewById(rootView, id);
      if (adVideoView == null) {
        break missingId;
      }

      id = R.id.big_video;
      PlayerView bigVideo = ViewBindings.findChildViewById(rootView, id);
      if (bigVideo == null) {
        break missingId;
      }

      id = R.id.click_ad;
      TextView clickAd = ViewBindings.findChildViewById(rootView, id);
      if (clickAd == null) {
        break missingId;
      }

      id = R.id.skip_tv;
      TextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, adImg, adVideoView, bigVideo,
          clickAd, skipTv);
    }
    // The resource name, not the raw integer, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
