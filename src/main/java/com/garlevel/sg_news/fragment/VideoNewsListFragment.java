/*
 * Shows a pull-to-refresh list of videos and opens the tapped video's URL in an external video
 * player. onCreateView saves "video" as the current fragment, and ini then sets up state, views
 * and listeners and starts the first LoadNewsAsyncTask. Three things start a load: the first
 * display, a pull-to-refresh (sent through mHandler as message 12) and the load-more button. Each
 * load runs getVideoNews off the main thread, which rebuilds the shared data list from the ACache
 * entry keyed by papaerid or, when the cache has no entry, from the server. onPostExecute then
 * copies data into pLists, refreshes the adapter and shows a toast for the returned status code.
 */
package com.garlevel.sg_news.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.garlevel.news.fresh.RefreshableView;
import com.garlevel.sg_new.adapter.VideoNewsListAdapter;
import com.garlevel.sg_new.net.utils.SyncHttp;
import com.garlevel.sg_news.activity.R;
import com.garlevel.sg_news.model.Video;
import com.garlevel.sg_news.systemData.SystemData;

import java.util.ArrayList;
import java.util.List;

import org.afinal.simplecache.ACache;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoNewsListFragment extends Fragment {
	private View mView;
	/**
	 * Static, so it is shared by every instance; ini reassigns it from the current context each
	 * time a view is created.
	 */
	private static ACache mCache;
	private static long exitTime = System.currentTimeMillis() - 1500;
	/**
	 * 底部 加载更多 应该显示的新闻数量
	 */
	private final int NEWSCOUNT = 10;

	/**
	 * 状态 成功
	 */
	private final int SUCCESS = 0x00;
	/**
	 * 状态 新闻列表为空
	 */
	private final int NONEWS = 0x01;
	/**
	 * 状态 没有更多新闻
	 */
	private final int NOMORENEWS = 0x02;
	/**
	 * 状态 装载新闻出错
	 */
	private final int LOADERROR = 0x03;
	/**
	 * 获取新闻详情
	 */
	private final int NEW_DETAIL = 0x01;
	private VideoNewsListAdapter newsListAdapter; // 内容适配器
	private List<Video> pLists; // 内容列表
	/**
	 * getVideoNews replaces this with a new list at the start of every call; each task captures
	 * the list in its loaded field so onPostExecute reads the list that its own call filled.
	 */
	private List<Video> data = null;
	private LoadNewsAsyncTask loadNewsAsyncTask = new LoadNewsAsyncTask(); // 返回数据信息
	private String address = SystemData.address; // 服务器地址

	private Context mContext; // 上下文
	private RelativeLayout categorybar_layout; // 第一级菜单

	private int pageNum; // 页码

	// 底部 加载更多 栏，默认数据
	private Button mLoadMoreBtn;
	private View loadMoreLayout;
	private ProgressBar mLoadnewsProgress;
	private String papaerid; // 获取頁面id

	private RefreshableView refreshableView;
	private Dialog proDialog;
	private ListView upload_files; // 列表
	/**
	 * Message 12 comes from the pull-to-refresh listener; a new task is built for each message
	 * because an AsyncTask instance can be executed only once.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {

			super.handleMessage(msg);
			switch (msg.what) {
			case 12:
				LoadNewsAsyncTask loadNewsAsyncTask = new LoadNewsAsyncTask();
				loadNewsAsyncTask.execute("", pageNum, true); // 载入新闻数据

				break;

			default:
				break;
			}
		}

		;

	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.videonewslist, container, false);
		// Inflated without a parent because it is attached later as the list's footer row.
		loadMoreLayout = inflater.inflate(R.layout.loadmore, null);
		mLoadMoreBtn = (Button) loadMoreLayout.findViewById(R.id.loadmore_btn);
		mLoadnewsProgress = (ProgressBar) loadMoreLayout
				.findViewById(R.id.loadmore_progress);
		// Records under key "fragment" that the video list is the one currently shown.
		SharedPreferences sp = getActivity().getSharedPreferences("postion", 0);
		sp.edit().putString("fragment", "video").commit();
		ini();
		return mView;
	}

	private void ini() { // 参数初始化
		pageNum = 1;
		pLists = new ArrayList<Video>();
		data = new ArrayList<Video>();
		mContext = mView.getContext();
		mCache = ACache.get(mContext);
		categorybar_layout = (RelativeLayout) getActivity().findViewById(
				R.id.categorybar_layout);
		categorybar_layout.setVisibility(View.GONE);

		// initView must run before initValidata, because it sets address and finds upload_files,
		// which the first load and the footer setup use; mCache is assigned above for the same
		// reason.
		initView();
		initValidata();
		bindData();
		initListener();
	}

	private void initView() { // view和xml相互映射
		SharedPreferences sp = getActivity().getSharedPreferences("data", 0);
		String address_temp = sp.getString("sys_ip_port", "");
		if (!"".equals(address_temp)) {
			address = "http://" + address_temp + "/sgapp";
		}
		refreshableView = (RefreshableView) mView
				.findViewById(R.id.picrefreshable_view_video);
		upload_files = (ListView) mView
				.findViewById(R.id.videolistnews_Path_video);
	}

	private void initValidata() { // 数据初始化
		// The arguments must hold "papaerid"; it keys the cache entry read and written by
		// getVideoNews.
		papaerid = getArguments().getString("papaerid");
		newsListAdapter = new VideoNewsListAdapter(mContext, pLists);
		// The footer is added before setAdapter, which older platform versions require.
		this.upload_files.addFooterView(loadMoreLayout);
		this.upload_files.setAdapter(newsListAdapter);
		loadNewsAsyncTask = new LoadNewsAsyncTask();
		loadNewsAsyncTask.execute("", pageNum, true); // 载入新闻数据

	}

	private void bindData() {

	}

	private void initListener() { // 控件监听事件

		mLoadMoreBtn.setOnClickListener(loadMoreListener);
		this.upload_files.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case SCROLL_STATE_IDLE:
					if (upload_files.getLastVisiblePosition() == upload_files
							.getCount() - 1
							&& upload_files.getFirstVisiblePosition() == 0) {
					}
					break;
				default:
					break;
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});
		this.upload_files
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Positions at or past the end of pLists are the footer row, e.g. with 10
						// videos the footer is position 10 and is ignored.
						if (position >= pLists.size()) {
							return;
						}
						String url = pLists.get(position).getUrl();
						Uri mUri = Uri.parse(url);
						Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.setType("video/*");
						// setDataAndType sets the URI and the MIME type together; setType alone,
						// as called just above, clears the data URI given to the constructor.
						intent.setDataAndType(mUri, "video/*");
						startActivityForResult(intent, 10);
						getActivity().overridePendingTransition(
								R.anim.push_left_in, R.anim.push_right_out);
					}

				});

		refreshableView.setOnRefreshListener(
				new RefreshableView.PullToRefreshListener() {
					@Override
					public void onRefresh() {
						Message message = new Message();
						message.what = 12;
						mHandler.sendMessage(message);
						// The refresh header is closed as soon as the message is posted, before
						// the load has finished.
						refreshableView.finishRefreshing();
					}
				}, 0);
	}

	/**
	 * Shows the footer progress while loading, then replaces the whole list with the result and
	 * toasts any non-success status; callers create a new instance for every load.
	 */
	private class LoadNewsAsyncTask extends AsyncTask<Object, Integer, Integer> {
		private List<Video> loaded;

		@Override
		protected void onPreExecute() {
			// 底部加载更多
			mLoadnewsProgress.setVisibility(View.VISIBLE);
			mLoadMoreBtn.setText(R.string.loadmore_txt);
		}

		@Override
		protected Integer doInBackground(Object... params) {
			int result = getVideoNews();
			// Captured on the background thread right after getVideoNews so that a later call
			// replacing data does not change what this task publishes.
			loaded = data;
			return result;
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			// The list always becomes a copy of data. Because getVideoNews replaces data first, an
			// error or empty response leaves the list empty.
			pLists.clear();
			pLists.addAll(loaded);
			upload_files.requestLayout();
			newsListAdapter.notifyDataSetChanged();
			switch (result) {
			// 成功不做任何动作
			case SUCCESS:
				break;
			// 新闻列表很空
			case NONEWS:
				Toast.makeText(mContext, R.string.no_news, Toast.LENGTH_LONG)
						.show();
				break;
			// 没有更多新闻
			case NOMORENEWS:
				Toast.makeText(mContext, R.string.no_more_news,
						Toast.LENGTH_LONG).show();
				break;
			// 装载新闻出错
			case LOADERROR:
				Toast.makeText(mContext, R.string.load_news_failure,
						Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}

			// 去掉加载更多的加载动作
			mLoadnewsProgress.setVisibility(View.GONE);
			mLoadMoreBtn.setText("");
		}
	}

	/**
	 * Runs on the background thread. It returns SUCCESS when "ret" is 1 and the "data" array is
	 * non-empty, NONEWS when that array is empty, and LOADERROR for any exception or any other
	 * "ret" value.
	 */
	public int getVideoNews() {
		data = new ArrayList<Video>();
		// A cached response skips the network request entirely.
		JSONObject jsonObj = mCache.getAsJSONObject(papaerid);
		if (jsonObj == null) {
			String url = address + "/getVideoListNew.jspx";
			String params = "papaerid=";
			try {
				SyncHttp syncHttp = new SyncHttp();
				String retStr = syncHttp.httpGet(url, params);
				JSONObject jsonObject = new JSONObject(retStr);
				int retCode = jsonObject.getInt("ret");
				if (1 == retCode) {
					Video[] anns = getVideos(jsonObject);
					for (Video info : anns) {
						data.add(info);
					}
					if (anns.length > 0) {
						// Only non-empty responses are cached, for four hours, so empty or failed
						// replies are fetched again on the next load.
						mCache.put(papaerid, jsonObject, 4 * ACache.TIME_HOUR);
						return SUCCESS;
					} else {
						return NONEWS;

					}
				}
			} catch (Exception e) {
				return LOADERROR;
			}
		} else {
			try {
				JSONObject jsonObject = jsonObj;
				int retCode = jsonObject.getInt("ret");
				if (1 == retCode) {
					Video[] anns = getVideos(jsonObject);
					for (Video info : anns) {
						data.add(info);
					}
					if (anns.length > 0) {
						return SUCCESS;
					} else {
						return NONEWS;

					}
				}
			} catch (Exception e) {
				return LOADERROR;
			}
		}
		// Reached when "ret" is present but is not 1.
		return LOADERROR;
	}

	/**
	 * Maps each element's "digest", "image", "url" and "date" to a Video; a missing key or a
	 * non-object element throws, and getVideoNews turns that into LOADERROR.
	 */
	private static Video[] getVideos(JSONObject jsonObject)
			throws JSONException {
		JSONObject obj = jsonObject;
		JSONArray recordList = obj.getJSONArray("data");
		Video[] textInfos = new Video[recordList.length()];
		for (int i = 0; i < recordList.length(); i++) {
			JSONObject obj_list = (JSONObject) recordList.opt(i);
			Video textInfo = new Video();
			textInfo.setTitle(obj_list.getString("digest"));
			textInfo.setPic_url(obj_list.getString("image"));
			textInfo.setUrl(obj_list.getString("url"));
			textInfo.setDate(obj_list.getString("date"));
			textInfos[i] = textInfo;
		}
		return textInfos;
	}

	/**
	 * 加载更多
	 */
	private View.OnClickListener loadMoreListener = new View.OnClickListener() {
		// Every click starts a fresh task, and onPostExecute then replaces pLists with whatever
		// the load returns.
		public void onClick(View v) {
			loadNewsAsyncTask = new LoadNewsAsyncTask();
			if (pLists.size() > 0) {
				loadNewsAsyncTask.execute("", pageNum, false);
			} else {
				loadNewsAsyncTask.execute("", pageNum, true);
			}
		}
	};

}
