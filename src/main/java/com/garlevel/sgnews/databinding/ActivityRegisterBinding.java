/*
 * Binds the views of the activity_register layout to typed fields. inflate builds the hierarchy,
 * bind looks up each required child by id in a fixed order, and the private constructor stores the
 * results. The view under includ_title is wrapped in its own CommontitleBinding before it is
 * stored. If any lookup returns null, bind throws a NullPointerException naming the first missing
 * id, so no instance exists with a view field unset. The class keeps no state beyond these final
 * references.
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

/**
 * Final, with a private constructor, so instances come only from inflate or bind, one per inflated
 * hierarchy.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Root passed to bind, cast to ConstraintLayout, and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView authPro;

    @NonNull
    public final ConstraintLayout checkedAuthcl;

    @NonNull
    public final EditText codeEt;

    @NonNull
    public final TextView codeTitle;

    @NonNull
    public final ConstraintLayout codeView;

    @NonNull
    public final ImageView img1Iv;

    @NonNull
    public final ImageView img2Iv;

    @NonNull
    public final ImageView img3Iv;

    @NonNull
    public final ImageView imgCheck;

    /**
     * Nested binding for the included title layout rather than a raw view; its children are
     * reached through this binding's own fields.
     */
    @NonNull
    public final CommontitleBinding includTitle;

    @NonNull
    public final TextView loginTv;

    @NonNull
    public final EditText phoneEt;

    @NonNull
    public final TextView phoneTitle;

    @NonNull
    public final ConstraintLayout phoneView;

    @NonNull
    public final EditText pwdEt;

    @NonNull
    public final TextView pwdTitle;

    @NonNull
    public final ConstraintLayout pwdView;

    @NonNull
    public final TextView registerTv;

    @NonNull
    public final TextView sendMsg;

    /**
     * Declared as TitleStatusBarView from the com.biz.oversea.baselib package, so the view under
     * this id must be of that class.
     */
    @NonNull
    public final TitleStatusBarView titlebar;

    @NonNull
    public final ImageView topBg;

    /**
     * Stores the arguments as given. Every null check is done in bind, and the constructor checks
     * nothing.
     */
    private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authPro,
            @NonNull ConstraintLayout checkedAuthcl, @NonNull EditText codeEt,
            @NonNull TextView codeTitle, @NonNull ConstraintLayout codeView,
            @NonNull ImageView img1Iv, @NonNull ImageView img2Iv, @NonNull ImageView img3Iv,
            @NonNull ImageView imgCheck, @NonNull CommontitleBinding includTitle,
            @NonNull TextView loginTv, @NonNull EditText phoneEt, @NonNull TextView phoneTitle,
            @NonNull ConstraintLayout phoneView, @NonNull EditText pwdEt,
            @NonNull TextView pwdTitle, @NonNull ConstraintLayout pwdView,
            @NonNull TextView registerTv, @NonNull TextView sendMsg,
            @NonNull TitleStatusBarView titlebar, @NonNull ImageView topBg) {
        this.rootView = rootView;
        this.authPro = authPro;
        this.checkedAuthcl = checkedAuthcl;
        this.codeEt = codeEt;
        this.codeTitle = codeTitle;
        this.codeView = codeView;
        this.img1Iv = img1Iv;
        this.img2Iv = img2Iv;
        this.img3Iv = img3Iv;
        this.imgCheck = imgCheck;
        this.includTitle = includTitle;
        this.loginTv = loginTv;
        this.phoneEt = phoneEt;
        this.phoneTitle = phoneTitle;
        this.phoneView = phoneView;
        this.pwdEt = pwdEt;
        this.pwdTitle = pwdTitle;
        this.pwdView = pwdView;
        this.registerTv = registerTv;
        this.sendMsg = sendMsg;
        this.titlebar = titlebar;
        this.topBg = topBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root on every call; every view field points into its subtree.
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the layout with no parent and without attaching, so no parent layout params are
        // applied and the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the inflater returns the layout root, which is the
        // view bind expects. The parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: with phone_et absent and pwd_et present, the lookups from auth_pro through login_tv
     * succeed, the phone_et lookup returns null, and the exception names phone_et. The later ids
     * are never checked.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is missing.
        int id;
        // Breaking out skips the return and falls through to the error path after the block.
        missingId: {
            // Assigning id before the lookup keeps it pointing at the view that failed when the
            // block is left.
            id = R.id.auth_pro;
            TextView authPro = ViewBindings.findChildViewById(rootView, id);
            if (authPro == null) {
                break missingId;
            }

            id = R.id.checked_authcl;
            ConstraintLayout checkedAuthcl = ViewBindings.findChildViewById(rootView, id);
            if (checkedAuthcl == null) {
                break missingId;
            }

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

            id = R.id.img1_iv;
            ImageView img1Iv = ViewBindings.findChildViewById(rootView, id);
            if (img1Iv == null) {
                break missingId;
            }

            id = R.id.img2_iv;
            ImageView img2Iv = ViewBindings.findChildViewById(rootView, id);
            if (img2Iv == null) {
                break missingId;
            }

            id = R.id.img3_iv;
            ImageView img3Iv = ViewBindings.findChildViewById(rootView, id);
            // As with every lookup here, a view found under this id but not an ImageView throws
            // ClassCastException on assignment rather than yielding null.
            if (img3Iv == null) {
                break missingId;
            }

            id = R.id.img_check;
            ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
            if (imgCheck == null) {
                break missingId;
            }

            id = R.id.includ_title;
            // Found as a plain View, then handed to CommontitleBinding.bind, which does its own
            // lookups inside the included layout before the remaining lookups here run.
            View includTitle = ViewBindings.findChildViewById(rootView, id);
            if (includTitle == null) {
                break missingId;
            }
            CommontitleBinding binding_includTitle = CommontitleBinding.bind(includTitle);

            id = R.id.login_tv;
            TextView loginTv = ViewBindings.findChildViewById(rootView, id);
            if (loginTv == null) {
                break missingId;
            }

            id = R.id.phone_et;
            EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
            if (phoneEt == null) {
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

            id = R.id.pwd_et;
            EditText pwdEt = ViewBindings.findChildViewById(rootView, id);
            if (pwdEt == null) {
                break missingId;
            }

            id = R.id.pwd_title;
            TextView pwdTitle = ViewBindings.findChildViewById(rootView, id);
            if (pwdTitle == null) {
                break missingId;
            }

            id = R.id.pwd_view;
            ConstraintLayout pwdView = ViewBindings.findChildViewById(rootView, id);
            if (pwdView == null) {
                break missingId;
            }

            id = R.id.register_tv;
            TextView registerTv = ViewBindings.findChildViewById(rootView, id);
            if (registerTv == null) {
                break missingId;
            }

            id = R.id.send_msg;
            TextView sendMsg = ViewBindings.findChildViewById(rootView, id);
            if (sendMsg == null) {
                break missingId;
            }

            id = R.id.titlebar;
            TitleStatusBarView titlebar = ViewBindings.findChildViewById(rootView, id);
            if (titlebar == null) {
                break missingId;
            }

            id = R.id.top_bg;
            ImageView topBg = ViewBindings.findChildViewById(rootView, id);
            if (topBg == null) {
                break missingId;
            }

            // Runs only when all lookups succeeded; the cast throws ClassCastException if the root
            // is not a ConstraintLayout. Many parameters share a type, so a reordered argument
            // would still compile but bind the wrong view.
            return new ActivityRegisterBinding((ConstraintLayout) rootView, authPro, checkedAuthcl,
                    codeEt, codeTitle, codeView, img1Iv, img2Iv, img3Iv, imgCheck,
                    binding_includTitle, loginTv, phoneEt, phoneTitle, phoneView, pwdEt, pwdTitle,
                    pwdView, registerTv, sendMsg, titlebar, topBg);
        }
        // Turns the numeric id into its package:type/entry name, so a missing top_bg gives a
        // message ending in :id/top_bg.
        String missingId = rootView.getResources().getResourceName(id);
        // Every absent view surfaces as this one exception type, and no partially filled binding
        // is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
