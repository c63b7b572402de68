/*
 * Binds the fragment_mine layout: inflate creates the view tree and passes its root to bind. Bind
 * resolves twenty required views by ID, in alphabetical order of ID, and stores them in public
 * final fields beside the ConstraintLayout root. The first absent ID stops bind with a
 * NullPointerException carrying that ID's resource name, so every binding returned holds all
 * twenty views. Callers use the fields for single widgets and getRoot() for the whole screen.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.oversea.baselib.widget.TitleStatusBarView;
import com.garlevel.sgnews.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Top-level view that getRoot returns. It is the same object passed to bind, cast to
   * ConstraintLayout, so fragment_mine must have a ConstraintLayout at its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout baoliaoLl;

  @NonNull
  public final TextView baoliaoTv;

  @NonNull
  public final LinearLayout caozuoLl;

  @NonNull
  public final LinearLayout dayLl;

  @NonNull
  public final RecyclerView funRcy;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final ConstraintLayout hotactCl;

  @NonNull
  public final TextView logoutTv;

  @NonNull
  public final LinearLayout myShoucangLl;

  @NonNull
  public final LinearLayout myissueLl;

  @NonNull
  public final LinearLayout mypublishLl;

  @NonNull
  public final TextView nicknameTv;

  /**
   * Declared as the platform android.widget.Switch, so the notify_sw element in the layout must be
   * that class or a subclass of it.
   */
  @NonNull
  public final Switch notifySw;

  @NonNull
  public final ConstraintLayout pushCl;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final ImageView smsgIv;

  @NonNull
  public final TitleStatusBarView titleBar;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final LinearLayout tougaoLl;

  @NonNull
  public final TextView useridTv;

  /**
   * Private so that instances come only from bind, after each of the twenty lookups has returned a
   * non-null view.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout baoliaoLl,
      @NonNull TextView baoliaoTv, @NonNull LinearLayout caozuoLl, @NonNull LinearLayout dayLl,
      @NonNull RecyclerView funRcy, @NonNull ImageView headIv,
      @NonNull ConstraintLayout hotactCl, @NonNull TextView logoutTv,
      @NonNull LinearLayout myShoucangLl, @NonNull LinearLayout myissueLl,
      @NonNull LinearLayout mypublishLl, @NonNull TextView nicknameTv, @NonNull Switch notifySw,
      @NonNull ConstraintLayout pushCl, @NonNull ImageView settingIv, @NonNull ImageView smsgIv,
      @NonNull TitleStatusBarView titleBar, @NonNull ImageView topBg,
      @NonNull LinearLayout tougaoLl, @NonNull TextView useridTv) {
    this.rootView = rootView;
    this.baoliaoLl = baoliaoLl;
    this.baoliaoTv = baoliaoTv;
    this.caozuoLl = caozuoLl;
    this.dayLl = dayLl;
    this.funRcy = funRcy;
    this.headIv = headIv;
    this.hotactCl = hotactCl;
    this.logoutTv = logoutTv;
    this.myShoucangLl = myShoucangLl;
    this.myissueLl = myissueLl;
    this.mypublishLl = mypublishLl;
    this.nicknameTv = nicknameTv;
    this.notifySw = notifySw;
    this.pushCl = pushCl;
    this.settingIv = settingIv;
    this.smsgIv = smsgIv;
    this.titleBar = titleBar;
    this.topBg = topBg;
    this.tougaoLl = tougaoLl;
    this.useridTv = useridTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false so the inflater does not
    // add the view. The explicit addView below then adds it only when attachToParent is true. The
    // one-argument inflate passes a null parent and false.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.baoliao_ll;
      // findChildViewById returns the view typed as this local variable. If the element with this
      // ID is of another class, the assignment throws ClassCastException instead of reaching the
      // missing-view report.
      LinearLayout baoliaoLl = ViewBindings.findChildViewById(rootView, id);
      if (baoliaoLl == null) {
        // Jumps past the return straight to the throw. None of the nineteen later lookups run, so
        // the order of these checks decides which ID gets reported.
        break missingId;
      }

      id = R.id.baoliao_tv;
      TextView baoliaoTv = ViewBindings.findChildViewById(rootView, id);
      if (baoliaoTv == null) {
        break missingId;
      }

      id = R.id.caozuo_ll;
      LinearLayout caozuoLl = ViewBindings.findChildViewById(rootView, id);
      if (caozuoLl == null) {
        break missingId;
      }

      id = R.id.day_ll;
      LinearLayout dayLl = ViewBindings.findChildViewById(rootView, id);
      if (dayLl == null) {
        break missingId;
      }

      id = R.id.fun_rcy;
      RecyclerView funRcy = ViewBindings.findChildViewById(rootView, id);
      if (funRcy == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.hotact_cl;
      ConstraintLayout hotactCl = ViewBindings.findChildViewById(rootView, id);
      if (hotactCl == null) {
        break missingId;
      }

      id = R.id.logout_tv;
      TextView logoutTv = ViewBindings.findChildViewById(rootView, id);
      if (logoutTv == null) {
        break missingId;
      }

      id = R.id.my_shoucang_ll;
      LinearLayout myShoucangLl = ViewBindings.findChildViewById(rootView, id);
      if (myShoucangLl == null) {
        break missingId;
      }

      id = R.id.myissue_ll;
      LinearLayout myissueLl = ViewBindings.findChildViewById(rootView, id);
      if (myissueLl == null) {
        break missingId;
      }

      id = R.id.mypublish_ll;
      LinearLayout mypublishLl = ViewBindings.findChildViewById(rootView, id);
      if (mypublishLl == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.notify_sw;
      Switch notifySw = ViewBindings.findChildViewById(rootView, id);
      if (notifySw == null) {
        break missingId;
      }

      id = R.id.push_cl;
      ConstraintLayout pushCl = ViewBindings.findChildViewById(rootView, id);
      if (pushCl == null) {
        break missingId;
      }

      id = R.id.setting_iv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.smsg_iv;
      ImageView smsgIv = ViewBindings.findChildViewById(rootView, id);
      if (smsgIv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // title_bar and top_bg are the same ID constants that fragment_home uses. The lookup only
      // searches this rootView's tree, so the same IDs in another inflated layout do not
      // interfere.
      TitleStatusBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tougao_ll;
      LinearLayout tougaoLl = ViewBindings.findChildViewById(rootView, id);
      if (tougaoLl == null) {
        break missingId;
      }

      id = R.id.userid_tv;
      TextView useridTv = ViewBindings.findChildViewById(rootView, id);
      if (useridTv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. A root view of a type other than
      // ConstraintLayout that still contains every ID fails here with ClassCastException.
      return new FragmentMineBinding((ConstraintLayout) rootView, baoliaoLl, baoliaoTv, caozuoLl,
          dayLl, funRcy, headIv, hotactCl, logoutTv, myShoucangLl, myissueLl, mypublishLl,
          nicknameTv, notifySw, pushCl, settingIv, smsgIv, titleBar, topBg, tougaoLl, useridTv);
    }
    // If baoliao_ll and logout_tv were both absent, the block exits at the first lookup and id
    // holds R.id.baoliao_ll. Only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
