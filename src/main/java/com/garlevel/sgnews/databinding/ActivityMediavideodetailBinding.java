/*
 * Binds the views of the activity_mediavideodetail layout to typed, final fields so callers can
 * reach them without repeated lookups. inflate builds the view tree and passes its root to bind.
 * bind looks up thirteen child views by ID and creates the binding only when every one of them is
 * found. getRoot returns the layout's top ConstraintLayout, which is the view to place on screen.
 * Each instance is tied to the one tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.oversea.baselib.widget.TitleStatusBarView;
import com.garlevel.sgnews.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Holds the root plus one non-null reference per required child view; instances come only from
 * bind, because the constructor is private.
 */
public final class ActivityMediavideodetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aboutnewsRcy;

  @NonNull
  public final ImageView abouttileIcon;

  @NonNull
  public final TextView abouttileTv;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView authorinfoTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView fansTv;

  @NonNull
  public final TextView newtitleTv;

  @NonNull
  public final ImageView setvolumIv;

  @NonNull
  public final ImageView sglogoIv;

  @NonNull
  public final TitleStatusBarView titalebar;

  @NonNull
  public final TextView titleTv;

  /**
   * Player view from the jcvideoplayer library; it is looked up last in bind, so a layout lacking
   * it fails only after every other ID has been found.
   */
  @NonNull
  public final JCVideoPlayerStandard videocontroller1;

  private ActivityMediavideodetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aboutnewsRcy, @NonNull ImageView abouttileIcon,
      @NonNull TextView abouttileTv, @NonNull TextView author, @NonNull TextView authorinfoTv,
      @NonNull ImageView backIv, @NonNull TextView fansTv, @NonNull TextView newtitleTv,
      @NonNull ImageView setvolumIv, @NonNull ImageView sglogoIv,
      @NonNull TitleStatusBarView titalebar, @NonNull TextView titleTv,
      @NonNull JCVideoPlayerStandard videocontroller1) {
    this.rootView = rootView;
    this.aboutnewsRcy = aboutnewsRcy;
    this.abouttileIcon = abouttileIcon;
    this.abouttileTv = abouttileTv;
    this.author = author;
    this.authorinfoTv = authorinfoTv;
    this.backIv = backIv;
    this.fansTv = fansTv;
    this.newtitleTv = newtitleTv;
    this.setvolumIv = setvolumIv;
    this.sglogoIv = sglogoIv;
    this.titalebar = titalebar;
    this.titleTv = titleTv;
    this.videocontroller1 = videocontroller1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediavideodetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediavideodetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so parent only supplies
    // layout params; the explicit addView below does the attaching. Passing attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_mediavideodetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a view still throws, but only after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMediavideodetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call to the error path. id
    // is assigned before every lookup, so after a break it holds exactly the ID that was not
    // found.
    missingId: {
      id = R.id.aboutnews_rcy;
      RecyclerView aboutnewsRcy = ViewBindings.findChildViewById(rootView, id);
      if (aboutnewsRcy == null) {
        break missingId;
      }

      id = R.id.abouttile_icon;
      ImageView abouttileIcon = ViewBindings.findChildViewById(rootView, id);
      if (abouttileIcon == null) {
        break missingId;
      }

      id = R.id.abouttile_tv;
      TextView abouttileTv = ViewBindings.findChildViewById(rootView, id);
      if (abouttileTv == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.authorinfo_tv;
      TextView authorinfoTv = ViewBindings.findChildViewById(rootView, id);
      if (authorinfoTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.fans_tv;
      TextView fansTv = ViewBindings.findChildViewById(rootView, id);
      if (fansTv == null) {
        break missingId;
      }

      id = R.id.newtitle_tv;
      TextView newtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newtitleTv == null) {
        break missingId;
      }

      id = R.id.setvolum_iv;
      ImageView setvolumIv = ViewBindings.findChildViewById(rootView, id);
      if (setvolumIv == null) {
        break missingId;
      }

      id = R.id.sglogo_iv;
      ImageView sglogoIv = ViewBindings.findChildViewById(rootView, id);
      if (sglogoIv == null) {
        break missingId;
      }

      id = R.id.titalebar;
      TitleStatusBarView titalebar = ViewBindings.findChildViewById(rootView, id);
      if (titalebar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.videocontroller1;
      JCVideoPlayerStandard videocontroller1 = ViewBindings.findChildViewById(rootView, id);
      if (videocontroller1 == null) {
        break missingId;
      }

      // The cast assumes the top element is a ConstraintLayout; binding any other view type throws
      // ClassCastException here, once all lookups have succeeded.
      return new ActivityMediavideodetailBinding((ConstraintLayout) rootView, aboutnewsRcy,
          abouttileIcon, abouttileTv, author, authorinfoTv, backIv, fansTv, newtitleTv, setvolumIv,
          sglogoIv, titalebar, titleTv, videocontroller1);
    }
    // Example: if aboutnews_rcy and abouttile_icon are found but abouttile_tv is not, id still
    // equals R.id.abouttile_tv, and the message ends with that resource's full package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException means callers are not forced at compile time to handle a
    // layout that does not match this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
