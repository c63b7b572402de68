/*
 * Supplies the rows for a list of Article objects, using either a one-image layout or a
 * three-image layout. The choice depends on how many semicolon-separated entries the article's
 * image string holds. getItemViewType picks the layout, and getView inflates it for a new view and
 * keeps its child views in a holder stored as the view's tag. On each call getView sets the title
 * and passes each image URL to KJBitmap, after percent-encoding it with UTF-8 through the
 * commons-httpclient URI class. If encoding throws, the raw URL is used; if display throws, a
 * loading drawable is set as the image background.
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
import com.garlevel.sg_news.model.Article;

import java.util.List;

import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.URIException;
import org.kymjs.aframe.bitmap.KJBitmap;

public class PicNewsListAdapter extends BaseAdapter {
	private Context mContext;
	private List<Article> mLists;
	private LayoutInflater mLayoutInflater;
	private FileUtils utils;
	/**
	 * Created once in the constructor and used for every image display call in getView.
	 */
	private KJBitmap fb;

	public PicNewsListAdapter(Context pContext, List<Article> pLists) {
		super();
		this.mContext = pContext;
		this.mLists = pLists;
		this.mLayoutInflater = LayoutInflater.from(mContext);
		utils = new FileUtils(pContext);
		fb = KJBitmap.create();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows; getItem and getView have no such guard.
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
	public int getViewTypeCount() {
		// Must match the number of distinct values getItemViewType returns (0 and 1), so the list
		// keeps recycled views of the two layouts apart.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Example: "a.jpg;b.jpg;c.jpg" splits into 3 entries and gives type 1, while "a.jpg;b.jpg"
		// gives 2 entries and stays 0; a null image string throws inside the try and also leaves
		// 0.
		String type_show = "";
		int viewtype = 0;
		try {
			type_show = mLists.get(position).getImages();
			if (!type_show.equals("") && type_show.split(";").length >= 3) {// 三张及以上图片用三图布局
				viewtype = 1;
			} 
		} catch (Exception e) {
		}
		return viewtype;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The type decides both the layout to inflate and which holder class is stored in the
		// view's tag.
		int news_type = getItemViewType(position);
		Holder_text holder_text = null;
		Holder_pic holder_pic = null;
		final int index = position;
		if (news_type == 0) {
			if (convertView == null) {
				holder_text = new Holder_text();
				convertView = mLayoutInflater.inflate(
						R.layout.piclist_item, parent, false);
				holder_text.title = (TextView) convertView
						.findViewById(R.id.picnewlist_title_1);
				holder_text.img = (ImageView) convertView
						.findViewById(R.id.one_img);

				convertView.setTag(holder_text);
				holder_text.title.setText(mLists.get(index).getTitle());
				// A null image string gives a null URL, and either catch branch below then passes
				// it on unchanged.
				String url = mLists.get(index).getImages() != null ? mLists.get(index).getImages().split(";")[0] : null;
				String url_new = null;
				try {// 防止图片路径带有中文字符
					// With escaped set to false, the string is treated as raw text, so characters
					// such as Chinese ones are percent-encoded as UTF-8; toString returns the
					// encoded form.
					URI uri = new URI(url, false, "UTF-8");
					url_new = uri.toString();
				} catch (URIException e1) {
					url_new = url;
				} catch (java.lang.NullPointerException ex) {
					url_new = url;
				}
				try {
					// If display throws, the loading drawable is set as the ImageView background
					// instead.
					fb.display(holder_text.img, url_new);
				} catch (Exception e) {
					holder_text.img
							.setBackgroundResource(R.drawable.loading);
				}
			} else {
				// A recycled view returns the holder stored when it was inflated; binding for this
				// position happens further down.
				holder_text = (Holder_text) convertView.getTag();
			}
		}
		if (news_type == 1) {
			if (convertView == null) {
				holder_pic = new Holder_pic();
				convertView = mLayoutInflater.inflate(
						R.layout.piclist_item3, parent, false);
				holder_pic.title = (TextView) convertView
						.findViewById(R.id.picnews_item_title_3);
				holder_pic.img = (ImageView) convertView
						.findViewById(R.id.pic_list_1);
				holder_pic.img1 = (ImageView) convertView
						.findViewById(R.id.pic_list_2);
				holder_pic.img2 = (ImageView) convertView
						.findViewById(R.id.pic_list_3);

				convertView.setTag(holder_pic);
				holder_pic.title.setText(mLists.get(index).getTitle());
				String url_new = null;
				// Reached only for type 1, where getItemViewType counted at least three entries,
				// so indexes 0, 1 and 2 exist.
				String url = mLists.get(index).getImages().split(";")[0];// 第一张图
				try {// 防止图片路径带有中文字符
					URI uri = new URI(url, false, "UTF-8");
					url_new = uri.toString();
				} catch (URIException e1) {
					url_new = url;
				} catch (java.lang.NullPointerException ex) {
					url_new = url;
				}
				try {
					fb.display(holder_pic.img, url_new);
				} catch (Exception e) {
					holder_pic.img
							.setBackgroundResource(R.drawable.loading);
				}

				String url1 = mLists.get(index).getImages().split(";")[1];// 第二张图
				String url_new1 = null;
				try {// 防止图片路径带有中文字符
					URI uri1 = new URI(url1, false, "UTF-8");
					url_new1 = uri1.toString();
				} catch (URIException e1) {
					url_new1 = url1;
				} catch (java.lang.NullPointerException ex) {
					url_new1 = url1;
				}
				try {
					fb.display(holder_pic.img1, url_new1);
				} catch (Exception e) {
					holder_pic.img1
							.setBackgroundResource(R.drawable.loading);
				}

				String url2 = mLists.get(index).getImages().split(";")[2];// 第三张图
				String url_new2 = null;
				try {// 防止图片路径带有中文字符
					URI uri2 = new URI(url2, false, "UTF-8");
					url_new2 = uri2.toString();
				} catch (URIException e1) {
					url_new2 = url2;
				} catch (java.lang.NullPointerException ex) {
					url_new2 = url2;
				}
				try {
					fb.display(holder_pic.img2, url_new2);
				} catch (Exception e) {
					holder_pic.img2
							.setBackgroundResource(R.drawable.loading);
				}
			} else {
				holder_pic = (Holder_pic) convertView.getTag();
			}

		}

		// Runs for both new and recycled views, so a recycled row shows this position's article
		// rather than the one it was first inflated for.
		if (news_type == 0 && holder_text.title != null) {
			holder_text.title.setText(mLists.get(index).getTitle());
			String url = mLists.get(index).getImages() != null ? mLists.get(index).getImages().split(";")[0] : null;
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
				fb.display(holder_text.img, url_new);
			} catch (Exception e) {
				holder_text.img
						.setBackgroundResource(R.drawable.loading);
			}
		}
		// Only the first three entries are shown; for example, "a;b;c;d" fills the three images
		// with a, b and c.
		if (news_type == 1 && holder_pic.title != null) {
			holder_pic.title.setText(mLists.get(index).getTitle());
			String url = mLists.get(index).getImages().split(";")[0];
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
				fb.display(holder_pic.img, url_new);
			} catch (Exception e) {
				holder_pic.img
						.setBackgroundResource(R.drawable.loading);
			}
			
			String url1 = mLists.get(index).getImages().split(";")[1];
			String url_new1 = null;
			try {// 防止图片路径带有中文字符
				URI uri1 = new URI(url1, false, "UTF-8");
				url_new1 = uri1.toString();
			} catch (URIException e1) {
				url_new1 = url1;
			} catch (java.lang.NullPointerException ex) {
				url_new1 = url1;
			}
			try {
				fb.display(holder_pic.img1, url_new1);
			} catch (Exception e) {
				holder_pic.img1
						.setBackgroundResource(R.drawable.loading);
			}
			
			String url2 = mLists.get(index).getImages().split(";")[2];
			String url_new2 = null;
			try {// 防止图片路径带有中文字符
				URI uri2 = new URI(url2, false, "UTF-8");
				url_new2 = uri2.toString();
			} catch (URIException e1) {
				url_new2 = url2;
			} catch (java.lang.NullPointerException ex) {
				url_new2 = url2;
			}
			try {
				fb.display(holder_pic.img2, url_new2);
			} catch (Exception e) {
				holder_pic.img2
						.setBackgroundResource(R.drawable.loading);
			}
		}
		return convertView;
	}

	/**
	 * Holder for the one-image layout, kept in the view tag so recycled rows skip the findViewById
	 * lookups.
	 */
	class Holder_text {
		TextView title;
		ImageView img;
	}

	/**
	 * Holder for the three-image layout; img, img1 and img2 receive image entries 0, 1 and 2.
	 */
	class Holder_pic {
		TextView title;
		ImageView img;
		ImageView img1;
		ImageView img2;
	}

}
