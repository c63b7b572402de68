/*
 * Supplies the rows of a fixed eight-entry menu, pairing each label in mainNames with the icon in
 * pic_id at the same index. getView inflates left_category_item for a new view, keeps its views in
 * a tag holder, and sets the icon and label for the current position on every call.
 */
package com.garlevel.sg_new.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevel.sg_news.activity.R;

public class SlidingListAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private String[] mainNames = { "首页", "当期", "往期", "收藏", "图片", "投票", "视频",
			"设置" };// 左边的那些列表
	/**
	 * Must keep the same length and order as mainNames, because getCount uses the length of
	 * mainNames and getView indexes both arrays by position.
	 */
	private int[] pic_id = { R.drawable.home, R.drawable.subject,
			R.drawable.mblog, R.drawable.favor, R.drawable.piclogo,
			R.drawable.user_toupiao, R.drawable.videologo, R.drawable.setlogo };// 左边那些列表对应的图片id集合

	public SlidingListAdapter(Context pContext) {
		this.mContext = pContext;
		this.mLayoutInflater = LayoutInflater.from(pContext);
	}

	@Override
	public int getCount() {
		return mainNames.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, rather than a data object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder_pic holder_pic = null;
		if (convertView == null) {
			holder_pic = new Holder_pic();
			convertView = mLayoutInflater.inflate(
					R.layout.left_category_item, parent, false);
			holder_pic.pic = (ImageView) convertView
					.findViewById(R.id.left_category_item_img);
			holder_pic.title = (TextView) convertView
					.findViewById(R.id.left_category_item_name);
			convertView.setTag(holder_pic);
			holder_pic.pic.setBackgroundResource(pic_id[position]);
			holder_pic.title.setText(mainNames[position]);
		} else {
			holder_pic = (Holder_pic) convertView.getTag();
		}

		// Rebinds on every call so that a recycled row shows the icon and label of its new
		// position.
		if (holder_pic.pic != null) {
			holder_pic.pic.setBackgroundResource(pic_id[position]);
			holder_pic.title.setText(mainNames[position]);
		}
		return convertView;
	}

	class Holder_pic {
		ImageView pic;
		TextView title;
	}

}
