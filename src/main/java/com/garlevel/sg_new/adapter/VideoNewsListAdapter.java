/*
 * Supplies rows for a list of Video objects, each showing a title and one thumbnail image. getView
 * inflates videonewslist_item for a new view and stores the title and image views in a holder tag.
 * On each call it sets the title and passes the pic URL, percent-encoded with UTF-8 through the
 * commons-httpclient URI class, to a FinalBitmap instance. If encoding throws, the raw URL is
 * used; if display throws, a loading drawable becomes the image background.
 */
package com.garlevel.sg_new.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevel.imageloader.tools.FileUtils;
import com.garlevel.sg_news.activity.R;
import com.garlevel.sg_news.model.Video;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.URIException;

public class VideoNewsListAdapter extends BaseAdapter {
	private Context mContext;
	private List<Video> mLists;
	private LayoutInflater mLayoutInflater;
	private FileUtils utils;
	/**
	 * Initialised once in the constructor and shared by every row.
	 */
	private FinalBitmap fb;

	public VideoNewsListAdapter(Context pContext, List<Video> pLists) {
		super();
		this.mContext = pContext;
		this.mLists = pLists;
		this.mLayoutInflater = LayoutInflater.from(mContext);
		utils=new FileUtils(pContext);
		fb = new FinalBitmap(mContext).init();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return mLists!=null?mLists.size():0;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder_pic holder_pic=null;
		final int index=position;
			if (convertView == null) {
				holder_pic = new Holder_pic();
				convertView = mLayoutInflater.inflate(
						R.layout.videonewslist_item, parent, false);
				holder_pic.title = (TextView) convertView
						.findViewById(R.id.video_title);
				holder_pic.pic = (ImageView) convertView
						.findViewById(R.id.video_img);
				convertView.setTag(holder_pic);
				String url = mLists.get(index).getPic_url();
				String url_new = null;
				try {// 防止图片路径带有中文字符
					// With escaped set to false, the URL is treated as raw text and non-ASCII
					// characters are percent-encoded as UTF-8.
					URI uri = new URI(url, false, "UTF-8");
					url_new = uri.toString();
				} catch (URIException e1) {
					url_new = url;
				} catch (java.lang.NullPointerException ex) {
					url_new = url;
				}
				try {
					fb.display(holder_pic.pic, url_new);
				} catch (Exception e) {
					holder_pic.pic
							.setBackgroundResource(R.drawable.loading);
				}
				holder_pic.title.setText(mLists.get(index).getTitle());				
			} else {
				holder_pic = (Holder_pic) convertView.getTag();
			}
			
		{
			// Runs for both new and recycled views, so a reused row gets the title and thumbnail
			// of the current position.
			if (holder_pic.title != null) {
				holder_pic.title.setText(mLists.get(index).getTitle());				
				String url = mLists.get(index).getPic_url();
				String url_new = null;
				try {// 防止图片路径带有中文字符
					URI uri = new URI(url, false, "UTF-8");
					url_new = uri.toString();
				} catch (URIException e1) {
					url_new = url;
				} catch (java.lang.NullPointerException ex) {
					url_new = url;
				}
				try {
					fb.display(holder_pic.pic, url_new);
				} catch (Exception e) {
					holder_pic.pic
							.setBackgroundResource(R.drawable.loading);
				}
			}
		}
		return convertView;
	}
	

	class Holder_pic {
		TextView title;
		ImageView pic;
	}


}
