/*
 * Binds the activity_sysmsglist layout, including a nested binding for an included title layout.
 * bind finds the view with id includ_title and wraps it with CommontitleBinding.bind, then looks
 * up msg_rcy, smart_refrsh and titalebar. The first lookup that returns null ends the block, and a
 * NullPointerException names that id. The outer instance keeps the nested CommontitleBinding
 * rather than a raw View, so callers reach the included layout's children through includTitle.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.oversea.baselib.widget.TitleStatusBarView;
import com.garlevel.sgnews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySysmsglistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with id includ_title, not a view itself.
   */
  @NonNull
  public final CommontitleBinding includTitle;

  @NonNull
  public final RecyclerView msgRcy;

  @NonNull
  public final SmartRefreshLayout smartRefrsh;

  @NonNull
  public final TitleStatusBarView titalebar;

  private ActivitySysmsglistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommontitleBinding includTitle, @NonNull RecyclerView msgRcy,
      @NonNull SmartRefreshLayout smartRefrsh, @NonNull TitleStatusBarView titalebar) {
    this.rootView = rootView;
    this.includTitle = includTitle;
    this.msgRcy = msgRcy;
    this.smartRefrsh = smartRefrsh;
    this.titalebar = titalebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysmsglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysmsglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand if requested, so bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.activity_sysmsglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysmsglistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.includ_title;
      // Looked up as a plain View because only its presence is checked here. Typed access comes
      // from the nested binding built next.
      View includTitle = ViewBindings.findChildViewById(rootView, id);
      if (includTitle == null) {
        break missingId;
      }
      // Built before the remaining lookups. If msg_rcy, smart_refrsh or titalebar is then missing,
      // this nested binding is dropped when the exception is thrown.
      CommontitleBinding binding_includTitle = CommontitleBinding.bind(includTitle);

      id = R.id.msg_rcy;
      RecyclerView msgRcy = ViewBindings.findChildViewById(rootView, id);
      if (msgRcy == null) {
        break missingId;
      }

      id = R.id.smart_refrsh;
      SmartRefreshLayout smartRefrsh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefrsh == null) {
        break missingId;
      }

      id = R.id.titalebar;
      TitleStatusBarView titalebar = ViewBindings.findChildViewById(rootView, id);
      if (titalebar == null) {
        break missingId;
      }

      // The nested binding is passed in place of the found view, so includTitle holds a
      // CommontitleBinding.
      return new ActivitySysmsglistBinding((ConstraintLayout) rootView, binding_includTitle,
          msgRcy, smartRefrsh, titalebar);
    }
    // Reports the first id in lookup order, with includ_title checked before the three direct
    // children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
