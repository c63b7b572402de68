/*
 * Wraps the activity_edituserinfo layout in one object that holds typed references to its root
 * ConstraintLayout, twenty-one views inside it and one nested CommontitleBinding for an included
 * layout. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated tree to bind. Both routes end in bind, which looks up every required id once
 * and passes the results to the private constructor. After that, callers reach the views through
 * the public final fields instead of repeated findViewById calls, and getRoot returns the top of
 * the tree.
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

import com.biz.oversea.baselib.widget.TitleStatusBarView;
import com.garlevel.sgnews.R;

public final class ActivityEdituserinfoBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. It is kept private and read only through getRoot, and it is the
   * same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView basicTv;

  @NonNull
  public final TextView exitloginTv;

  @NonNull
  public final ConstraintLayout headCl;

  @NonNull
  public final ImageView headIv;

  /**
   * This is not a view but the binding built for the layout included under id includ_title. Reach
   * that included layout's views through this object rather than through this class.
   */
  @NonNull
  public final CommontitleBinding includTitle;

  @NonNull
  public final ConstraintLayout modifypwd;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final ConstraintLayout nickCl;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final ConstraintLayout phoneCl;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ImageView right1Iv;

  @NonNull
  public final ImageView right2Iv;

  @NonNull
  public final ImageView right3Iv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TitleStatusBarView titalebar;

  @NonNull
  public final TextView titleModipwd;

  @NonNull
  public final TextView titleNickname;

  @NonNull
  public final TextView titlePhone;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView unregisterTv;

  @NonNull
  public final TextView versionText;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * references is null. The constructor only stores them.
   */
  private ActivityEdituserinfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView basicTv,
      @NonNull TextView exitloginTv, @NonNull ConstraintLayout headCl, @NonNull ImageView headIv,
      @NonNull CommontitleBinding includTitle, @NonNull ConstraintLayout modifypwd,
      @NonNull TextView moreTv, @NonNull ConstraintLayout nickCl, @NonNull TextView nicknameTv,
      @NonNull ConstraintLayout phoneCl, @NonNull TextView phoneTv, @NonNull ImageView right1Iv,
      @NonNull ImageView right2Iv, @NonNull ImageView right3Iv, @NonNull ImageView rightIv,
      @NonNull TitleStatusBarView titalebar, @NonNull TextView titleModipwd,
      @NonNull TextView titleNickname, @NonNull TextView titlePhone, @NonNull TextView tvHead,
      @NonNull TextView unregisterTv, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.basicTv = basicTv;
    this.exitloginTv = exitloginTv;
    this.headCl = headCl;
    this.headIv = headIv;
    this.includTitle = includTitle;
    this.modifypwd = modifypwd;
    this.moreTv = moreTv;
    this.nickCl = nickCl;
    this.nicknameTv = nicknameTv;
    this.phoneCl = phoneCl;
    this.phoneTv = phoneTv;
    this.right1Iv = right1Iv;
    this.right2Iv = right2Iv;
    this.right3Iv = right3Iv;
    this.rightIv = rightIv;
    this.titalebar = titalebar;
    this.titleModipwd = titleModipwd;
    this.titleNickname = titleNickname;
    this.titlePhone = titlePhone;
    this.tvHead = tvHead;
    this.unregisterTv = unregisterTv;
    this.versionText = versionText;
  }

  /**
   * Satisfies ViewBinding by returning the ConstraintLayout that bind was given, so no lookup or
   * cast happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing; the caller must place it.
   */
  @NonNull
  public static ActivityEdituserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEdituserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, only supplies layout
    // params for the root. The attach is done by hand just below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edituserinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so a layout that lacks any required id fails here with
    // the exception bind throws.
    return bind(root);
  }

  /**
   * Finds each required view under rootView in a fixed order, writing its id into id before each
   * lookup. Success needs all twenty-two ids present and rootView itself to be a ConstraintLayout;
   * otherwise the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityEdituserinfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id and is reported below.
    int id;
    // Labeled block: a break skips the constructor call and lands on the throw after the block,
    // with id still holding the lookup that failed. For example, if basic_tv is found but
    // exitlogin_tv is not, id equals R.id.exitlogin_tv when control leaves, and later ids are
    // never checked.
    missingId: {
      id = R.id.basic_tv;
      TextView basicTv = ViewBindings.findChildViewById(rootView, id);
      if (basicTv == null) {
        break missingId;
      }

      id = R.id.exitlogin_tv;
      TextView exitloginTv = ViewBindings.findChildViewById(rootView, id);
      if (exitloginTv == null) {
        break missingId;
      }

      id = R.id.head_cl;
      ConstraintLayout headCl = ViewBindings.findChildViewById(rootView, id);
      if (headCl == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View by its root id, then handed to
      // CommontitleBinding.bind to get the nested binding stored in includTitle.
      id = R.id.includ_title;
      View includTitle = ViewBindings.findChildViewById(rootView, id);
      if (includTitle == null) {
        break missingId;
      }
      CommontitleBinding binding_includTitle = CommontitleBinding.bind(includTitle);

      id = R.id.modifypwd;
      ConstraintLayout modifypwd = ViewBindings.findChildViewById(rootView, id);
      if (modifypwd == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.nick_cl;
      ConstraintLayout nickCl = ViewBindings.findChildViewById(rootView, id);
      if (nickCl == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.phone_cl;
      ConstraintLayout phoneCl = ViewBindings.findChildViewById(rootView, id);
      if (phoneCl == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.right1_iv;
      ImageView right1Iv = ViewBindings.findChildViewById(rootView, id);
      if (right1Iv == null) {
        break missingId;
      }

      id = R.id.right2_iv;
      ImageView right2Iv = ViewBindings.findChildViewById(rootView, id);
      if (right2Iv == null) {
        break missingId;
      }

      id = R.id.right3_iv;
      ImageView right3Iv = ViewBindings.findChildViewById(rootView, id);
      if (right3Iv == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.titalebar;
      TitleStatusBarView titalebar = ViewBindings.findChildViewById(rootView, id);
      if (titalebar == null) {
        break missingId;
      }

      id = R.id.title_modipwd;
      TextView titleModipwd = ViewBindings.findChildViewById(rootView, id);
      if (titleModipwd == null) {
        break missingId;
      }

      id = R.id.title_nickname;
      TextView titleNickname = ViewBindings.findChildViewById(rootView, id);
      if (titleNickname == null) {
        break missingId;
      }

      id = R.id.title_phone;
      TextView titlePhone = ViewBindings.findChildViewById(rootView, id);
      if (titlePhone == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.unregister_tv;
      TextView unregisterTv = ViewBindings.findChildViewById(rootView, id);
      if (unregisterTv == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ActivityEdituserinfoBinding((ConstraintLayout) rootView, basicTv, exitloginTv,
          headCl, headIv, binding_includTitle, modifypwd, moreTv, nickCl, nicknameTv, phoneCl,
          phoneTv, right1Iv, right2Iv, right3Iv, rightIv, titalebar, titleModipwd, titleNickname,
          titlePhone, tvHead, unregisterTv, versionText);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so the
    // message ends in something like id/exitlogin_tv instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than stored as a null field, which is why
    // every public field can be marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
