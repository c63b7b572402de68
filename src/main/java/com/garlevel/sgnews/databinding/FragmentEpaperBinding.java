/*
 * Holds typed references to the eighteen named views of the fragment_epaper layout under its
 * ConstraintLayout root. They are a ViewPager2, a RecyclerView, two nested ConstraintLayout
 * fields, a LinearLayout, a TitleStatusBarView, three TextView fields and nine ImageView fields.
 * Either inflate overload produces the view tree and passes its root to bind. bind looks each id
 * up in a fixed order and throws NullPointerException naming the first one it cannot find. Only a
 * complete layout yields an instance, and getRoot returns the same root all fields were found
 * under.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.biz.oversea.baselib.widget.TitleStatusBarView;
import com.garlevel.sgnews.R;

public final class FragmentEpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView banmianIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView huadongTv;

  @NonNull
  public final ImageView jrsgIv;

  @NonNull
  public final ViewPager2 pager;

  /**
   * This is a ConstraintLayout found by id below the root, not the root itself; pagerRcy is looked
   * up from the root, not from inside this view.
   */
  @NonNull
  public final ConstraintLayout pagerListView;

  @NonNull
  public final RecyclerView pagerRcy;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final ImageView readPager;

  @NonNull
  public final ImageView readPagerList;

  @NonNull
  public final ImageView riliPager;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final LinearLayout shareNn;

  @NonNull
  public final TextView shareTime;

  @NonNull
  public final ImageView shareimgIv;

  /**
   * Like pagerListView, this is a nested ConstraintLayout distinct from rootView; the views after
   * it are still resolved from the root.
   */
  @NonNull
  public final ConstraintLayout shareimgView;

  @NonNull
  public final TitleStatusBarView titleBarview;

  @NonNull
  public final ImageView xiahuaIv;

  /**
   * The constructor is private, so bind is the only way to build one; its nineteen parameters
   * follow the field order, root first.
   */
  private FragmentEpaperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView banmianIv,
      @NonNull TextView dateTv, @NonNull TextView huadongTv, @NonNull ImageView jrsgIv,
      @NonNull ViewPager2 pager, @NonNull ConstraintLayout pagerListView,
      @NonNull RecyclerView pagerRcy, @NonNull ImageView qrcodeIv, @NonNull ImageView readPager,
      @NonNull ImageView readPagerList, @NonNull ImageView riliPager, @NonNull ImageView shareIv,
      @NonNull LinearLayout shareNn, @NonNull TextView shareTime, @NonNull ImageView shareimgIv,
      @NonNull ConstraintLayout shareimgView, @NonNull TitleStatusBarView titleBarview,
      @NonNull ImageView xiahuaIv) {
    this.rootView = rootView;
    this.banmianIv = banmianIv;
    this.dateTv = dateTv;
    this.huadongTv = huadongTv;
    this.jrsgIv = jrsgIv;
    this.pager = pager;
    this.pagerListView = pagerListView;
    this.pagerRcy = pagerRcy;
    this.qrcodeIv = qrcodeIv;
    this.readPager = readPager;
    this.readPagerList = readPagerList;
    this.riliPager = riliPager;
    this.shareIv = shareIv;
    this.shareNn = shareNn;
    this.shareTime = shareTime;
    this.shareimgIv = shareimgIv;
    this.shareimgView = shareimgView;
    this.titleBarview = titleBarview;
    this.xiahuaIv = xiahuaIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the layout's own root. When
    // attachToParent is true, addView attaches it afterwards, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_epaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpaperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block runs straight through to the return when all eighteen views are found; any null
    // exits early through break, skipping every later lookup.
    missingId: {
      id = R.id.banmian_iv;
      // Each typed assignment casts the found view, so a view with the right id but another type
      // throws ClassCastException here, not the missing-view error.
      ImageView banmianIv = ViewBindings.findChildViewById(rootView, id);
      if (banmianIv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.huadong_tv;
      TextView huadongTv = ViewBindings.findChildViewById(rootView, id);
      if (huadongTv == null) {
        break missingId;
      }

      id = R.id.jrsg_iv;
      ImageView jrsgIv = ViewBindings.findChildViewById(rootView, id);
      if (jrsgIv == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_list_view;
      ConstraintLayout pagerListView = ViewBindings.findChildViewById(rootView, id);
      if (pagerListView == null) {
        break missingId;
      }

      id = R.id.pager_rcy;
      RecyclerView pagerRcy = ViewBindings.findChildViewById(rootView, id);
      if (pagerRcy == null) {
        break missingId;
      }

      id = R.id.qrcode_iv;
      ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIv == null) {
        break missingId;
      }

      id = R.id.read_pager;
      ImageView readPager = ViewBindings.findChildViewById(rootView, id);
      if (readPager == null) {
        break missingId;
      }

      id = R.id.read_pager_list;
      ImageView readPagerList = ViewBindings.findChildViewById(rootView, id);
      if (readPagerList == null) {
        break missingId;
      }

      id = R.id.rili_pager;
      ImageView riliPager = ViewBindings.findChildViewById(rootView, id);
      if (riliPager == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.share_nn;
      LinearLayout shareNn = ViewBindings.findChildViewById(rootView, id);
      if (shareNn == null) {
        break missingId;
      }

      id = R.id.share_time;
      TextView shareTime = ViewBindings.findChildViewById(rootView, id);
      if (shareTime == null) {
        break missingId;
      }

      id = R.id.shareimg_iv;
      ImageView shareimgIv = ViewBindings.findChildViewById(rootView, id);
      if (shareimgIv == null) {
        break missingId;
      }

      id = R.id.shareimg_view;
      ConstraintLayout shareimgView = ViewBindings.findChildViewById(rootView, id);
      if (shareimgView == null) {
        break missingId;
      }

      // title_barview is the second-to-last lookup; if both it and xiahua_iv are missing, only
      // title_barview appears in the message.
      id = R.id.title_barview;
      TitleStatusBarView titleBarview = ViewBindings.findChildViewById(rootView, id);
      if (titleBarview == null) {
        break missingId;
      }

      id = R.id.xiahua_iv;
      ImageView xiahuaIv = ViewBindings.findChildViewById(rootView, id);
      if (xiahuaIv == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups succeed, so a root that is not a
      // ConstraintLayout gives ClassCastException rather than the missing-view message.
      return new FragmentEpaperBinding((ConstraintLayout) rootView, banmianIv, dateTv, huadongTv,
          jrsgIv, pager, pagerListView, pagerRcy, qrcodeIv, readPager, readPagerList, riliPager,
          shareIv, shareNn, shareTime, shareimgIv, shareimgView, titleBarview, xiahuaIv);
    }
    // getResourceName maps the stored id back to its package:type/entry form, so a missing date_tv
    // yields a message ending in id/date_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, so callers can tell it from other
    // null failures only by this message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
