/*
 * Binds R.layout.horizontal_list_item, whose root is a LinearLayout rather than a
 * ConstraintLayout, and exposes one ImageView and one TextView. inflate builds the tree, adds it
 * to a parent if asked, and then calls bind. bind resolves img_list_item and then text_list_item.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;

public final class HorizontalListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgListItem;

  @NonNull
  public final TextView textListItem;

  private HorizontalListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgListItem,
      @NonNull TextView textListItem) {
    this.rootView = rootView;
    this.imgListItem = imgListItem;
    this.textListItem = textListItem;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root's concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind can run on a detached root. When attachToParent is true
    // the root is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.horizontal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_list_item;
      ImageView imgListItem = ViewBindings.findChildViewById(rootView, id);
      if (imgListItem == null) {
        break missingId;
      }

      id = R.id.text_list_item;
      TextView textListItem = ViewBindings.findChildViewById(rootView, id);
      if (textListItem == null) {
        break missingId;
      }

      // The cast matches the root type this class declares; any other root type fails with
      // ClassCastException.
      return new HorizontalListItemBinding((LinearLayout) rootView, imgListItem, textListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
