/*
 * Binds the recycle_livenews_item layout, a ConstraintLayout root holding two ImageViews and two
 * TextViews. inflate expands the layout and passes the root to bind, which resolves the four
 * children by ID in order; the first one not found is named in a NullPointerException, otherwise
 * the binding exposes all four.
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

public final class RecycleLivenewsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView liveImg;

  @NonNull
  public final TextView newstitleTv;

  /**
   * Found under the ID start and typed as ImageView; the layout must place an ImageView under that
   * ID.
   */
  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView statueTv;

  private RecycleLivenewsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView liveImg,
      @NonNull TextView newstitleTv, @NonNull ImageView start, @NonNull TextView statueTv) {
    this.rootView = rootView;
    this.liveImg = liveImg;
    this.newstitleTv = newstitleTv;
    this.start = start;
    this.statueTv = statueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleLivenewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleLivenewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from parent while it stays detached; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.recycle_livenews_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleLivenewsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reset before each lookup, so a break reports the failing one; with live_img and
    // newstitle_tv found but start missing, the message names start and statue_tv is never
    // searched.
    missingId: {
      id = R.id.live_img;
      // The generic result is cast to ImageView on assignment, so a view of another class under
      // live_img throws ClassCastException rather than reaching the missing-view path.
      ImageView liveImg = ViewBindings.findChildViewById(rootView, id);
      if (liveImg == null) {
        break missingId;
      }

      id = R.id.newstitle_tv;
      TextView newstitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newstitleTv == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.statue_tv;
      TextView statueTv = ViewBindings.findChildViewById(rootView, id);
      if (statueTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new RecycleLivenewsItemBinding((ConstraintLayout) rootView, liveImg, newstitleTv,
          start, statueTv);
    }
    // The numeric ID becomes a package:type/entry name so the exception text names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
