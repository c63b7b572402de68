/*
 * Binds the activity_changephone layout to a holder with fourteen typed child views: three
 * EditTexts, three ConstraintLayout containers, six TextViews, a back ImageView and a
 * TitleStatusBarView. inflate creates the tree from the layout and always finishes in bind, which
 * checks the fourteen ids in alphabetical order and either returns the complete holder or throws
 * for the first id missing. Nothing in the holder changes after construction, so one instance maps
 * a single inflated tree.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.oversea.baselib.widget.TitleStatusBarView;
import com.garlevel.sgnews.R;

public final class ActivityChangephoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView codeTitle;

  /**
   * Typed as ConstraintLayout, so the view with this id in the layout must be one, or the generic
   * lookup fails with ClassCastException at its assignment; the same holds for newPhoneView and
   * phoneView.
   */
  @NonNull
  public final ConstraintLayout codeView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final EditText newPhoneEt;

  @NonNull
  public final TextView newPhoneTitle;

  @NonNull
  public final ConstraintLayout newPhoneView;

  @NonNull
  public final EditText oldPhoneEt;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final ConstraintLayout phoneView;

  @NonNull
  public final TextView sendMsg;

  @NonNull
  public final TitleStatusBarView titalebar;

  @NonNull
  public final TextView titleTv;

  /**
   * Fourteen child parameters follow the root in the same order as the fields; since the
   * constructor is private, only bind creates instances.
   */
  private ActivityChangephoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull EditText codeEt, @NonNull TextView codeTitle, @NonNull ConstraintLayout codeView,
      @NonNull TextView confirmTv, @NonNull EditText newPhoneEt, @NonNull TextView newPhoneTitle,
      @NonNull ConstraintLayout newPhoneView, @NonNull EditText oldPhoneEt,
      @NonNull TextView phoneTitle, @NonNull ConstraintLayout phoneView, @NonNull TextView sendMsg,
      @NonNull TitleStatusBarView titalebar, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.codeEt = codeEt;
    this.codeTitle = codeTitle;
    this.codeView = codeView;
    this.confirmTv = confirmTv;
    this.newPhoneEt = newPhoneEt;
    this.newPhoneTitle = newPhoneTitle;
    this.newPhoneView = newPhoneView;
    this.oldPhoneEt = oldPhoneEt;
    this.phoneTitle = phoneTitle;
    this.phoneView = phoneView;
    this.sendMsg = sendMsg;
    this.titalebar = titalebar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangephoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is inflated without parent layout
    // parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than parent, which bind needs;
    // attaching, when asked for, is done by addView next.
    View root = inflater.inflate(R.layout.activity_changephone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangephoneBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // Each step reuses the single id variable, overwriting the previous value, so at the break
      // it always names the view that was not found.
      id = R.id.code_et;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.code_title;
      TextView codeTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.code_view;
      ConstraintLayout codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.new_phone_et;
      EditText newPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (newPhoneEt == null) {
        break missingId;
      }

      id = R.id.new_phone_title;
      TextView newPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (newPhoneTitle == null) {
        break missingId;
      }

      id = R.id.new_phone_view;
      ConstraintLayout newPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (newPhoneView == null) {
        break missingId;
      }

      id = R.id.old_phone_et;
      EditText oldPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (oldPhoneEt == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.phone_view;
      ConstraintLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.send_msg;
      TextView sendMsg = ViewBindings.findChildViewById(rootView, id);
      if (sendMsg == null) {
        break missingId;
      }

      id = R.id.titalebar;
      TitleStatusBarView titalebar = ViewBindings.findChildViewById(rootView, id);
      if (titalebar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Only reached after all fourteen lookups returned non-null; the root cast requires the
      // layout's top view to be a ConstraintLayout.
      return new ActivityChangephoneBinding((ConstraintLayout) rootView, backIv, codeEt, codeTitle,
          codeView, confirmTv, newPhoneEt, newPhoneTitle, newPhoneView, oldPhoneEt, phoneTitle,
          phoneView, sendMsg, titalebar, titleTv);
    }
    // Example: if back_iv through new_phone_view resolve but old_phone_et does not, id is
    // R.id.old_phone_et, getResourceName yields its package:id/old_phone_et form, and the
    // NullPointerException carries it; phone_title onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
