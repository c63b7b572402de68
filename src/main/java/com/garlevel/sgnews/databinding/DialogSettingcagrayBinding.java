/*
 * Holds typed references to the views of the dialog_settingcagray layout, whose RelativeLayout
 * root is also exposed as decoreview. Callers inflate through either inflate overload or hand an
 * existing root to bind. bind checks eight child ids in a fixed order and stops at the first one
 * not found, throwing with that id's resource name. Once built, all ten fields point at views of
 * that one root, which getRoot returns.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogSettingcagrayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout channelHeader;

  /**
   * Same object as rootView; it is taken from the root itself rather than looked up, so it can
   * never be the missing view.
   */
  @NonNull
  public final RelativeLayout decoreview;

  @NonNull
  public final TextView moreCategoryText;

  @NonNull
  public final TextView moreCategoryTip;

  @NonNull
  public final TextView myChannelTip;

  @NonNull
  public final OtherGridView otherGridView;

  @NonNull
  public final TextView saveBack;

  @NonNull
  public final LinearLayout subscribeMainLayout;

  @NonNull
  public final DragGrid userGridView;

  private DialogSettingcagrayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout channelHeader, @NonNull RelativeLayout decoreview,
      @NonNull TextView moreCategoryText, @NonNull TextView moreCategoryTip,
      @NonNull TextView myChannelTip, @NonNull OtherGridView otherGridView,
      @NonNull TextView saveBack, @NonNull LinearLayout subscribeMainLayout,
      @NonNull DragGrid userGridView) {
    this.rootView = rootView;
    this.channelHeader = channelHeader;
    this.decoreview = decoreview;
    this.moreCategoryText = moreCategoryText;
    this.moreCategoryTip = moreCategoryTip;
    this.myChannelTip = myChannelTip;
    this.otherGridView = otherGridView;
    this.saveBack = saveBack;
    this.subscribeMainLayout = subscribeMainLayout;
    this.userGridView = userGridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingcagrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingcagrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind sees the layout's root; with attachToParent true,
    // addView then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_settingcagray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingcagrayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names only the
      // earliest; with both save_back and userGridView gone, it reports save_back.
      id = R.id.channel_header;
      LinearLayout channelHeader = ViewBindings.findChildViewById(rootView, id);
      if (channelHeader == null) {
        break missingId;
      }

      // The root is cast here, between lookups. If the root is not a RelativeLayout,
      // ClassCastException is thrown once channel_header has been found, before the remaining ids
      // are checked.
      RelativeLayout decoreview = (RelativeLayout) rootView;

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

      id = R.id.otherGridView;
      OtherGridView otherGridView = ViewBindings.findChildViewById(rootView, id);
      if (otherGridView == null) {
        break missingId;
      }

      id = R.id.save_back;
      TextView saveBack = ViewBindings.findChildViewById(rootView, id);
      if (saveBack == null) {
        break missingId;
      }

      id = R.id.subscribe_main_layout;
      LinearLayout subscribeMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeMainLayout == null) {
        break missingId;
      }

      id = R.id.userGridView;
      DragGrid userGridView = ViewBindings.findChildViewById(rootView, id);
      if (userGridView == null) {
        break missingId;
      }

      return new DialogSettingcagrayBinding((RelativeLayout) rootView, channelHeader, decoreview,
          moreCategoryText, moreCategoryTip, myChannelTip, otherGridView, saveBack,
          subscribeMainLayout, userGridView);
    }
    // getResourceName turns the stored int id into its package:type/entry name, so the message
    // ends in id/ followed by the entry, such as id/userGridView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
