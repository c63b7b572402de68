/*
 * Shows one news article fetched from the server by the id passed in the starting intent. onCreate
 * builds the base URL from saved preferences, binds the views and starts LoadNewsAsyncTask, whose
 * background step getNewsDetail fills the shared data list from the JSON reply. Back on the UI
 * thread the result code decides what follows: on success the first article is copied into pLists,
 * its text is posted to mHandler for display, and its pictures go into MyAdapter. pLists stays
 * empty until a load succeeds, and SaveNews checks that before storing the article as a favourite.
 */
package com.garlevel.sg_news.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.garlevel.imageloader.tools.FileUtils;
import com.garlevel.news.utils.MyListView;
import com.garlevel.news.utils.Utility;
import com.garlevel.sg_new.net.utils.SyncHttp;
import com.garlevel.sg_news.DB.tools.LocalDBForDraftService;
import com.garlevel.sg_news.model.Article;
import com.garlevel.sg_news.systemData.SystemData;
import com.garlevel.sg_news.tools.DialogForPro;
import com.garlevel.sg_news.tools.ExitApplication;
import com.garlevel.sg_news.tools.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.FinalBitmap;

import org.apache.commons.httpclient.URI;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class SGNewsDetailsActivity extends FinalActivity {

	/**
	 * Base URL for requests; onCreate replaces it when a host and port have been saved in
	 * settings.
	 */
	private String address = SystemData.address;

	/**
	 * Read from the "newsid" intent extra; stays 0 when the extra is absent.
	 */
	private int newsid = 0;
	private final int NEWSCOUNT = 10;
	/**
	 * Result codes returned by getNewsDetail and switched on in onPostExecute; LOADERROR is 3, the
	 * literal getNewsDetail returns on failure.
	 */
	private final int SUCCESS = 0;
	private final int NONEWS = 1;
	private final int NOMORENEWS = 2;
	private final int LOADERROR = 3;
	private final int NEW_DETAIL = 1;

	/**
	 * UI-thread copy of the loaded articles, filled from data only after SUCCESS, so it is empty
	 * while loading or after a failed load.
	 */
	private List<Article> pLists;
	/**
	 * Filled on the worker thread by getNewsDetail and read back in onPostExecute.
	 */
	private List<Article> data = null;
	private Dialog proDialog;// 进度对话框
	private TextView news_body_title, news_body_author, news_body_ptime,
			news_body_details, vername, news_body_first_title, news_body_title2;

	private MyListView news_body_pic;
	private LayoutInflater mNewsBodyInflater;
	private ViewFlipper mNewsBodyFlipper;
	private FileUtils utils;
	/**
	 * Message code sent after a successful load; it must equal the case 10 in mHandler.
	 */
	private int FINISH = 10;
	/**
	 * Parallel to textSizes: choosing item i applies textSizes[i], so the second entry gives 22.
	 */
	private String[] list_gn = new String[] { "小号字体", "中号字体", "大号字体", "超大字体" };
	private int[] textSizes = new int[] { 18, 22, 24, 26 };
	FinalBitmap fb;

	private LoadNewsAsyncTask loadNewsAsyncTask = new LoadNewsAsyncTask();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newsdetails);
		String sdk = Build.VERSION.SDK;
		// Build.VERSION.SDK is the API level as a string; from 14 on, this policy lets the UI
		// thread do disk and network work without StrictMode penalties.
		if (Integer.parseInt(sdk) >= 14) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		SharedPreferences settings = getSharedPreferences("data", 0);
		String address_temp = settings.getString("sys_ip_port", "");

		if (!"".equals(address_temp)) {
			address = "http://" + address_temp + "/sgapp";
		}

		Intent intent = getIntent();
		this.newsid = intent.getIntExtra("newsid", 0);

		pLists = new ArrayList<Article>();
		data = new ArrayList<Article>();

		fb = new FinalBitmap(this).init();

		// initView must run first, because initValidata resizes the TextViews it looks up.
		initView();
		initValidata();

		// 把此activity加入到集合
		ExitApplication.getInstance().addActivity(this);

	}

	private void initValidata() {
		// "medium" and any other unlisted value keep the sizes from the layout; the font dialog
		// later changes only the body text, and that choice is not saved.
		String textSize = getSharedPreferences("textSize", 0).getString(
				"textSize", "medium");
		if (textSize.equals("small")) {
			news_body_title.setTextSize(18);
			news_body_details.setTextSize(14);
		}
		if (textSize.equals("big")) {
			news_body_title.setTextSize(26);
			news_body_details.setTextSize(20);
		}
		if (textSize.equals("max")) {
			news_body_title.setTextSize(28);
			news_body_details.setTextSize(22);
		}
		// A fresh task each time, since one AsyncTask instance can be executed only once.
		loadNewsAsyncTask = new LoadNewsAsyncTask();
		loadNewsAsyncTask.execute(true);
	}

	private void initView() {
		mNewsBodyInflater = getLayoutInflater();
		// The article body is a separate layout added as the flipper's first child; its views are
		// found in that layout, while vername and the two extra titles come from the activity's
		// own layout.
		View newsBodyLayout = mNewsBodyInflater.inflate(R.layout.news_body,
				null);

		news_body_details = (TextView) newsBodyLayout
				.findViewById(R.id.news_body_details);
		news_body_title = (TextView) newsBodyLayout
				.findViewById(R.id.news_body_title);
		news_body_author = (TextView) newsBodyLayout
				.findViewById(R.id.news_body_author);
		news_body_ptime = (TextView) newsBodyLayout
				.findViewById(R.id.news_body_ptime_source);
		news_body_pic = (MyListView) newsBodyLayout
				.findViewById(R.id.news_body_pic);
		mNewsBodyFlipper = (ViewFlipper) findViewById(R.id.news_body_flipper);
		mNewsBodyFlipper.addView(newsBodyLayout, 0);
		utils = new FileUtils(SGNewsDetailsActivity.this);
		vername = (TextView) findViewById(R.id.vername);
		news_body_first_title = (TextView) findViewById(R.id.news_body_first_title);
		news_body_title2 = (TextView) findViewById(R.id.news_body_title2);
	}

	/**
	 * Runs on the AsyncTask's worker thread. Returns SUCCESS when the server answers ret 1 with at
	 * least one article, NONEWS for ret 1 with an empty array, and 3 (LOADERROR) for any other ret
	 * or any exception, including network errors and missing JSON keys.
	 */
	public int getNewsDetail(String newsid) {
		// Cleared first so a reload does not append to earlier results.
		data.clear();
		String url = address + "/getDetailByPaperId.jspx";
		String params = "id=" + newsid;
		SyncHttp syncHttp;
		int i = 3;
		try {
			syncHttp = new SyncHttp();
			String retStr = syncHttp.httpGet(url, params);
			JSONObject jsonObject = new JSONObject(retStr);
			int retCode = jsonObject.getInt("ret");
			if (1 == retCode) {
				Article[] anns = getArticles(jsonObject);
				for (Article info : anns) {
					data.add(info);
				}
				return anns.length > 0 ? SUCCESS : NONEWS;
			} else {
				return 3;
			}

		} catch (Exception e) {
			// any network or parsing failure counts as a load error
		}

		return i;

	}

	/**
	 * Every element of "data" must carry all the keys read below; a missing one throws
	 * JSONException, which getNewsDetail turns into LOADERROR.
	 */
	private static Article[] getArticles(JSONObject jsonObject)
			throws JSONException {
		JSONObject obj = jsonObject;
		JSONArray recordList = obj.getJSONArray("data");
		Article[] textInfos = new Article[recordList.length()];
		for (int i = 0; i < recordList.length(); i++) {
			JSONObject obj_list = (JSONObject) recordList.opt(i);
			Article textInfo = new Article();
			textInfo.setAuthor(obj_list.getString("author"));
			textInfo.setClick(obj_list.getInt("click"));
			// 设置 经纬度

			textInfo.setCoordinate(obj_list.getString("coordinate"));
			textInfo.setId(obj_list.getInt("id"));
			textInfo.setImages(obj_list.getString("images"));
			textInfo.setPerVerImgUrl(obj_list.getString("perVerImgUrl"));
			textInfo.setPublishDate(obj_list.getString("mPublishDate")
					.toString());
			textInfo.setTitle(obj_list.getString("title"));
			textInfo.setContent(obj_list.getString("content"));
			textInfo.setAuthor(obj_list.getString("author"));
			textInfo.setImagesInfo(obj_list.getString("imagesInfo"));
			textInfo.setTitle1(obj_list.getString("title1"));
			textInfo.setLeadTitle(obj_list.getString("leadTitle"));
			textInfo.setVerName(obj_list.getString("verName"));
			textInfos[i] = textInfo;
		}
		return textInfos;
	}

	/**
	 * Click handler; the chosen size is sent to mHandler as message 11 rather than applied here.
	 */
	public void setTextSize(View v) {
		new AlertDialog.Builder(this)
				.setTitle("选择你的操作：")
				.setItems(list_gn, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						int size = textSizes[which];

						Message msg = mHandler.obtainMessage();
						msg.what = 11;
						msg.obj = size;
						mHandler.sendMessage(msg);
					}
				}).show();
	}

	/**
	 * Created on the UI thread, so handleMessage runs there; what 10 (FINISH) fills the article
	 * header and body, and what 11 sets the body text size in sp.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 10:
				Article adata = (Article) msg.obj;
				vername.setText(Html.fromHtml("<font color='#FF0000'><B>"
						+ adata.getVerName() + "</B></font>"));
				news_body_title.setText(adata.getTitle());
				if ("".equals(adata.getTitle1())) {
					news_body_title2.setVisibility(View.GONE);
				} else {
					news_body_title2.setText(adata.getTitle1());
				}

				news_body_author.setText(adata.getAuthor());
				news_body_details.setText(adata.getContent());
				news_body_ptime.setText(adata.getPublishDate());

				if (!"".equals(adata.getLeadTitle())) {
					news_body_first_title.setText(adata.getLeadTitle());
				} else {
					news_body_first_title.setVisibility(View.GONE);
				}

				break;
			case 11:
				int textsize = (Integer) msg.obj;
				news_body_details.setTextSize(textsize);

				break;
			}
		}

	};

	/**
	 * Picture list for one article: each row is one image URL from the ";"-separated images
	 * string, captioned by the entry at the same index of the "|"-separated imagesInfo.
	 */
	public class MyAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		private Article data;

		ImageLoader loader;

		DisplayImageOptions options;

		public MyAdapter(Context context, Article data) {
			this.mInflater = LayoutInflater.from(context);
			this.data = data;
			loader = ImageLoader.getInstance();
			options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.loading)
					.showImageForEmptyUri(R.drawable.loading)
					.showImageOnFail(R.drawable.loading).cacheInMemory(true)
					.cacheOnDisc(true).considerExifParams(true).build();

		}

		@Override
		public int getCount() {
			// Spaces are ignored only for the emptiness test; "a.jpg;b.jpg" gives 2 rows and " "
			// gives 0.
			return "".equals(data.getImages().replaceAll(" ", "")) ? 0 : data
					.getImages().split(";").length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A new row is inflated and bound here; the block below binds again on every call, so
			// a recycled row gets the image and caption for its new position.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.news_body_pic, null);
				holder.img = (ImageView) convertView
						.findViewById(R.id.news_body_pic_show);
				holder.shuoming_txt = (TextView) convertView
						.findViewById(R.id.news_body_details_shuoming);

				convertView.setTag(holder);

				final String pic_url = data.getImages()
						.split(";")[position];
				String picShuoming = "";
				// A caption list shorter than the image list throws on indexing; the catch leaves
				// the caption empty.
				try {
					picShuoming = data.getImagesInfo()
							.split("\\|")[position];
				} catch (Exception e) {
					// no caption for this picture
				}

				holder.shuoming_txt.setText(picShuoming);
				try {
					// If displayImage throws, the loading drawable is set as background instead.
					loader.displayImage(pic_url, holder.img, options);
				} catch (Exception e) {
					holder.img.setBackgroundResource(R.drawable.loading);
				}

				holder.img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							showPic(pic_url);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				});

			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (holder.img != null) {
				String picShuoming = "";
				try {
					picShuoming = data.getImagesInfo()
							.split("\\|")[position];
				} catch (Exception e) {
					// no caption for this picture
				}

				holder.shuoming_txt.setText(picShuoming);
				final String pic_url = data.getImages()
						.split(";")[position];
				try {
					loader.displayImage(pic_url, holder.img, options);
				} catch (Exception e) {
					holder.img.setBackgroundResource(R.drawable.loading);
				}

				holder.img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							showPic(pic_url);
						} catch (Exception e) {
						}
					}
				});
			}

			return convertView;
		}

		/**
		 * Encodes the URL as unescaped text in UTF-8 through the commons-httpclient URI before
		 * handing it to PicShowActivity with request code 100; an invalid URL throws, and both
		 * click handlers catch it.
		 */
		public void showPic(String url) throws Exception {
			Intent intent = new Intent(SGNewsDetailsActivity.this,
					PicShowActivity.class);
			URI uri = new URI(url, false, "UTF-8");
			String url_new = uri.toString();
			intent.putExtra("pic_url", url_new);
			SGNewsDetailsActivity.this.startActivityForResult(intent, 100);
			SGNewsDetailsActivity.this.overridePendingTransition(
					R.anim.push_left_in, R.anim.push_right_out);
		}

	}

	/**
	 * Shows a loading dialog, fetches on the worker thread and reacts on the UI thread; the dialog
	 * is dismissed whatever the result.
	 */
	private class LoadNewsAsyncTask extends AsyncTask<Object, Integer, Integer> {

		@Override
		protected void onPreExecute() {
			proDialog = DialogForPro.createLoadingDialog(
					SGNewsDetailsActivity.this, "数据加载中。。。");
			proDialog.show();
		}

		@Override
		protected Integer doInBackground(Object... params) {

			// newsid is sent as its decimal text, so 42 becomes "42".
			return getNewsDetail(newsid + "");
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			switch (result) {
			case SUCCESS:
				pLists.clear();
				// Copying happens on the UI thread, so pLists is never touched by the worker; only
				// the first article is used.
				pLists.addAll(data);
				Article adata = pLists.get(0);
				Message msg = mHandler.obtainMessage();
				msg.what = FINISH;
				msg.obj = adata;
				mHandler.sendMessage(msg);

				MyAdapter listitemAdapter = new MyAdapter(
						SGNewsDetailsActivity.this, pLists.get(0));
				news_body_pic.setAdapter(listitemAdapter);
				Utility.setListViewHeightBasedOnChildren(news_body_pic);
				break;
			case NONEWS:
				Toast.makeText(SGNewsDetailsActivity.this, R.string.no_news,
						Toast.LENGTH_LONG).show();
				break;
			case NOMORENEWS:
				Toast.makeText(SGNewsDetailsActivity.this,
						R.string.no_more_news, Toast.LENGTH_LONG).show();
				break;
			case LOADERROR:
				Toast.makeText(SGNewsDetailsActivity.this,
						R.string.load_news_failure, Toast.LENGTH_LONG).show();
			}
			proDialog.dismiss();
		}
	}

	/**
	 * Kept in each row's tag so a recycled row reuses its views without another findViewById.
	 */
	public final class ViewHolder {
		public ImageView img;
		public TextView shuoming_txt;
	}

	/**
	 * Click handler that saves the loaded article as a favourite keyed by newsid; nothing is
	 * stored if no load has succeeded or the id is already saved.
	 */
	public void SaveNews(View v) {

		int id = this.newsid;
		if (pLists.size() == 0) {
			ToastUtils.getToast(getApplicationContext(), "新闻没有加载成功，请稍后操作！")
					.show();
		} else {
			Article art = pLists.get(0);
			LocalDBForDraftService service = new LocalDBForDraftService(
					getApplicationContext());
			boolean b = service.NewsIsExist(id + "");
			if (b) {
				ToastUtils.getToast(getApplicationContext(), "该新闻已经收藏！").show();
			} else {
				// A return of 0 is treated as a failed insert.
				int localnewsid = service.insertItem("", art.getTitle(), "",
						art.getPublishDate(), id + "");
				if (localnewsid != 0) {
					ToastUtils.getToast(getApplicationContext(), "收藏成功。")
							.show();
				} else {
					ToastUtils.getToast(getApplicationContext(), "收藏失败。")
							.show();
				}
			}
		}

	}

	/**
	 * Click handler that acts like the system back key.
	 */
	public void goBack(View v) {
		super.onBackPressed();
	}

}
