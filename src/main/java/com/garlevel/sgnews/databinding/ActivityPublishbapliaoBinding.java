/*
 * Gives typed access to the views of the activity_publishbapliao layout, a tree made mostly of
 * ConstraintLayout groups, EditText inputs and TextViews, plus one nested binding. The inflate
 * overloads create the tree and delegate to bind; bind can also wrap a tree inflated elsewhere.
 * bind checks each required id in turn, stops at the first one missing and throws with that id's
 * resource name. Only when every lookup succeeds does it call the private constructor, so any
 * instance has all of its fields non-null and pointing into a single view tree.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.oversea.baselib.widget.TitleStatusBarView;
import com.garlevel.sgnews.R;

/**
 * Created only through bind; the private constructor keeps callers from building an instance with
 * unresolved views.
 */
public final class ActivityPublishbapliaoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressInfoCl;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView alreadyInput;

  @NonNull
  public final ConstraintLayout detailaddrInfoCl;

  @NonNull
  public final TextView fujianTv;

  @NonNull
  public final TextView fujiantipTv;

  @NonNull
  public final RecyclerView imgRecy;

  /**
   * Holds the binding built by CommontitleBinding.bind from the view under includ_ll, not that
   * view itself; the included layout's views are reached through it.
   */
  @NonNull
  public final CommontitleBinding includLl;

  @NonNull
  public final ConstraintLayout infoCl;

  /**
   * EditText fields point to the live widgets, so reading their text later returns whatever the
   * user has typed by then, not a copy taken at bind time.
   */
  @NonNull
  public final EditText inputContent;

  @NonNull
  public final EditText inputdetailaddrTv;

  @NonNull
  public final EditText inputnameTv;

  @NonNull
  public final EditText inputphoneTv;

  @NonNull
  public final EditText inputstitleTv;

  @NonNull
  public final ConstraintLayout nameInfoCl;

  @NonNull
  public final ConstraintLayout phoneInfoCl;

  @NonNull
  public final TextView reddot1Tv;

  @NonNull
  public final TextView reddot2Tv;

  @NonNull
  public final TextView reddot3Tv;

  @NonNull
  public final TextView reddot4Tv;

  @NonNull
  public final TextView reddotTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TitleStatusBarView titleBar;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView titleaddreTv;

  @NonNull
  public final TextView titlemailcideTv;

  @NonNull
  public final TextView titlemobileTv;

  @NonNull
  public final TextView titlenameTv;

  @NonNull
  public final TextView titlesmallTv;

  @NonNull
  public final TextView totalInput;

  /**
   * Only copies references: every argument was already checked for null by bind, which also
   * supplies them in field order.
   */
  private ActivityPublishbapliaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressInfoCl, @NonNull TextView addressTv,
      @NonNull TextView alreadyInput, @NonNull ConstraintLayout detailaddrInfoCl,
      @NonNull TextView fujianTv, @NonNull TextView fujiantipTv, @NonNull RecyclerView imgRecy,
      @NonNull CommontitleBinding includLl, @NonNull ConstraintLayout infoCl,
      @NonNull EditText inputContent, @NonNull EditText inputdetailaddrTv,
      @NonNull EditText inputnameTv, @NonNull EditText inputphoneTv, @NonNull EditText inputstitleTv,
      @NonNull ConstraintLayout nameInfoCl, @NonNull ConstraintLayout phoneInfoCl,
      @NonNull TextView reddot1Tv, @NonNull TextView reddot2Tv, @NonNull TextView reddot3Tv,
      @NonNull TextView reddot4Tv, @NonNull TextView reddotTv, @NonNull TextView submitTv,
      @NonNull TitleStatusBarView titleBar, @NonNull ConstraintLayout titleCl,
      @NonNull TextView titleaddreTv, @NonNull TextView titlemailcideTv,
      @NonNull TextView titlemobileTv, @NonNull TextView titlenameTv, @NonNull TextView titlesmallTv,
      @NonNull TextView totalInput) {
    this.rootView = rootView;
    this.addressInfoCl = addressInfoCl;
    this.addressTv = addressTv;
    this.alreadyInput = alreadyInput;
    this.detailaddrInfoCl = detailaddrInfoCl;
    this.fujianTv = fujianTv;
    this.fujiantipTv = fujiantipTv;
    this.imgRecy = imgRecy;
    this.includLl = includLl;
    this.infoCl = infoCl;
    this.inputContent = inputContent;
    this.inputdetailaddrTv = inputdetailaddrTv;
    this.inputnameTv = inputnameTv;
    this.inputphoneTv = inputphoneTv;
    this.inputstitleTv = inputstitleTv;
    this.nameInfoCl = nameInfoCl;
    this.phoneInfoCl = phoneInfoCl;
    this.reddot1Tv = reddot1Tv;
    this.reddot2Tv = reddot2Tv;
    this.reddot3Tv = reddot3Tv;
    this.reddot4Tv = reddot4Tv;
    this.reddotTv = reddotTv;
    this.submitTv = submitTv;
    this.titleBar = titleBar;
    this.titleCl = titleCl;
    this.titleaddreTv = titleaddreTv;
    this.titlemailcideTv = titlemailcideTv;
    this.titlemobileTv = titlemobileTv;
    this.titlenameTv = titlenameTv;
    this.titlesmallTv = titlesmallTv;
    this.totalInput = totalInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind; no view is created or inflated here.
    return rootView;
  }

  @NonNull
  public static ActivityPublishbapliaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment: the root's XML layout
    // params are not applied through a parent, and the caller must add the returned root to the
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishbapliaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent only supplies layout
    // params, so this call returns the layout's own root, which bind needs; LayoutInflater would
    // return the parent if attaching were done here.
    View root = inflater.inflate(R.layout.activity_publishbapliao, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent set to true, which needs a non-null parent because it is used
      // here directly.
      parent.addView(root);
    }
    // The root is already in parent at this point when attaching was requested, so a failure in
    // bind leaves it added.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first null result ends binding. For example, if
   * reddot2_tv and submit_tv were both absent, reddot2_tv is checked first, so the exception names
   * it and submit_tv is never looked up. If every lookup succeeds, the return inside the block is
   * taken and the throw below is not reached.
   */
  @NonNull
  public static ActivityPublishbapliaoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id still set to the lookup that failed; the block has no
    // other exit except its return.
    missingId: {
      id = R.id.address_info_cl;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup, so with such a root binding fails at this first lookup.
      ConstraintLayout addressInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoCl == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.already_input;
      TextView alreadyInput = ViewBindings.findChildViewById(rootView, id);
      if (alreadyInput == null) {
        break missingId;
      }

      id = R.id.detailaddr_info_cl;
      ConstraintLayout detailaddrInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (detailaddrInfoCl == null) {
        break missingId;
      }

      id = R.id.fujian_tv;
      TextView fujianTv = ViewBindings.findChildViewById(rootView, id);
      if (fujianTv == null) {
        break missingId;
      }

      id = R.id.fujiantip_tv;
      TextView fujiantipTv = ViewBindings.findChildViewById(rootView, id);
      if (fujiantipTv == null) {
        break missingId;
      }

      id = R.id.img_recy;
      RecyclerView imgRecy = ViewBindings.findChildViewById(rootView, id);
      if (imgRecy == null) {
        break missingId;
      }

      id = R.id.includ_ll;
      View includLl = ViewBindings.findChildViewById(rootView, id);
      if (includLl == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so a missing include is reported under its own id
      // rather than failing inside the nested bind call.
      CommontitleBinding binding_includLl = CommontitleBinding.bind(includLl);

      id = R.id.info_cl;
      ConstraintLayout infoCl = ViewBindings.findChildViewById(rootView, id);
      if (infoCl == null) {
        break missingId;
      }

      id = R.id.input_content;
      EditText inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.inputdetailaddr_tv;
      EditText inputdetailaddrTv = ViewBindings.findChildViewById(rootView, id);
      if (inputdetailaddrTv == null) {
        break missingId;
      }

      id = R.id.inputname_tv;
      EditText inputnameTv = ViewBindings.findChildViewById(rootView, id);
      if (inputnameTv == null) {
        break missingId;
      }

      id = R.id.inputphone_tv;
      EditText inputphoneTv = ViewBindings.findChildViewById(rootView, id);
      if (inputphoneTv == null) {
        break missingId;
      }

      id = R.id.inputstitle_tv;
      EditText inputstitleTv = ViewBindings.findChildViewById(rootView, id);
      if (inputstitleTv == null) {
        break missingId;
      }

      id = R.id.name_info_cl;
      ConstraintLayout nameInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (nameInfoCl == null) {
        break missingId;
      }

      id = R.id.phone_info_cl;
      ConstraintLayout phoneInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfoCl == null) {
        break missingId;
      }

      id = R.id.reddot1_tv;
      TextView reddot1Tv = ViewBindings.findChildViewById(rootView, id);
      if (reddot1Tv == null) {
        break missingId;
      }

      id = R.id.reddot2_tv;
      TextView reddot2Tv = ViewBindings.findChildViewById(rootView, id);
      if (reddot2Tv == null) {
        break missingId;
      }

      id = R.id.reddot3_tv;
      TextView reddot3Tv = ViewBindings.findChildViewById(rootView, id);
      if (reddot3Tv == null) {
        break missingId;
      }

      id = R.id.reddot4_tv;
      TextView reddot4Tv = ViewBindings.findChildViewById(rootView, id);
      if (reddot4Tv == null) {
        break missingId;
      }

      id = R.id.reddot_tv;
      TextView reddotTv = ViewBindings.findChildViewById(rootView, id);
      if (reddotTv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleStatusBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_cl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.titleaddre_tv;
      TextView titleaddreTv = ViewBindings.findChildViewById(rootView, id);
      if (titleaddreTv == null) {
        break missingId;
      }

      id = R.id.titlemailcide_tv;
      TextView titlemailcideTv = ViewBindings.findChildViewById(rootView, id);
      if (titlemailcideTv == null) {
        break missingId;
      }

      id = R.id.titlemobile_tv;
      TextView titlemobileTv = ViewBindings.findChildViewById(rootView, id);
      if (titlemobileTv == null) {
        break missingId;
      }

      id = R.id.titlename_tv;
      TextView titlenameTv = ViewBindings.findChildViewById(rootView, id);
      if (titlenameTv == null) {
        break missingId;
      }

      id = R.id.titlesmall_tv;
      TextView titlesmallTv = ViewBindings.findChildViewById(rootView, id);
      if (titlesmallTv == null) {
        break missingId;
      }

      id = R.id.total_input;
      TextView totalInput = ViewBindings.findChildViewById(rootView, id);
      if (totalInput == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a root of any other type throws ClassCastException
      // here, after all lookups have passed.
      return new ActivityPublishbapliaoBinding((ConstraintLayout) rootView, addressInfoCl,
          addressTv, alreadyInput, detailaddrInfoCl, fujianTv, fujiantipTv, imgRecy,
          binding_includLl, infoCl, inputContent, inputdetailaddrTv, inputnameTv, inputphoneTv,
          inputstitleTv, nameInfoCl, phoneInfoCl, reddot1Tv, reddot2Tv, reddot3Tv, reddot4Tv,
          reddotTv, submitTv, titleBar, titleCl, titleaddreTv, titlemailcideTv, titlemobileTv,
          titlenameTv, titlesmallTv, totalInput);
    }
    // Turns the failing numeric id into its full resource name for the message. The String may
    // reuse the label's name, since Java keeps labels and local variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever reported, namely the first one missing in lookup order; later ids are
    // not checked once one fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
