/*
 * Gives typed access to the views of the activity_news_detail layout, either by inflating that
 * layout or by wrapping a view tree that already exists. Both inflate overloads end in bind, which
 * looks up every required id under the root and passes the results to the private constructor. An
 * instance therefore exists only after all lookups succeed, and the first id not found stops
 * binding with a NullPointerException naming it. Fields are final and set once, so a binding keeps
 * fixed references into one view tree.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Instances come only from bind, because the constructor is private; each binding belongs to one
 * inflated tree.
 */
public final class ActivityNewsDetailBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout and returned by getRoot.
   */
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

  /**
   * Not a View: the view found under empty_view is handed to PlEmptyBinding.bind, and this field
   * holds the binding that call returns.
   */
  @NonNull
  public final PlEmptyBinding emptyView;

  @NonNull
  public final ImageView issueIv;

  @NonNull
  public final TextView issueNum;

  @NonNull
  public final WebView newWeb;

  @NonNull
  public final ConstraintLayout newplIv;

  @NonNull
  public final TextView newplTv;

  @NonNull
  public final TextView newtitleTv;

  @NonNull
  public final ConstraintLayout plBottom;

  @NonNull
  public final ImageView plIcon;

  @NonNull
  public final RecyclerView plRcy;

  @NonNull
  public final LinearLayout plTxtTv;

  @NonNull
  public final TextView primerstitleTv;

  @NonNull
  public final ImageView sglogoIv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final ImageView shoucangIv;

  @NonNull
  public final ImageView starIv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TitleStatusBarView titalebar;

  @NonNull
  public final TextView titleTv;

  /**
   * Performs no lookups or checks; it only stores views that bind has already resolved as
   * non-null, so the argument order must match what bind passes.
   */
  private ActivityNewsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aboutnewsRcy, @NonNull ImageView abouttileIcon,
      @NonNull TextView abouttileTv, @NonNull TextView author, @NonNull TextView authorinfoTv,
      @NonNull ImageView backIv, @NonNull ImageView bofangGiftIv, @NonNull ImageView bofangIv,
      @NonNull PlEmptyBinding emptyView, @NonNull ImageView issueIv, @NonNull TextView issueNum,
      @NonNull WebView newWeb, @NonNull ConstraintLayout newplIv, @NonNull TextView newplTv,
      @NonNull TextView newtitleTv, @NonNull ConstraintLayout plBottom, @NonNull ImageView plIcon,
      @NonNull RecyclerView plRcy, @NonNull LinearLayout plTxtTv,
      @NonNull TextView primerstitleTv, @NonNull ImageView sglogoIv, @NonNull ImageView shareIv,
      @NonNull ImageView shoucangIv, @NonNull ImageView starIv, @NonNull TextView subtitleTv,
      @NonNull TitleStatusBarView titalebar, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.aboutnewsRcy = aboutnewsRcy;
    this.abouttileIcon = abouttileIcon;
    this.abouttileTv = abouttileTv;
    this.author = author;
    this.authorinfoTv = authorinfoTv;
    this.backIv = backIv;
    this.bofangGiftIv = bofangGiftIv;
    this.bofangIv = bofangIv;
    this.emptyView = emptyView;
    this.issueIv = issueIv;
    this.issueNum = issueNum;
    this.newWeb = newWeb;
    this.newplIv = newplIv;
    this.newplTv = newplTv;
    this.newtitleTv = newtitleTv;
    this.plBottom = plBottom;
    this.plIcon = plIcon;
    this.plRcy = plRcy;
    this.plTxtTv = plTxtTv;
    this.primerstitleTv = primerstitleTv;
    this.sglogoIv = sglogoIv;
    this.shareIv = shareIv;
    this.shoucangIv = shoucangIv;
    this.starIv = starIv;
    this.subtitleTv = subtitleTv;
    this.titalebar = titalebar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is attached
    // nowhere, so the caller must place it, for example as activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still supplies layout params for the
    // root, and inflate then returns the layout's own root instead of the parent; attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent set to true needs a non-null parent, because parent is
      // dereferenced here.
      parent.addView(root);
    }
    // bind runs after the optional addView, so if an id is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required id in a fixed order and returns a binding only when all are found. For
   * example, if both author and back_iv were absent, the author lookup comes first, so the message
   * names author and back_iv is never looked up.
   */
  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block ends in a return, so code after it runs only through a break, and at that point id
    // holds the id of the lookup that returned null.
    missingId: {
      id = R.id.aboutnews_rcy;
      // ViewBindings.findChildViewById searches only rootView's children and their descendants,
      // never rootView itself, and returns null when rootView is not a ViewGroup.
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

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The include root is first found as a plain View, so a missing include is reported by id
      // like the other views; only after the null check is it wrapped in its nested binding.
      PlEmptyBinding binding_emptyView = PlEmptyBinding.bind(emptyView);

      id = R.id.issue_iv;
      ImageView issueIv = ViewBindings.findChildViewById(rootView, id);
      if (issueIv == null) {
        break missingId;
      }

      id = R.id.issue_num;
      TextView issueNum = ViewBindings.findChildViewById(rootView, id);
      if (issueNum == null) {
        break missingId;
      }

      id = R.id.new_web;
      WebView newWeb = ViewBindings.findChildViewById(rootView, id);
      if (newWeb == null) {
        break missingId;
      }

      id = R.id.newpl_iv;
      ConstraintLayout newplIv = ViewBindings.findChildViewById(rootView, id);
      if (newplIv == null) {
        break missingId;
      }

      id = R.id.newpl_tv;
      TextView newplTv = ViewBindings.findChildViewById(rootView, id);
      if (newplTv == null) {
        break missingId;
      }

      id = R.id.newtitle_tv;
      TextView newtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newtitleTv == null) {
        break missingId;
      }

      id = R.id.pl_bottom;
      ConstraintLayout plBottom = ViewBindings.findChildViewById(rootView, id);
      if (plBottom == null) {
        break missingId;
      }

      id = R.id.pl_icon;
      ImageView plIcon = ViewBindings.findChildViewById(rootView, id);
      if (plIcon == null) {
        break missingId;
      }

      id = R.id.pl_rcy;
      RecyclerView plRcy = ViewBindings.findChildViewById(rootView, id);
      if (plRcy == null) {
        break missingId;
      }

      id = R.id.pl_txt_tv;
      LinearLayout plTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (plTxtTv == null) {
        break missingId;
      }

      id = R.id.primerstitle_tv;
      TextView primerstitleTv = ViewBindings.findChildViewById(rootView, id);
      if (primerstitleTv == null) {
        break missingId;
      }

      id = R.id.sglogo_iv;
      ImageView sglogoIv = ViewBindings.findChildViewById(rootView, id);
      if (sglogoIv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.shoucang_iv;
      ImageView shoucangIv = ViewBindings.findChildViewById(rootView, id);
      if (shoucangIv == null) {
        break missingId;
      }

      id = R.id.star_iv;
      ImageView starIv = ViewBindings.findChildViewById(rootView, id);
      if (starIv == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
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

      // Requires the root to be a ConstraintLayout; any other root type fails with
      // ClassCastException here, even after every child lookup has succeeded.
      return new ActivityNewsDetailBinding((ConstraintLayout) rootView, aboutnewsRcy, abouttileIcon,
          abouttileTv, author, authorinfoTv, backIv, bofangGiftIv, bofangIv, binding_emptyView,
          issueIv, issueNum, newWeb, newplIv, newplTv, newtitleTv, plBottom, plIcon, plRcy, plTxtTv,
          primerstitleTv, sglogoIv, shareIv, shoucangIv, starIv, subtitleTv, titalebar, titleTv);
    }
    // getResourceName turns the numeric id left by the failed lookup into a readable name. This
    // String can share the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
