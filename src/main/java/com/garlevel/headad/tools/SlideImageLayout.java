package com.garlevel.headad.tools;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garlevel.sg_news.activity.R;
import com.garlevel.sg_news.model.Hot;
import com.garlevel.sg_news.tools.SlideImageFooterLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

/** The head-ad carousel's pages and dots: one picture page per Hot. */
public class SlideImageLayout extends SlideImageFooterLayout {
	private final ArrayList<Hot> hots;
	private int pageIndex;

	public SlideImageLayout(Context context, ArrayList<Hot> hots) {
		super(context);
		this.hots = hots;
	}

	/** A full-size ImageView showing the picture at url (loaded by Universal Image Loader). */
	public View getSlideImageLayout(String url, Activity activity) {
		ImageView image = new ImageView(activity);
		image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.setImageResource(R.drawable.loading);
		ImageLoader loader = ImageLoader.getInstance();
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(activity.getApplicationContext()));
		}
		loader.displayImage(url, image);
		return image;
	}

	/** Records the page being shown. */
	public void setPageIndex(int index) {
		pageIndex = index;
	}
}
