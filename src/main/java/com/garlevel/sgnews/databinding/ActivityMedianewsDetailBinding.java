/*
 * Binds the fourteen child views of the activity_medianews_detail layout, including an
 * android.webkit WebView, a RecyclerView, a TitleStatusBarView and several image and text views,
 * to public final fields. inflate inflates the layout and calls bind; bind walks the IDs in
 * alphabetical order, returns a binding only when all fourteen are present, and otherwise throws
 * for the first one that is absent. The fields are fixed at construction, so a binding stays tied
 * to the one view tree it was built from.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.oversea.baselib.widget.TitleStatusBarView;
import com.garlevel.sgnews.R;

public final class ActivityMedianewsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aboutnewsRcy;

  @NonNull
  public final ImageView abouttileIcon;

  @NonNull
  public final TextView abouttileTv;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView authorinfoTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView bofangGiftIv;

  @NonNull
  public final ImageView bofangIv;

  @NonNull
  public final TextView fansTv;

  @NonNull
  public final WebView newWeb;

  @NonNull
  public final TextView newtitleTv;

  @NonNull
  public final ImageView sglogoIv;

  @NonNull
  public final TitleStatusBarView titalebar;

  @NonNull
  public final TextView titleTv;

  private ActivityMedianewsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aboutnewsRcy, @NonNull ImageView abouttileIcon,
      @NonNull TextView abouttileTv, @NonNull TextView author, @NonNull TextView authorinfoTv,
      @NonNull ImageView backIv, @NonNull ImageView bofangGiftIv, @NonNull ImageView bofangIv,
      @NonNull TextView fansTv, @NonNull WebView newWeb, @NonNull TextView newtitleTv,
      @NonNull ImageView sglogoIv, @NonNull TitleStatusBarView titalebar, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.aboutnewsRcy = aboutnewsRcy;
    this.abouttileIcon = abouttileIcon;
    this.abouttileTv = abouttileTv;
    this.author = author;
    this.authorinfoTv = authorinfoTv;
    this.backIv = backIv;
    this.bofangGiftIv = bofangGiftIv;
    this.bofangIv = bofangIv;
    this.fansTv = fansTv;
    this.newWeb = newWeb;
    this.newtitleTv = newtitleTv;
    this.sglogoIv = sglogoIv;
    this.titalebar = titalebar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedianewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not applied here; the
    // three-argument form with a parent resolves them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedianewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root LayoutParams from parent while
    // leaving attachment to the addView call below, which throws if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.activity_medianews_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedianewsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if new_web is absent, the nine lookups from aboutnews_rcy to fans_tv succeed,
    // id is set to R.id.new_web, the null check breaks out, and the exception names new_web; later
    // IDs such as title_tv are never checked.
    missingId: {
      id = R.id.aboutnews_rcy;
      RecyclerView aboutnewsRcy = ViewBindings.findChildViewById(rootView, id);
      if (aboutnewsRcy == null) {
        break missingId;
      }

      id = R.id.abouttile_icon;
      ImageView abouttileIcon = ViewBindings.findChildViewById(rootView, id);
      if (abouttileIcon == null) {
        break missingId;
      }

      id = R.id.abouttile_tv;
      TextView abouttileTv = ViewBindings.findChildViewById(rootView, id);
      if (abouttileTv == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.authorinfo_tv;
      TextView authorinfoTv = ViewBindings.findChildViewById(rootView, id);
      if (authorinfoTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bofang_gift_iv;
      ImageView bofangGiftIv = ViewBindings.findChildViewById(rootView, id);
      if (bofangGiftIv == null) {
        break missingId;
      }

      id = R.id.bofang_iv;
      ImageView bofangIv = ViewBindings.findChildViewById(rootView, id);
      if (bofangIv == null) {
        break missingId;
      }

      id = R.id.fans_tv;
      TextView fansTv = ViewBindings.findChildViewById(rootView, id);
      if (fansTv == null) {
        break missingId;
      }

      id = R.id.new_web;
      // newWeb is an android.webkit.WebView; if the element with this ID is of an unrelated class,
      // this assignment throws ClassCastException.
      WebView newWeb = ViewBindings.findChildViewById(rootView, id);
      if (newWeb == null) {
        break missingId;
      }

      id = R.id.newtitle_tv;
      TextView newtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newtitleTv == null) {
        break missingId;
      }

      id = R.id.sglogo_iv;
      ImageView sglogoIv = ViewBindings.findChildViewById(rootView, id);
      if (sglogoIv == null) {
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

      // The cast throws ClassCastException when bind is handed a root view that is not a
      // ConstraintLayout.
      return new ActivityMedianewsDetailBinding((ConstraintLayout) rootView, aboutnewsRcy,
          abouttileIcon, abouttileTv, author, authorinfoTv, backIv, bofangGiftIv, bofangIv, fansTv,
          newWeb, newtitleTv, sglogoIv, titalebar, titleTv);
    }
    // This path runs only after a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
