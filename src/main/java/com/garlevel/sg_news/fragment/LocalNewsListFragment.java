/*
 * Shows locally saved favourites as a paged list read from LocalDBForDraftService, with pages
 * requested using a size argument of 10. Each load runs in a LoadNewsAsyncTask: getLocalNews fills
 * tlists in the background using the pageNum field, then onPostExecute copies tlists into
 * tlists_temp, the list the adapter draws, and shows a toast for the result code. Load-more comes
 * from the button or from scrolling to the last row. Pull-to-refresh and a successful delete both
 * post message 12 to mHandler, which reloads from page one. Tapping a row offers to delete it or
 * open it in SGNewsDetailsActivity.
 */
package com.garlevel.sg_news.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevel.news.fresh.RefreshableView;
import com.garlevel.sg_new.adapter.LocalNewsListAdapter;
import com.garlevel.sg_news.DB.tools.LocalDBForDraftService;
import com.garlevel.sg_news.activity.R;
import com.garlevel.sg_news.activity.SGNewsDetailsActivity;
import com.garlevel.sg_news.model.LocalDBNew;
import com.garlevel.sg_news.model.TextInfo;
import com.garlevel.sg_news.tools.DialogForPro;
import com.garlevel.sg_news.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalNewsListFragment extends Fragment {

	private View mView;

	/**
	 * Rows gathered by getLocalNews on the background thread; the adapter never reads this list
	 * directly.
	 */
	private List<TextInfo> tlists;
	/**
	 * The adapter's backing list, changed only on the UI thread: it is replaced by a copy of
	 * tlists after each load, and edited in the delete branch. Because it is a copy, the same
	 * index points to the same row in both lists.
	 */
	private List<TextInfo> tlists_temp;
	private TextView main_title;
	private RefreshableView refreshableView;
	private LocalNewsListAdapter newsListAdapter;

	private View loadMoreLayout;
	private LoadNewsAsyncTask loadNewsAsyncTask = new LoadNewsAsyncTask();
	private ProgressBar mLoadnewsProgress;
	private Button mLoadMoreBtn;
	/**
	 * Next page to read; it stays 0 until the first load with firstTimes true resets it to 1.
	 */
	private int pageNum;
	private final int NEWSCOUNT = 10;// 获取新闻列表的数量

	private ListView search_listnews;

	private final int SUCCESS = 0;
	private final int NONEWS = 1;
	private final int NOMORENEWS = 2;
	private final int LOADERROR = 3;

	private final int NEW_DETAIL = 1;

	private final int NUM = 10;

	private RelativeLayout categorybar_layout;

	private Dialog proDialog;
	/**
	 * Dialog entries; onClick branches on the index, where 0 deletes and 1 opens the details
	 * screen.
	 */
	private String[] list_gn = { "删除收藏", "查看收藏" };

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mView = inflater.inflate(R.layout.localnewslist_new, container, false);

		getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Build.VERSION.SDK is a String, so it is parsed before comparing it with API level 14.
		String sdk = android.os.Build.VERSION.SDK;
		if (Integer.parseInt(sdk) >= 14) {
			// 允许main主线程执行网络操作
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Records under key "fragment" which list is showing; commit writes synchronously before
		// the view is built.
		final SharedPreferences postion = getActivity().getSharedPreferences(
				"postion", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = postion.edit();
		edit.putString("fragment", "localnews");
		edit.commit();
		// Both lists must exist before initValidata, which hands tlists_temp to the adapter and
		// starts the first load.
		tlists = new ArrayList<TextInfo>();
		tlists_temp = new ArrayList<TextInfo>();
		initView();
		initValidata();
		bindData();
		initListener();

		return mView;
	}

	private void initView() {
		loadMoreLayout = getActivity().getLayoutInflater().inflate(
				R.layout.loadmore, null);
		mLoadMoreBtn = (Button) loadMoreLayout.findViewById(R.id.loadmore_btn);
		mLoadnewsProgress = (ProgressBar) loadMoreLayout
				.findViewById(R.id.loadmore_progress);
		refreshableView = (RefreshableView) mView
				.findViewById(R.id.refreshable_view_serach_new);
		search_listnews = (ListView) mView
				.findViewById(R.id.search_listnews_new);
		// Looked up in the activity's layout, not in mView, so it resolves only once the fragment
		// is attached; initValidata then hides it.
		categorybar_layout = (RelativeLayout) getActivity().findViewById(
				R.id.categorybar_layout);
	}

	private void initListener() {

		mLoadMoreBtn.setOnClickListener(loadMoreListener);
		search_listnews.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_IDLE:// 滚动停止时
					// When scrolling stops with the last row visible, the load-more listener runs.
					// With rows already shown, it appends the next page.
					if (search_listnews.getLastVisiblePosition() == search_listnews
							.getCount() - 1) {
						mLoadMoreBtn.performClick();
					}
					search_listnews.getFirstVisiblePosition();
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

		/**
		 * 新闻列表跳转新闻详情
		 */

		search_listnews.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, View view,
					final int position, long id) {
				// Captured for the dialog callback; the same position indexes both tlists_temp and
				// tlists.
				final int index = position;
				final LocalDBForDraftService service = new LocalDBForDraftService(
						getActivity());
				new AlertDialog.Builder(getActivity())
						.setTitle("选择你要选择你的操作：")
						.setItems(list_gn, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								String string = list_gn[which];
								// Deletes by the row's text ID. On success, the row is removed
								// from both lists and message 12 then reloads from page one, so
								// paging restarts from a consistent state.
								if (which == 0) {
									boolean deleteItem = service
											.deleteItem(""
													+ tlists_temp.get(index)
															.getTextID());
									if (deleteItem) {
										tlists.remove(index);
										tlists_temp.remove(index);
										newsListAdapter.notifyDataSetChanged();
										Message message = new Message();
										message.what = 12;
										mHandler.sendMessage(message);
									} else {
										ToastUtils.getToast(getActivity(),
												"失败").show();
									}
								}
								if (which == 1) {
									Intent intent = new Intent(getActivity(),
											SGNewsDetailsActivity.class);
									// picInfo holds the record's file_path, set in getLocalNews,
									// and here it is parsed as the int "newsid"; a non-numeric
									// value throws NumberFormatException.
									String newsid = tlists.get(index)
											.getPicInfo();
									int newid = Integer.parseInt(newsid);
									intent.putExtra("newsid", newid);

									startActivityForResult(intent, NEW_DETAIL);
									getActivity()
											.overridePendingTransition(
													R.anim.push_left_in,
													R.anim.push_right_out);
								}
							}
						}).show();
			}

		});
		refreshableView.setOnRefreshListener(
				new RefreshableView.PullToRefreshListener() {
					@Override
					public void onRefresh() {
						// Waits 300 ms, then posts the reload through mHandler and closes the
						// refresh header. The reload itself finishes later, in its own task.
						try {
							Thread.sleep(300);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						Message message = new Message();
						message.what = 12;
						mHandler.sendMessage(message);
						refreshableView.finishRefreshing();
					}
				}, 0);

	}

	private void bindData() {

	}

	private void initValidata() {
		categorybar_layout.setVisibility(View.GONE);
		newsListAdapter = new LocalNewsListAdapter(getActivity(), tlists_temp,
				"");
		search_listnews.setAdapter(newsListAdapter);
		// The first load passes firstTimes true, so getLocalNews clears tlists and starts at page
		// 1.
		loadNewsAsyncTask = new LocalNewsListFragment.LoadNewsAsyncTask();
		loadNewsAsyncTask.execute("", pageNum, true);
	}

	/**
	 * Bound to the looper of the thread that creates the fragment. Message 12 starts a fresh
	 * first-page load, and a new task is needed because an AsyncTask instance can execute only
	 * once.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 12:
				LoadNewsAsyncTask loadNewsAsyncTask = new LoadNewsAsyncTask();
				loadNewsAsyncTask.execute("", pageNum, true);
				break;
			default:
				break;
			}
		}
	};

	// 加载更多数据按钮

	private View.OnClickListener loadMoreListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// A new task is created on every click since each AsyncTask runs once. An empty list
			// restarts from page one instead of asking for the next page.
			loadNewsAsyncTask = new LocalNewsListFragment.LoadNewsAsyncTask();
			if (tlists_temp.size() > 0) {
				loadNewsAsyncTask.execute("", pageNum, false);
			} else {
				loadNewsAsyncTask.execute("", pageNum, true);
			}
		}
	};

	private static long exitTime = System.currentTimeMillis() - 1500;

	/**
	 * Params: [0] is an unused string, [1] an Integer page, and [2] a Boolean firstTimes flag, as
	 * cast in doInBackground.
	 */
	private class LoadNewsAsyncTask extends AsyncTask<Object, Integer, Integer> {

		@Override
		protected void onPreExecute() {
			mLoadnewsProgress.setVisibility(View.VISIBLE);
			mLoadMoreBtn.setText(R.string.loadmore_txt);
			// A new loading dialog is shown for every load and dismissed at the end of
			// onPostExecute.
			proDialog = DialogForPro.createLoadingDialog(getActivity(),
					"数据加载中。。。");
			proDialog.show();
		}

		@Override
		protected Integer doInBackground(Object... params) {

			return getLocalNews((Integer) params[1], "", (Boolean) params[2]);
		}

		@Override
		protected void onPostExecute(final Integer result) {
			super.onPostExecute(result);
			// Copying here keeps the adapter's list changing only on the UI thread, after the
			// background fill of tlists has finished.
			tlists_temp.clear();
			tlists_temp.addAll(tlists);
			search_listnews.requestLayout();
			newsListAdapter.notifyDataSetChanged();

			// Toasts are skipped once the fragment is detached, but the progress bar and dialog
			// are still hidden.
			if (getActivity() != null) switch (result) {
			case SUCCESS:
				break;
			case NONEWS:
				Toast.makeText(getActivity(), "目前还没有相关的收藏信息", Toast.LENGTH_LONG)
						.show();
				break;
			case NOMORENEWS:
				Toast.makeText(getActivity(), "没有更多的收藏了", Toast.LENGTH_LONG)
						.show();
				break;
			case LOADERROR:
				Toast.makeText(getActivity(), "加载异常", Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
			mLoadnewsProgress.setVisibility(View.GONE);
			proDialog.dismiss();

		}
	}

	/**
	 * The page read comes from the pageNum field, not from numpage, and keyword_temp is not read.
	 * With firstTimes true, tlists is cleared and paging restarts at 1.
	 */
	public int getLocalNews(int numpage, String keyword_temp, boolean firstTimes) {
		if (firstTimes) {
			tlists.clear();
			pageNum = 1;
		}

		LocalDBForDraftService service = new LocalDBForDraftService(
				getActivity());
		// Example: the first load reads page 1 and leaves pageNum at 2, and the next load-more
		// reads page 2 and leaves 3. The increment happens even when the page is empty.
		List<LocalDBNew> listNews = service.getLocalDBNews(pageNum, 10);
		pageNum++;
		if (listNews.size() >= 1) {
			for (int i = 0; i < listNews.size(); i++) {
				LocalDBNew dbNews = listNews.get(i);
				TextInfo info = new TextInfo();
				info.setTextContent(dbNews.getDigest());
				info.setTextTitle(dbNews.getTitle());
				info.setContributeDate(dbNews.getPtime());
				// nid is stored as text and parsed here; a non-numeric value throws
				// NumberFormatException and ends the load.
				info.setTextID(Integer.parseInt(dbNews.getNid()));
				info.setAuthor("");
				info.setStatus("");
				info.setPicInfo(dbNews.getFile_path());
				tlists.add(info);
			}
		}
		// Any rows give SUCCESS (0). No rows give NONEWS (1) on a first load and NOMORENEWS (2) on
		// a load-more, and onPostExecute chooses the toast from this code.
		return listNews.size() > 0 ? SUCCESS : !firstTimes ? NOMORENEWS
				: NONEWS;
	}
}
