/*
 * Gives typed access to the comment_dialog_layout views under a RelativeLayout root: an EditText,
 * a LinearLayout, a ProgressBar and a TextView. inflate inflates the layout and passes its root to
 * bind. bind finds editText, ll_layout, progress_bar and textview in that order and stops at the
 * first missing one with a NullPointerException naming it.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;

public final class CommentDialogLayoutBinding implements ViewBinding {
  /**
   * RelativeLayout is the declared root type; getRoot returns it and bind casts the given view to
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textview;

  private CommentDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText,
      @NonNull LinearLayout llLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.editText = editText;
    this.llLayout = llLayout;
    this.progressBar = progressBar;
    this.textview = textview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root for bind. The parent, if any, supplies
    // layout params, and the root joins it only through the addView below.
    View root = inflater.inflate(R.layout.comment_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id on the view that failed. For
      // example, a missing progress_bar leaves id at R.id.progress_bar after editText and
      // ll_layout were already found.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // All four views were found to get here. A root that is not a RelativeLayout still throws
      // ClassCastException at this cast.
      return new CommentDialogLayoutBinding((RelativeLayout) rootView, editText, llLayout,
          progressBar, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
