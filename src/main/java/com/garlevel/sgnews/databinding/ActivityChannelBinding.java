/*
 * Binds the activity_channel layout to a holder rooted at a RelativeLayout, exposing a header
 * LinearLayout, a back ImageView, three TextViews, an OtherGridView, a DragGrid and a main
 * LinearLayout. inflate builds the tree and passes it to bind, which resolves the eight ids in
 * sequence and returns the holder only when all are found, otherwise throwing with the first
 * missing id's resource name. Unlike the other layouts here, the root is a RelativeLayout, so
 * getRoot and the cast in bind use that type.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;
import com.garlevel.sgnews.view.channel.DragGrid;
import com.garlevel.sgnews.view.channel.OtherGridView;

public final class ActivityChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout channelHeader;

  @NonNull
  public final ImageView imageviewBack;

  @NonNull
  public final TextView moreCategoryText;

  @NonNull
  public final TextView moreCategoryTip;

  @NonNull
  public final TextView myChannelTip;

  /**
   * DragGrid and OtherGridView come from the app's own view.channel package; the lookups only
   * require the views with these ids to be of those types.
   */
  @NonNull
  public final OtherGridView otherGridView;

  @NonNull
  public final LinearLayout subscribeMainLayout;

  @NonNull
  public final DragGrid userGridView;

  private ActivityChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout channelHeader, @NonNull ImageView imageviewBack,
      @NonNull TextView moreCategoryText, @NonNull TextView moreCategoryTip,
      @NonNull TextView myChannelTip, @NonNull OtherGridView otherGridView,
      @NonNull LinearLayout subscribeMainLayout, @NonNull DragGrid userGridView) {
    this.rootView = rootView;
    this.channelHeader = channelHeader;
    this.imageviewBack = imageviewBack;
    this.moreCategoryText = moreCategoryText;
    this.moreCategoryTip = moreCategoryTip;
    this.myChannelTip = myChannelTip;
    this.otherGridView = otherGridView;
    this.subscribeMainLayout = subscribeMainLayout;
    this.userGridView = userGridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created detached; parent, when non-null, only provides layout parameters for the
    // RelativeLayout root.
    View root = inflater.inflate(R.layout.activity_channel, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null, since addView is then called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.channel_header;
      LinearLayout channelHeader = ViewBindings.findChildViewById(rootView, id);
      if (channelHeader == null) {
        break missingId;
      }

      id = R.id.imageview_back;
      ImageView imageviewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBack == null) {
        break missingId;
      }

      id = R.id.more_category_text;
      TextView moreCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (moreCategoryText == null) {
        break missingId;
      }

      id = R.id.more_category_tip;
      TextView moreCategoryTip = ViewBindings.findChildViewById(rootView, id);
      if (moreCategoryTip == null) {
        break missingId;
      }

      id = R.id.my_channel_tip;
      TextView myChannelTip = ViewBindings.findChildViewById(rootView, id);
      if (myChannelTip == null) {
        break missingId;
      }

      // This id and userGridView use camelCase resource names, unlike the snake_case ids around
      // them; the lookup works the same either way.
      id = R.id.otherGridView;
      OtherGridView otherGridView = ViewBindings.findChildViewById(rootView, id);
      if (otherGridView == null) {
        break missingId;
      }

      id = R.id.subscribe_main_layout;
      LinearLayout subscribeMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeMainLayout == null) {
        break missingId;
      }

      id = R.id.userGridView;
      // Lookups stop at the first null, so a layout missing both otherGridView and userGridView
      // reports only otherGridView, which is checked first.
      DragGrid userGridView = ViewBindings.findChildViewById(rootView, id);
      if (userGridView == null) {
        break missingId;
      }

      // The cast succeeds only when the passed root really is a RelativeLayout; any other root
      // type throws ClassCastException instead of the missing-view exception.
      return new ActivityChannelBinding((RelativeLayout) rootView, channelHeader, imageviewBack,
          moreCategoryText, moreCategoryTip, myChannelTip, otherGridView, subscribeMainLayout,
          userGridView);
    }
    // getResourceName turns the int id back into its package:id/name form, so the message names
    // the view, e.g. more_category_tip if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
