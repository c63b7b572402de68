/*
 * Holds a typed reference to the single TextView of the dialog_sgcode_item layout, whose root is a
 * ConstraintLayout. inflate turns the layout into views and passes the root to bind. bind finds
 * item_content_tv and either wraps it or throws NullPointerException naming that id.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;

public final class DialogSgcodeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemContentTv;

  private DialogSgcodeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemContentTv) {
    this.rootView = rootView;
    this.itemContentTv = itemContentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSgcodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSgcodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind sees its root; with attachToParent true, addView
    // attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sgcode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSgcodeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_content_tv;
      TextView itemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemContentTv == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a missing item_content_tv is reported before
      // any ClassCastException from a root of another type.
      return new DialogSgcodeItemBinding((ConstraintLayout) rootView, itemContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
