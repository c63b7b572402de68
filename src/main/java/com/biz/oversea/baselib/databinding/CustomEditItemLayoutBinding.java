/*
 * Holds typed references to the views of the custom_edit_item_layout layout: a LinearLayout root
 * with two text views and an image view inside it. An instance comes either from inflate, which
 * inflates the layout and hands its root to bind, or from bind on a view tree already inflated.
 * bind looks up each child by id and throws, naming the first id it cannot find, so a returned
 * binding always has every field set.
 */
package com.biz.oversea.baselib.databinding;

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

import com.biz.oversea.baselib.R;

public final class CustomEditItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, cast rather than looked up, because the child search in bind
   * only looks below the root and would never match it.
   */
  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView textTv;

  private CustomEditItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lay,
      @NonNull TextView leftTv, @NonNull ImageView rightImg, @NonNull TextView textTv) {
    this.rootView = rootView;
    this.lay = lay;
    this.leftTv = leftTv;
    this.rightImg = rightImg;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEditItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEditItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params that suit
    // the parent, and leaves the adding to the next step; when attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.custom_edit_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view being sought;
    // e.g. if left_tv and right_img are found but text_tv is not, the exception message ends with
    // the resource name of text_tv.
    missingId: {
      LinearLayout lay = (LinearLayout) rootView;

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.text_tv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      return new CustomEditItemLayoutBinding((LinearLayout) rootView, lay, leftTv, rightImg,
          textTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
