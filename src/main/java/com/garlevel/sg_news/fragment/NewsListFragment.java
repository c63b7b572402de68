/*
 * Shows one paper version's articles, fetched from the server, in an XListView with
 * pull-to-refresh and load-more. onStart triggers the first refresh only once. onRefresh and
 * onLoadMore set startid (-1 for the start, otherwise the last shown article's id) and run a new
 * LoadData task, which sends a GET request, parses each JSON element with Gson and returns a code.
 * onPostExecute appends the articles to pLists, the adapter's list, clearing it first on a
 * refresh. It then updates the date bar in the activity and stops the list's indicators.
 */
package com.garlevel.sg_news.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garlevel.sg_new.adapter.NewsListAdapter;
import com.garlevel.sg_new.net.utils.SyncHttp;
import com.garlevel.sg_news.activity.R;
import com.garlevel.sg_news.activity.SGNewsDetailsActivity;
import com.garlevel.sg_news.model.Article;
import com.garlevel.sg_news.systemData.SystemData;
import com.garlevel.sg_news.tools.ArticlesTools;
import com.garlevel.sg_news.tools.XListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsListFragment extends Fragment implements XListView.IXListViewListener {
	private NewsListAdapter newsListAdapter;
	private View mView;
	private Context mContext;
	private List<Article> pLists;
	private List<Article> data;
	private int pageNum;
	/**
	 * -1 asks the server for the first batch; otherwise it holds the id of the last article shown,
	 * so the next request continues after it.
	 */
	private int startid = -1;

	private TextView ad_date;
	private RelativeLayout categorybar_layout;// 分类栏
	private RelativeLayout date_re;

	private final int SUCCESS = 0;
	private final int NONEWS = 1;
	private final int NOMORENEWS = 2;
	private final int LOADERROR = 3;
	private final int NEW_DETAIL = 1;

	private XListView listView;
	private String papaerid;
	private String paper_version;
	private String vername;

	private Dialog proDialog;

	/**
	 * Default base address, replaced in onCreateView when preferences hold a host:port value.
	 */
	private String address = SystemData.address;
	private int time = 1;
	/**
	 * Ensures the automatic refresh in onStart happens only on the first start.
	 */
	private boolean isFirst = true;

	private boolean isCheckHead = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.newslist, container, false);

		categorybar_layout = (RelativeLayout) getActivity().findViewById(
				R.id.categorybar_layout);
		categorybar_layout.setVisibility(View.VISIBLE);

		date_re = (RelativeLayout) getActivity().findViewById(R.id.date_re);
		date_re.setVisibility(View.VISIBLE);
		ad_date = (TextView) getActivity().findViewById(R.id.ad_date);

		getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		final SharedPreferences postion = getActivity().getSharedPreferences(
				"postion", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = postion.edit();
		edit.putString("fragment", "newslist");
		edit.commit();
		SharedPreferences dataPrefs = getActivity().getSharedPreferences("data",
				Context.MODE_PRIVATE);
		String address_temp = dataPrefs.getString("sys_ip_port", "");
		if (!address_temp.equals("")) {
			address = "http://" + address_temp + "/sgapp";
		}
		pageNum = 1;
		pLists = new ArrayList<>();
		data = new ArrayList<>();
		mContext = mView.getContext();
		listView = (XListView) mView.findViewById(R.id.listnews_Path);
		newsListAdapter = new NewsListAdapter(mContext, pLists);
		// The fragment must be created with arguments holding these keys; with no arguments this
		// call throws NullPointerException.
		papaerid = getArguments().getString("papaerid");
		vername = getArguments().getString("vername");
		paper_version = getArguments().getString("paper_version");
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setAdapter(newsListAdapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Intent intent = new Intent(mContext,
						SGNewsDetailsActivity.class);
				// The click position is shifted by two before indexing pLists, and both branches
				// open the same article.
				if (isCheckHead) {
					intent.putExtra("newsid", pLists.get(position - 2).getId());
					startActivityForResult(intent, NEW_DETAIL);
				} else {
					intent.putExtra("newsid", pLists.get(position - 2).getId());
					startActivityForResult(intent, NEW_DETAIL);
				}
				getActivity().overridePendingTransition(R.anim.push_left_in,
						R.anim.push_right_out);
			}
		});
		return mView;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (isFirst) {
			// Setting flushTime to now makes the first refresh label measure an interval starting
			// at this moment.
			flushTime = new Date().getTime();
			onRefresh();
			isFirst = false;
		}
	}

	private long flushTime = 0;

	@Override
	public void onRefresh() {
		startid = -1;
		long tempTime = new Date().getTime();
		// Labels the refresh with the time since the previous refresh, then moves flushTime
		// forward for the next one.
		String notice = ArticlesTools.getTimeInterval(flushTime, tempTime);
		listView.setRefreshTime(notice);
		flushTime = tempTime;
		task = new LoadData();
		task.execute();
	}

	@Override
	public void onLoadMore() {
		if (pLists != null && pLists.size() > 0) {
			// With an empty list startid is not changed, so load-more repeats whatever startid
			// already holds.
			startid = pLists.get(pLists.size() - 1).getId();
		}
		task = new LoadData();
		task.execute();
	}

	class LoadData extends AsyncTask<Object, Integer, Integer> {
		/**
		 * A per-task list that shadows the outer data field. It is filled in the background, then
		 * appended to pLists and cleared in onPostExecute.
		 */
		private final List<Article> data = new ArrayList<>();

		@Override
		protected void onPreExecute() {
			// The list is disabled while loading, and onPostExecute enables it again.
			listView.setEnabled(false);
		}

		@Override
		protected Integer doInBackground(Object... params) {
			// Stays -1 when the request or parsing throws, or when "ret" is not 1; onPostExecute
			// then shows the network error toast.
			int ret = -1;
			String url = address + "/getArticleByVerNameAndPaperId.jspx";// 获取数据的接口
			// Example: papaerid P, vername V on a refresh give "papaerid=P&vername=V&id=-1".
			String params1 = "papaerid=" + papaerid + "&vername=" + vername
					+ "&id=" + startid;
			SyncHttp syncHttp = new SyncHttp();
			try {
				String retStr = syncHttp.httpGet(url, params1);
				JSONObject jsonObject = new JSONObject(retStr);
				Gson gson = new Gson();
				if (jsonObject.getInt("ret") == 1) {
					JSONArray array = jsonObject.getJSONArray("data");
					if (array != null) {
						for (int i = 0; i < array.length(); i++) {
							Article article = gson.fromJson(array.getString(i),
									Article.class);
							if (article != null) {
								data.add(article);
							}
						}
					}
					// Returns 0 when the response holds no articles and 1 when it holds some;
					// onPostExecute shows "no more" for 0 and appends for 1.
					if (data.size() == 0) {
						ret = SUCCESS;
					} else if (data.size() > 0) {
						ret = NONEWS;
					}
				} else {
					ret = -1;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return ret;
		}

		@Override
		protected void onPostExecute(Integer result) {
			switch (result) {
			case -1:
				Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
				break;
			case 0:
				Toast.makeText(mContext, "没有更多新闻", Toast.LENGTH_SHORT).show();
				break;
			case 1:
				// Only a refresh (startid -1) replaces the list; a load-more appends to it.
				if (startid == -1) {
					pLists.clear();
				}
				pLists.addAll(data);
				newsListAdapter.notifyDataSetChanged();
				data.clear();
				break;

			default:
				break;
			}
			try {
				// With pLists empty, get(0) throws and the date bar is blanked instead.
				ad_date.setText("    " + pLists.get(0).getPublishDate()
						+ "  第" + paper_version + "期");
			} catch (Exception e) {
				ad_date.setText("    ");
			}

			// Runs for every result code, so the list and its refresh and load-more indicators are
			// restored after errors too.
			listView.setEnabled(true);
			stopRefreshOrLoadMore();
		}

		@Override
		protected void onCancelled() {
		}
	}

	LoadData task = null;

	public void stopRefreshOrLoadMore() {
		listView.stopLoadMore();
		listView.stopRefresh();
	}
}
