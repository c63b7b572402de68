/*
 * Feeds a ListView with one ad header row followed by one row per Article, using three row kinds:
 * the header, a text row and a row with an image. getItemViewType maps a list position to its
 * kind, shifting by one for the header. getView uses that kind to inflate and tag a holder on
 * first use, or to read the holder back from a recycled view, and then binds the article's title,
 * digest and publish date. Images are loaded by the shared Universal Image Loader instance, with
 * the loading drawable shown for the pending, empty and failed cases, and are cached in memory and
 * on disk.
 */
package com.garlevel.sg_new.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevel.headad.tools.GetHeadAdViewGroup;
import com.garlevel.sg_news.activity.R;
import com.garlevel.sg_news.model.Article;
import com.garlevel.sg_news.systemData.SystemData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.kymjs.aframe.bitmap.KJBitmap;

/**
 * @explain 新闻列表适配器，父类为BaseAdapter
 */
public class NewsListAdapter extends BaseAdapter {

	/** 布局搅拌器 */
	private LayoutInflater mLayoutInflater;
	/** 上下文 */
	private Context mContext;
	/** 存放新闻列表对象 */
	private List<Article> mLists;
	/**
	 * Read once from SystemData when the adapter is created, then passed to the header builder.
	 */
	private String address = SystemData.address;
	ImageLoader loader;
	DisplayImageOptions options;
	private KJBitmap fb;

	class Holder_pic {
		TextView title, stat, digest, ptime, author;
		ImageView pic;
	}

	class Holder_text {
		TextView title, stat, digest, ptime, author;
	}

	public NewsListAdapter(Context pContext, List<Article> pLists) {
		mContext = pContext;
		mLists = pLists;
		mLayoutInflater = LayoutInflater.from(mContext);
		loader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading)
				.showImageForEmptyUri(R.drawable.loading)
				.showImageOnFail(R.drawable.loading).cacheInMemory(true)
				.cacheOnDisc(true).considerExifParams(true).build();
		fb = KJBitmap.create();
	}

	@Override
	public int getCount() {
		// The extra slot is the header at position 0. A null list shows nothing, not even the
		// header.
		return mLists != null ? mLists.size() + 1 : 0;
	}

	@Override
	public Object getItem(int position) {
		return mLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		int type = 0;
		try {
			// Position 0 is the header (2). Otherwise the article at position - 1 gives a text row
			// (0) when its images string is empty and a picture row (1) when it is not. For
			// articles A with images "" and B with "x.jpg", positions 0, 1 and 2 give 2, 0 and 1.
			type = position <= 0 ? 2 : mLists.get(--position).getImages()
					.equals("") ? 0 : 1;
		} catch (Exception e) {
		}
		// Any exception, such as a null images string, leaves the type at 0, the text row.
		return type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// pos is the article index. Because position is decremented too, the type lookup adds one
		// back.
		final int pos = --position;
		Holder_pic holderPic = null;

		Holder_text holderText = null;
		// 初始化convertView视图
		int news_type;
		news_type = getItemViewType(position + 1);
		if (convertView == null) {

			if (news_type == 2) {// 头广告位
				// A new carousel is built whenever a header row has no recycled view, and a failed
				// build falls back to an empty View.
				GetHeadAdViewGroup lt = new GetHeadAdViewGroup(mContext, address);
				convertView = lt.getHeadView();
				if (convertView == null) {
					convertView = new View(mContext);
				}
			}
			if (news_type == 0) {

				holderText = new Holder_text();

				convertView = mLayoutInflater.inflate(
						R.layout.list_item_text, parent, false);

				// These ids map differently from LocalNewsListAdapter: here stat takes the
				// comment_0 view and ptime takes the source_0 view.
				holderText.stat = (TextView) convertView
						.findViewById(R.id.newslist_item_comment_0);
				holderText.digest = (TextView) convertView
						.findViewById(R.id.newslist_item_digest_0);
				holderText.author = (TextView) convertView
						.findViewById(R.id.newslist_item_ptime_0);
				holderText.ptime = (TextView) convertView
						.findViewById(R.id.newslist_item_source_0);
				holderText.title = (TextView) convertView
						.findViewById(R.id.newslist_item_title_0);

				convertView.setTag(holderText);

				holderText.digest.setText(mLists.get(pos).getDigest());
				holderText.ptime.setText(mLists.get(pos).getPublishDate()
						.toString());
				holderText.title.setText(mLists.get(pos).getTitle());

			}
			if (news_type == 1) {
				holderPic = new Holder_pic();
				convertView = mLayoutInflater.inflate(
						R.layout.list_item_pic, parent, false);
				holderPic.stat = (TextView) convertView
						.findViewById(R.id.newslist_item_comment_1);
				holderPic.digest = (TextView) convertView
						.findViewById(R.id.newslist_item_digest_1);
				holderPic.author = (TextView) convertView
						.findViewById(R.id.newslist_item_ptime_1);
				holderPic.ptime = (TextView) convertView
						.findViewById(R.id.newslist_item_source_1);
				holderPic.title = (TextView) convertView
						.findViewById(R.id.newslist_item_title_1);
				holderPic.pic = (ImageView) convertView
						.findViewById(R.id.newslist_item_go_image_1);
				convertView.setTag(holderPic);
				holderPic.digest.setText(mLists.get(pos).getDigest());
				holderPic.ptime.setText(mLists.get(pos).getPublishDate()
						.toString());
				holderPic.title.setText(mLists.get(pos).getTitle());
				String url = mLists.get(pos).getImages();
				try {
					loader.displayImage(url, holderPic.pic, options);

				}
				catch (Exception e) {
					holderPic.pic.setBackgroundResource(R.drawable.loading);

				}

			}

		} else {
			// 第一次进行inflate后，采用getTag的方式来存取holder，这样使布局不用重复搅拌，防止卡屏幕
			if (news_type == 0) {
				// ListView hands back a convertView built for the same view type, so the tag cast
				// matches. A recycled header keeps its views and gets no binding below.
				holderText = (Holder_text) convertView.getTag();
			}
			if (news_type == 1) {
				holderPic = (Holder_pic) convertView.getTag();
			}
		}

		// Runs for both new and recycled rows, so new text and picture rows are bound a second
		// time.
		if (news_type == 0) {

			if (null != holderText.ptime) {
				holderText.digest.setText(mLists.get(pos).getDigest());
				holderText.ptime.setText(mLists.get(pos).getPublishDate()
						.toString());
				holderText.title.setText(mLists.get(pos).getTitle());

			}
		}
		if (news_type == 1) {

			if (null != holderPic.ptime) {
				holderPic.ptime.setText(mLists.get(pos).getPublishDate()
						.toString());
				holderPic.title.setText(mLists.get(pos).getTitle());
				holderPic.digest.setText(mLists.get(pos).getDigest());
				String url = mLists.get(pos).getImages();
				try {

					loader.displayImage(url, holderPic.pic, options);

				} catch (Exception e) {
					// 设置默认的。。。

					holderPic.pic.setBackgroundResource(R.drawable.loading);

				}
			}
		}
		return convertView;

	}

}
