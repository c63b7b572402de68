/*
 * Holds typed references to the views of the activity_video_detail layout, so callers can reach
 * them without doing their own lookups. Either inflate overload inflates that layout and passes
 * the new root to bind, which finds each required child by id and hands them all to the private
 * constructor. bind can also be called directly on a view inflated elsewhere. Every field is final
 * and set once. A binding therefore always reflects the view tree it was built from, and a missing
 * child makes bind throw rather than return a partly filled binding.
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

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public final class ActivityVideoDetailBinding implements ViewBinding {
  /**
   * This is the inflated root itself. It is private and is reached only through getRoot.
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

  /**
   * Unlike the other fields, this is a nested binding rather than a view. It wraps the view with
   * id empty_view and gives typed access to the views under it through PlEmptyBinding.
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
  public final ImageView setvolumIv;

  @NonNull
  public final ImageView sglogoIv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final ImageView shoucangIv;

  @NonNull
  public final ImageView starIv;

  @NonNull
  public final TitleStatusBarView titalebar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final JCVideoPlayerStandard videocontroller1;

  /**
   * The constructor only stores references, because all lookup and checking happen in bind. Being
   * private, it is reached only through bind or the inflate overloads.
   */
  private ActivityVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aboutnewsRcy, @NonNull ImageView abouttileIcon,
      @NonNull TextView abouttileTv, @NonNull TextView author, @NonNull TextView authorinfoTv,
      @NonNull ImageView backIv, @NonNull PlEmptyBinding emptyView, @NonNull ImageView issueIv,
      @NonNull TextView issueNum, @NonNull WebView newWeb, @NonNull ConstraintLayout newplIv,
      @NonNull TextView newplTv, @NonNull TextView newtitleTv, @NonNull ConstraintLayout plBottom,
      @NonNull ImageView plIcon, @NonNull RecyclerView plRcy, @NonNull LinearLayout plTxtTv,
      @NonNull ImageView setvolumIv, @NonNull ImageView sglogoIv, @NonNull ImageView shareIv,
      @NonNull ImageView shoucangIv, @NonNull ImageView starIv,
      @NonNull TitleStatusBarView titalebar, @NonNull TextView titleTv,
      @NonNull JCVideoPlayerStandard videocontroller1) {
    this.rootView = rootView;
    this.aboutnewsRcy = aboutnewsRcy;
    this.abouttileIcon = abouttileIcon;
    this.abouttileTv = abouttileTv;
    this.author = author;
    this.authorinfoTv = authorinfoTv;
    this.backIv = backIv;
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
    this.setvolumIv = setvolumIv;
    this.sglogoIv = sglogoIv;
    this.shareIv = shareIv;
    this.shoucangIv = shoucangIv;
    this.starIv = starIv;
    this.titalebar = titalebar;
    this.titleTv = titleTv;
    this.videocontroller1 = videocontroller1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received and cast, on every call.
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so layout_
    // attributes on the layout's root element are not applied. Use the three-argument overload
    // when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root instead of the parent,
    // and that root is the view bind needs. Passing the parent still lets it supply the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null here, since a null parent
    // with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup leave through one break to the shared error code
    // below. Only the success path reaches the return inside it.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the first view not
      // found. For example, if author is missing, the block exits with id equal to R.id.author,
      // and the views after it are never searched.
      id = R.id.aboutnews_rcy;
      // findChildViewById searches the views under rootView and returns null, rather than
      // throwing, when the id is absent. Its generic result takes the declared variable type, so a
      // view of another class with this id fails here with ClassCastException instead of reaching
      // the missing-id path.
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

      id = R.id.empty_view;
      // Looked up as a plain View because it is only handed on to PlEmptyBinding.bind. That method
      // does its own lookups among this view's children and may throw in the same way for them.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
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

      id = R.id.setvolum_iv;
      ImageView setvolumIv = ViewBindings.findChildViewById(rootView, id);
      if (setvolumIv == null) {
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

      id = R.id.videocontroller1;
      JCVideoPlayerStandard videocontroller1 = ViewBindings.findChildViewById(rootView, id);
      if (videocontroller1 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is still cast to ConstraintLayout, so a
      // root of another type throws ClassCastException even with every child found.
      return new ActivityVideoDetailBinding((ConstraintLayout) rootView, aboutnewsRcy,
          abouttileIcon, abouttileTv, author, authorinfoTv, backIv, binding_emptyView, issueIv,
          issueNum, newWeb, newplIv, newplTv, newtitleTv, plBottom, plIcon, plRcy, plTxtTv,
          setvolumIv, sglogoIv, shareIv, shoucangIv, starIv, titalebar, titleTv, videocontroller1);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, a missing title_tv yields a message ending in id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view thus fails at bind time with that view's name, not later at
    // its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
