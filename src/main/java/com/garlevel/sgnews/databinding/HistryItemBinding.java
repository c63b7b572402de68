/*
 * Binds R.layout.histry_item, exposing its TextView and ImageView beside the ConstraintLayout
 * root. Both inflate overloads lead into bind, which looks up content_tv and then icon_icon and
 * throws on the first one absent. A returned binding therefore always carries both views.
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

public final class HistryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView iconIcon;

  private HistryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentTv,
      @NonNull ImageView iconIcon) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.iconIcon = iconIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflating with no parent: the root has no layout parameters from a parent and is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.histry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // Reached only when content_tv was found. If icon_icon is missing instead, id now holds its
      // value and the exception names icon_icon.
      id = R.id.icon_icon;
      ImageView iconIcon = ViewBindings.findChildViewById(rootView, id);
      if (iconIcon == null) {
        break missingId;
      }

      return new HistryItemBinding((ConstraintLayout) rootView, contentTv, iconIcon);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
