/*
 * Side-menu fragment for the news app: it inflates its list once, stores "leftcate" under
 * "fragment" in the "postion" preferences, and turns each list tap into an action such as swapping
 * the fragment in main_content, restarting MainActivity, opening a popup or opening VoteActivity.
 * setPaperid saves the paper id, edition name, version and server address, then starts a
 * background fetch of picture news into data. task_vote fetches vote topics into list_boj on a
 * worker thread, and its onPostExecute copies them into votes on the UI thread for the vote row to
 * read. Both fetches return status codes from the constants below.
 */
package com.garlevel.sg_news.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.garlevel.datetchoose.tools.PopupWindows;
import com.garlevel.sg_new.adapter.SlidingListAdapter;
import com.garlevel.sg_new.net.utils.SyncHttp;
import com.garlevel.sg_news.activity.MainActivity;
import com.garlevel.sg_news.activity.R;
import com.garlevel.sg_news.activity.VoteActivity;
import com.garlevel.sg_news.model.PicArticle;
import com.garlevel.sg_news.model.PicArticles;
import com.garlevel.sg_news.model.VoteTopic;
import com.garlevel.sg_news.tools.ArticlesTools;
import com.garlevel.sg_news.tools.DialogForPro;
import com.garlevel.sg_news.tools.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeftCategoryFragment extends Fragment {
	private Context mContext;
	private View mView;
	private int paperid;
	private String vername;
	private String address;
	private ListView right_permsg_center_listview;
	private LoadNewsAsyncTask task;
	private LoadNewsAsyncTask_vote task_vote;
	private PicArticles[] data;
	private String date_time;
	private String date;
	private Dialog proDialog;
	/**
	 * Status codes returned by the fetch methods; they return the literals 0 and 1 in place of
	 * SUCCESS and NONEWS.
	 */
	private final int SUCCESS = 0;
	private final int NONEWS = 1;
	private final int NOMORENEWS = 2;
	private final int LOADERROR = 3;
	private boolean isDangqi = true;
	FragmentManager fragmentManager;
	FragmentTransaction transaction;
	private SlidingListAdapter slidingAdapter;// 新闻分类listview适配器
	private String paper_version = "";
	/**
	 * votes is read by the click handler on the UI thread, while list_boj is rebuilt by
	 * getVoteList on a worker thread and copied into votes only in onPostExecute.
	 */
	private List<VoteTopic> votes = null;
	private List<VoteTopic> list_boj = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The inflated view is kept in a field, so a later call returns the same view and skips
		// the preference write and the three init steps, which must run in this order because
		// initValidata uses the list view and adapter that initView creates.
		if (mView == null) {
			mView = inflater.inflate(R.layout.left_category, container, false);
			getActivity()
					.setRequestedOrientation(
							ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// Row 0 reads this key back and rebuilds the news list unless the stored value is
			// "newslist".
			SharedPreferences postion = getActivity().getSharedPreferences(
					"postion", Context.MODE_PRIVATE);
			Editor edit = postion.edit();
			edit.putString("fragment", "leftcate");
			edit.commit();

			initView();
			initValidata();
			initListener();
		}
		return mView;
	}

	/**
	 * votes stays empty until this task has finished, so tapping the vote row before then shows
	 * the no-vote toast.
	 */
	public void task_vote() {
		task_vote = new LoadNewsAsyncTask_vote();
		task_vote.execute();
	}

	/**
	 * 设置参数 加载新闻数据
	 */
	public void setPaperid(int paperid, String vername, String address,
			String paper_version) {
		// These fields are read later by the click handler (as fragment arguments) and by the
		// fetch methods (address is the URL base), so this must be called before either is used.
		this.paperid = paperid;
		this.vername = vername;
		this.address = address;
		this.paper_version = paper_version;
		// A new task is created on every call because an AsyncTask instance can be executed only
		// once.
		task = new LoadNewsAsyncTask();
		task.execute();
	}

	private void initView() {

		right_permsg_center_listview = (ListView) mView
				.findViewById(R.id.right_permsg_center_listview);

		slidingAdapter = new SlidingListAdapter(getActivity());

		votes = new ArrayList<VoteTopic>();

		list_boj = new ArrayList<VoteTopic>();

	}

	@SuppressWarnings("deprecation")
	private void initValidata() {
		fragmentManager = getActivity().getSupportFragmentManager();
		// This first transaction is not committed; each click branch begins its own, because a
		// committed transaction cannot be reused.
		transaction = fragmentManager.beginTransaction();
		right_permsg_center_listview.setAdapter(slidingAdapter);

	}

	@SuppressWarnings("deprecation")
	private void initListener() {

		// 左面层点击事件
		right_permsg_center_listview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
				
				// Every tap, whatever the row, first performs a click on the title-bar image in
				// the hosting activity; rows 0 to 7 then each run their own branch.
				ImageView titlebar_user_head_temp =( ImageView )getActivity().findViewById(R.id.titlebar_user_head_temp);
				titlebar_user_head_temp.performClick();
				
				if (position == 0) {
					SharedPreferences postion_new = getActivity()
							.getSharedPreferences("postion",
									Context.MODE_PRIVATE);
					String postion_place = postion_new.getString("fragment", "");
					// Returning here keeps the shown news list from being replaced by a new one
					// when the stored position is already "newslist".
					if ("newslist".equals(postion_place)) {
						return;
					} else {
						transaction = fragmentManager.beginTransaction();
						NewsListFragment newslist = new NewsListFragment();
						Bundle bundle = new Bundle();
						// The id goes in as a string under the key spelled "papaerid", e.g.
						// paperid 12 becomes "12".
						bundle.putString("papaerid", paperid + "");
						bundle.putString("vername",vername);
						bundle.putString("paper_version", paper_version);
						newslist.setArguments(bundle);
						transaction.replace(R.id.main_content, newslist);
						transaction.commit();
					}
				}

				if (position == 1) {
					// Shown just before this activity finishes; message 11 or onDestroy dismisses it.
					proDialog = DialogForPro.createLoadingDialog(
							getActivity(), "正在加载数据，请稍后。。。");
					proDialog.show();
					Intent intent_main = new Intent(getActivity(),
							MainActivity.class);
					// MainActivity receives "isback" = "yes", and this activity then finishes
					// after the slide-in transition.
					intent_main.putExtra("isback", "yes");
					startActivity(intent_main);
					getActivity().overridePendingTransition(
							R.anim.push_left_in, R.anim.push_right_out);
					getActivity().finish();
				}

				if (position == 2) {
					// The popup receives the tapped row view along with the paper id and server
					// address.
					PopupWindows popuwindos = new PopupWindows(getActivity(),
							view, paperid, address);
				}

				if (position == 3) {
					transaction = fragmentManager.beginTransaction();
					LocalNewsListFragment localNews = new LocalNewsListFragment();
					transaction.replace(R.id.main_content, localNews);
					transaction.commit();

				}
				if (position == 4) {
					transaction = fragmentManager.beginTransaction();
					PicNewsListFragment picnewslist = new PicNewsListFragment();
					Bundle bundle = new Bundle();
					bundle.putString("papaerid", paperid + "");
					picnewslist.setArguments(bundle);
					transaction.replace(R.id.main_content, picnewslist);
					transaction.commit();
				}

				if (position == 5) {
					try {
						// An empty list makes get(0) throw, and the catch below shows the same
						// no-vote toast as a null first element; only the first topic is passed
						// on, with request code 1.
						VoteTopic vote = votes.get(0);
						if (vote == null) {
							ToastUtils.getToast(getActivity(), "当前无投票").show();
							return;
						} else {
							Intent intent = new Intent(getActivity(),
									VoteActivity.class);
							intent.putExtra("vote", (Serializable) votes.get(0));
							startActivityForResult(intent, 1);
							getActivity().overridePendingTransition(
									R.anim.push_left_in, R.anim.push_right_out);
						}
					} catch (Exception e) {
						ToastUtils.getToast(getActivity(), "当前无投票").show();
					}

				}
				if (position == 6) {
					transaction = fragmentManager.beginTransaction();
					VideoNewsListFragment VidoNewslist = new VideoNewsListFragment();
					Bundle bundle = new Bundle();
					bundle.putString("papaerid", paperid + "");
					VidoNewslist.setArguments(bundle);
					transaction.replace(R.id.main_content, VidoNewslist);
					transaction.commit();
				}

				if (position == 7) {
					transaction = fragmentManager.beginTransaction();
					UserSetFragment userset = new UserSetFragment();
					transaction.replace(R.id.main_content, userset);
					transaction.commit();
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		// Dismissing here keeps the loading dialog from outliving the activity that row 1
		// finishes.
		if (proDialog != null && proDialog.isShowing()) {
			proDialog.dismiss();
		}
		super.onDestroy();
	}

	// 拉取报纸的图片新闻
	public int getPicNewsByPapaerid(String papaerid) {
		// Starts as 1 (no news), becomes 0 only when ret is 1 and data has at least one item, and
		// becomes 3 when ret differs from 1 or any network or JSON error is thrown. For example,
		// ret 1 with an empty data array returns 1. The HTTP call blocks, so this runs inside
		// doInBackground.
		int result = 1;
		String url = this.address + "/getRMZXPapers.jspx";
		String params = "papaerid=" + papaerid;
		try {
			SyncHttp syncHttp = new SyncHttp();
			String retStr = syncHttp.httpGet(url, params);

			JSONObject jsonObject = new JSONObject(retStr);
			int retCode = jsonObject.getInt("ret");
			if (1 == retCode) {
				PicArticles[] anns = getPicArticles(jsonObject);
				this.data = new PicArticles[anns.length];
				this.data = anns;
				if (anns.length > 0) {
					result = 0;
				}
			} else {
				result = LOADERROR;
			}
		} catch (Exception e) {
			Log.e("error", String.valueOf(e.getMessage()));
			result = LOADERROR;
		}
		return result;
	}

	/**
	 * onPostExecute does nothing with the status code, so the fetched items reach other code only
	 * through the data field.
	 */
	private class LoadNewsAsyncTask extends AsyncTask<Object, Integer, Integer> {
		protected void onPreExecute() {
		}

		@Override
		protected Integer doInBackground(Object... params) {
			return getPicNewsByPapaerid(paperid + "");
		}

		@Override
		protected void onPostExecute(Integer result) {
		}
	}

	private private_Handle handler = new private_Handle();

	/**
	 * 投票
	 * */
	public int getVoteList() {
		String url = this.address + "/getVote.jspx";
		// Returns 0 when at least one topic parses, 1 when data parses to no topics, and 3 when
		// ret differs from 1 or anything throws. A throw partway through the loop leaves list_boj
		// holding the topics parsed so far.
		int result = LOADERROR;
		try {
			String params = "id=0";
			SyncHttp syncHttp = new SyncHttp();
			String retStr = syncHttp.httpGet(url, params);
			JSONObject jsonObject = new JSONObject(retStr);
			int retCode = jsonObject.getInt("ret");
			if (1 == retCode) {
				final JSONArray json_array = jsonObject.getJSONArray("data");
				list_boj = new ArrayList<VoteTopic>();
				for (int index = 0; index < json_array.length(); index++) {
					Gson gson = new Gson();
					// Each array element is read as a JSON string and mapped to a VoteTopic by
					// Gson; null results are skipped rather than stored.
					VoteTopic obj = gson.fromJson(json_array.getString(index),
							VoteTopic.class);
					if (obj != null) {
						list_boj.add(obj);
					}
				}

				return list_boj.size() > 0 ? 0 : 1;

			} else {
				return LOADERROR;
			}
		} catch (Exception e) {
			return LOADERROR;
		}
	}

	private class LoadNewsAsyncTask_vote extends
			AsyncTask<Object, Integer, Integer> {
		protected void onPreExecute() {
		}

		@Override
		protected Integer doInBackground(Object... params) {
			return getVoteList();
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			try {
				// The copy runs whatever the result was, so after a failed fetch votes holds
				// whatever list_boj held (the empty list from initView, an earlier list, or a
				// partial one).
				votes.clear();
				votes.addAll(list_boj);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Builds one PicArticles per element of "data". A missing vername, verorder or picurl throws
	 * JSONException and fails the whole fetch. If width, height or articles is missing or invalid,
	 * the error is only logged and the item is kept without its article list.
	 */
	private static PicArticles[] getPicArticles(JSONObject jsonObject)
			throws JSONException {
		PicArticles[] picArticlesInfo = null;
		JSONArray recordList = jsonObject.getJSONArray("data");
		picArticlesInfo = new PicArticles[recordList.length()];
		for (int i = 0; i < recordList.length(); i++) {
			JSONObject obj_list = (JSONObject) recordList.get(i);
			PicArticles textInfo = new PicArticles();
			textInfo.setVername(obj_list.getString("vername"));
			textInfo.setVerorder(obj_list.getString("verorder"));
			textInfo.setPicurl_big(obj_list.getString("picurl"));
			try {
				int width = obj_list.getInt("width");
				int height = obj_list.getInt("height");
				PicArticle[] article = ArticlesTools.getPicArticles(obj_list
						.getString("articles"));
				textInfo.setPicArticles(article);
			} catch (Exception e) {
				Log.e("error", String.valueOf(e.getMessage()));
			}
			picArticlesInfo[i] = textInfo;
		}
		return picArticlesInfo;
	}

	class private_Handle extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			case 11:
				// proDialog is assigned only when row 1 is tapped.
				if (proDialog.isShowing())
					proDialog.dismiss();
				break;

			}
		}

	}
}
