/*
 * Holds typed references to the views of the dialog_provcswitch layout: a RecyclerView and a
 * TextView under a ConstraintLayout root. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each child by id and either builds the holder or throws, naming the
 * first id it could not find. The constructor is private, so bind is the only way to get an
 * instance, and every field it sets is non-null.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;

public final class DialogProvcswitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sgcodeRcy;

  @NonNull
  public final TextView tipsTv;

  private DialogProvcswitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sgcodeRcy, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.sgcodeRcy = sgcodeRcy;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProvcswitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProvcswitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attachment is left false here so bind
    // always receives the layout's own root. When attachToParent is true, addView below attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_provcswitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProvcswitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sgcode_rcy;
      RecyclerView sgcodeRcy = ViewBindings.findChildViewById(rootView, id);
      if (sgcodeRcy == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      return new DialogProvcswitchBinding((ConstraintLayout) rootView, sgcodeRcy, tipsTv);
    }
    // Reached only through a break, with id still holding the failed lookup's id; if sgcode_rcy is
    // found but tips_tv is not, the message names the tips_tv resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
