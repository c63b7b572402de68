/*
 * Ties the views of the activity_publisher layout to typed fields so callers reach them without
 * doing their own lookups. Control runs from inflate to bind to the private constructor. inflate
 * builds the hierarchy, and bind finds each required child by id in a fixed order and hands them
 * all to the constructor, which stores them in final fields. If any lookup returns null, bind
 * throws a NullPointerException naming that id, so a returned instance has every view field set.
 * The object keeps no other state and only holds references to the views it was given.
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
 * Final, with a private constructor, so instances come only from the static inflate or bind
 * methods. Each instance wraps exactly one inflated hierarchy.
 */
public final class ActivityPublisherBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, taken from bind's argument after a cast to ConstraintLayout. It
     * is kept private and handed out only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout addreInfoCl;

    @NonNull
    public final TextView alreadyInput;

    @NonNull
    public final TextView fujianTv;

    @NonNull
    public final TextView fujiantipTv;

    @NonNull
    public final RecyclerView imgRecy;

    /**
     * Holds a nested binding for the included layout rather than a raw view. The included layout's
     * children are reached as this binding's own fields, not as fields of this class.
     */
    @NonNull
    public final CommontitleBinding includLl;

    @NonNull
    public final ConstraintLayout infoCl;

    @NonNull
    public final EditText inputContent;

    @NonNull
    public final EditText inputaddreTv;

    @NonNull
    public final EditText inputmailTv;

    @NonNull
    public final EditText inputmobileTv;

    @NonNull
    public final EditText inputnameTv;

    @NonNull
    public final EditText inputstitleTv;

    @NonNull
    public final EditText inputunitTv;

    @NonNull
    public final ConstraintLayout mailcodeInfoCl;

    @NonNull
    public final ConstraintLayout mobileInfoCl;

    @NonNull
    public final ConstraintLayout nameInfoCl;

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

    /**
     * Declared as TitleStatusBarView, a widget class from the com.biz.oversea.baselib package, so
     * bind needs the view under this id to be of that class.
     */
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
    public final TextView titleunitTv;

    @NonNull
    public final TextView totalInput;

    @NonNull
    public final ConstraintLayout unitInfoCl;

    /**
     * Only stores its arguments. Every null check happens in bind before this is called, and the
     * constructor does no checking of its own.
     */
    private ActivityPublisherBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout addreInfoCl, @NonNull TextView alreadyInput,
            @NonNull TextView fujianTv, @NonNull TextView fujiantipTv, @NonNull RecyclerView imgRecy,
            @NonNull CommontitleBinding includLl, @NonNull ConstraintLayout infoCl,
            @NonNull EditText inputContent, @NonNull EditText inputaddreTv,
            @NonNull EditText inputmailTv, @NonNull EditText inputmobileTv,
            @NonNull EditText inputnameTv, @NonNull EditText inputstitleTv,
            @NonNull EditText inputunitTv, @NonNull ConstraintLayout mailcodeInfoCl,
            @NonNull ConstraintLayout mobileInfoCl, @NonNull ConstraintLayout nameInfoCl,
            @NonNull TextView reddot1Tv, @NonNull TextView reddot2Tv, @NonNull TextView reddot3Tv,
            @NonNull TextView reddot4Tv, @NonNull TextView reddotTv, @NonNull TextView submitTv,
            @NonNull TitleStatusBarView titleBar, @NonNull ConstraintLayout titleCl,
            @NonNull TextView titleaddreTv, @NonNull TextView titlemailcideTv,
            @NonNull TextView titlemobileTv, @NonNull TextView titlenameTv,
            @NonNull TextView titlesmallTv, @NonNull TextView titleunitTv,
            @NonNull TextView totalInput, @NonNull ConstraintLayout unitInfoCl) {
        // Each field is written exactly once here and never changed afterwards, since all of them
        // are final. The order of these assignments has no effect.
        this.rootView = rootView;
        this.addreInfoCl = addreInfoCl;
        this.alreadyInput = alreadyInput;
        this.fujianTv = fujianTv;
        this.fujiantipTv = fujiantipTv;
        this.imgRecy = imgRecy;
        this.includLl = includLl;
        this.infoCl = infoCl;
        this.inputContent = inputContent;
        this.inputaddreTv = inputaddreTv;
        this.inputmailTv = inputmailTv;
        this.inputmobileTv = inputmobileTv;
        this.inputnameTv = inputnameTv;
        this.inputstitleTv = inputstitleTv;
        this.inputunitTv = inputunitTv;
        this.mailcodeInfoCl = mailcodeInfoCl;
        this.mobileInfoCl = mobileInfoCl;
        this.nameInfoCl = nameInfoCl;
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
        this.titleunitTv = titleunitTv;
        this.totalInput = totalInput;
        this.unitInfoCl = unitInfoCl;
    }

    /**
     * Returns the same root on every call. Every view field points into this root's subtree,
     * because bind searched only beneath it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates with no parent and without attaching. The layout is built detached,
     * so no layout params from a parent are applied, and the caller must add getRoot() to a
     * hierarchy itself.
     */
    @NonNull
    public static ActivityPublisherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublisherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false whatever the caller asked. With true, the inflater
        // would return the parent instead of the layout root, and bind would then search the wrong
        // view. The parent is still passed so that its layout params are applied to root.
        View root = inflater.inflate(R.layout.activity_publisher, parent, false);
        // Attaching is done by hand after inflating. A null parent is allowed only when
        // attachToParent is false; with true and a null parent, addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only root's own subtree, so it finds the same views whether or not root
        // was just added to a parent.
        return bind(root);
    }

    /**
     * Checks every required child in a fixed order and builds the binding only if all of them
     * exist. Example: if reddot2_tv and title_bar are both absent, the lookups through reddot1_tv
     * succeed, the reddot2_tv lookup returns null, and the exception names reddot2_tv; title_bar
     * is never checked. rootView must itself be a ConstraintLayout, otherwise the cast at
     * construction throws ClassCastException after all lookups have passed.
     */
    @NonNull
    public static ActivityPublisherBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is missing.
        int id;
        // Labeled block: a break jumps past the return to the error path below, so any code after
        // the block runs only when some lookup failed.
        missingId: {
            // id is set before each lookup, not after, so when a break fires it still holds the id
            // that was not found.
            id = R.id.addre_info_cl;
            // The lookup's generic result is assigned to the declared widget type. A view found
            // under this id but of another class therefore throws ClassCastException here instead
            // of yielding null.
            ConstraintLayout addreInfoCl = ViewBindings.findChildViewById(rootView, id);
            if (addreInfoCl == null) {
                break missingId;
            }

            id = R.id.already_input;
            TextView alreadyInput = ViewBindings.findChildViewById(rootView, id);
            if (alreadyInput == null) {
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
            // Looked up as a plain View because the included layout is wrapped by its own binding
            // on the next step.
            View includLl = ViewBindings.findChildViewById(rootView, id);
            if (includLl == null) {
                break missingId;
            }
            // Binding the included subtree here means its own lookups run before the remaining
            // lookups in this method. This nested binding, not the raw view, is what gets stored.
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

            id = R.id.inputaddre_tv;
            EditText inputaddreTv = ViewBindings.findChildViewById(rootView, id);
            if (inputaddreTv == null) {
                break missingId;
            }

            id = R.id.inputmail_tv;
            EditText inputmailTv = ViewBindings.findChildViewById(rootView, id);
            if (inputmailTv == null) {
                break missingId;
            }

            id = R.id.inputmobile_tv;
            EditText inputmobileTv = ViewBindings.findChildViewById(rootView, id);
            if (inputmobileTv == null) {
                break missingId;
            }

            id = R.id.inputname_tv;
            EditText inputnameTv = ViewBindings.findChildViewById(rootView, id);
            if (inputnameTv == null) {
                break missingId;
            }

            id = R.id.inputstitle_tv;
            EditText inputstitleTv = ViewBindings.findChildViewById(rootView, id);
            if (inputstitleTv == null) {
                break missingId;
            }

            id = R.id.inputunit_tv;
            EditText inputunitTv = ViewBindings.findChildViewById(rootView, id);
            if (inputunitTv == null) {
                break missingId;
            }

            id = R.id.mailcode_info_cl;
            ConstraintLayout mailcodeInfoCl = ViewBindings.findChildViewById(rootView, id);
            if (mailcodeInfoCl == null) {
                break missingId;
            }

            id = R.id.mobile_info_cl;
            ConstraintLayout mobileInfoCl = ViewBindings.findChildViewById(rootView, id);
            if (mobileInfoCl == null) {
                break missingId;
            }

            id = R.id.name_info_cl;
            ConstraintLayout nameInfoCl = ViewBindings.findChildViewById(rootView, id);
            if (nameInfoCl == null) {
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

            // Same null check, applied to the custom title view; a view with this id must also be
            // a TitleStatusBarView or the assignment throws ClassCastException.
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

            id = R.id.titleunit_tv;
            TextView titleunitTv = ViewBindings.findChildViewById(rootView, id);
            if (titleunitTv == null) {
                break missingId;
            }

            id = R.id.total_input;
            TextView totalInput = ViewBindings.findChildViewById(rootView, id);
            if (totalInput == null) {
                break missingId;
            }

            id = R.id.unit_info_cl;
            ConstraintLayout unitInfoCl = ViewBindings.findChildViewById(rootView, id);
            if (unitInfoCl == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of the block. The cast is the one check made
            // on rootView itself. The argument order must match the constructor's parameter list
            // exactly: many parameters share a type, so swapping two would still compile but store
            // the wrong view in a field.
            return new ActivityPublisherBinding((ConstraintLayout) rootView, addreInfoCl,
                    alreadyInput, fujianTv, fujiantipTv, imgRecy, binding_includLl, infoCl,
                    inputContent, inputaddreTv, inputmailTv, inputmobileTv, inputnameTv,
                    inputstitleTv, inputunitTv, mailcodeInfoCl, mobileInfoCl, nameInfoCl,
                    reddot1Tv, reddot2Tv, reddot3Tv, reddot4Tv, reddotTv, submitTv, titleBar,
                    titleCl, titleaddreTv, titlemailcideTv, titlemobileTv, titlenameTv, titlesmallTv,
                    titleunitTv, totalInput, unitInfoCl);
        }
        // getResourceName returns the full package:type/entry form, so a missing submit_tv
        // produces a message ending in :id/submit_tv.
        String missingId = rootView.getResources().getResourceName(id);
        // Every absent view surfaces as this exception type, and no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
