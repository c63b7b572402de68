/*
 * Binds a list of TextInfo items into rows of the list_item_text layout, one row per item. On
 * first use getView inflates a row and caches its TextViews in a Holder_text tag. On every call it
 * then fills title, status and author through Html.fromHtml and sets the contribute date as plain
 * text, while the digest view is always cleared. If any of that throws, the same fields are set
 * again from the raw strings.
 */
package com.garlevel.sg_new.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlevel.sg_news.activity.R;
import com.garlevel.sg_news.model.TextInfo;

import java.util.List;

/**
 * @explain 本地新闻适配器，父类为BaseAdapter
 */
public class LocalNewsListAdapter extends BaseAdapter {

	/** 布局搅拌器 */
	private LayoutInflater mLayoutInflater;

	/** 上下文 */
	private Context mContext;

	/** 存放新闻列表对象 */
	private List<TextInfo> mLists;
	private String keyword;

	public LocalNewsListAdapter(Context pContext, List<TextInfo> pLists,
 String keyword) {
		mContext = pContext;
		mLists = pLists;
		mLayoutInflater = LayoutInflater.from(mContext);
		this.keyword = keyword;
	}

	@Override
	public int getCount() {
		// A null list shows no rows instead of throwing.
		return mLists != null ? mLists.size() : 0;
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
	public View getView(int position, View convertView, ViewGroup parent) {

		final int pos = position;
		Holder_text holderText = null;

		// 初始化convertView视图
		if (convertView == null) {

			holderText = new Holder_text();

			convertView = mLayoutInflater.inflate(R.layout.list_item_text,
					parent, false);

			// The holder fields take the views by these ids exactly as written: ptime from the
			// comment_0 view, author from ptime_0 and stat from source_0.
			holderText.ptime = (TextView) convertView
					.findViewById(R.id.newslist_item_comment_0);
			holderText.digest = (TextView) convertView
					.findViewById(R.id.newslist_item_digest_0);
			holderText.author = (TextView) convertView
					.findViewById(R.id.newslist_item_ptime_0);
			holderText.stat = (TextView) convertView
					.findViewById(R.id.newslist_item_source_0);
			holderText.title = (TextView) convertView
					.findViewById(R.id.newslist_item_title_0);

			// Tagging the holder lets a recycled convertView skip the findViewById lookups.
			convertView.setTag(holderText);

			try {
				// The result is not kept. If the call throws, control goes to the plain-text
				// branch.
				mLists.get(pos).getTextContent();

				String title_text = mLists.get(pos).getTextTitle();
				String stat_text = mLists.get(pos).getStatus();
				String author_text = mLists.get(pos).getAuthor();
				String ptime_text = mLists.get(pos).getContributeDate();

				holderText.digest.setText("");
				holderText.ptime.setText(ptime_text);
				holderText.title.setText(Html.fromHtml(title_text));
				holderText.stat.setText(Html.fromHtml(stat_text));
				holderText.author.setText(Html.fromHtml(author_text));
			} catch (Exception e) {
				holderText.digest.setText("");
				holderText.ptime.setText(mLists.get(pos)
						.getContributeDate());
				holderText.title.setText(mLists.get(pos)
						.getTextTitle());
				holderText.stat.setText(mLists.get(pos).getStatus());
				holderText.author.setText(mLists.get(pos).getAuthor());

			}

		} else {
			holderText = (Holder_text) convertView.getTag();
		}

		// This runs for new and recycled rows alike, so a freshly inflated row is bound twice, and
		// this is the only binding a recycled row gets.
		if (null != holderText.digest) {
			try {
				mLists.get(pos).getTextContent();
				String title_text = mLists.get(pos).getTextTitle();
				String stat_text = mLists.get(pos).getStatus();
				String author_text = mLists.get(pos).getAuthor();
				String ptime_text = mLists.get(pos).getContributeDate();
				holderText.digest.setText("");
				holderText.ptime.setText(ptime_text);
				holderText.title.setText(Html.fromHtml(title_text));
				holderText.stat.setText(Html.fromHtml(stat_text));
				holderText.author.setText(Html.fromHtml(author_text));
			} catch (Exception e) {
				holderText.digest.setText("");
				holderText.ptime.setText(mLists.get(pos)
						.getContributeDate());
				holderText.title.setText(mLists.get(pos)
						.getTextTitle());
				holderText.stat.setText(mLists.get(pos).getStatus());
				holderText.author.setText(mLists.get(pos).getAuthor());

			}
		}
		return convertView;

	}

	private static class Holder_text {
		TextView title, stat, digest, ptime, author;
	}

}
