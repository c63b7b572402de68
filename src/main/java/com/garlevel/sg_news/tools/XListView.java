/*
 * Tracks the finger in onTouchEvent to grow a zero-height header row. On release it either starts
 * a refresh or collapses the header, and pulled always mirrors the header's height through
 * setHeaderHeight. Load-more starts from a footer tap or from scrolling to rest with the footer
 * visible. The refreshing and loadingMore flags block repeat callbacks until stopRefresh or
 * stopLoadMore clears them, and a load never starts while a refresh runs.
 */
package com.garlevel.sg_news.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-to-refresh and load-more. It has one header row (the refresh hint, so the
 * adapter's rows start at list position 1) and one footer row (tap it, or scroll to the end, to
 * load more). The listener is told; the owner calls stopRefresh / stopLoadMore when done.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * Threshold in dp: at density 2 it is 120 px of header, which takes 240 px of finger travel
	 * because the header grows by half the drag.
	 */
	private static final float PULL_TO_REFRESH_DP = 60;

	private final TextView header;
	private final TextView footer;
	private IXListViewListener listener;
	private boolean pullRefreshEnabled = true;
	private boolean pullLoadEnabled = true;
	private boolean refreshing;
	private boolean loadingMore;
	private String refreshTime = "";
	/**
	 * -1 means no gesture baseline yet; the first move then sets the baseline and counts as zero
	 * distance.
	 */
	private float lastY = -1;
	/**
	 * Current header height in px, written only by setHeaderHeight.
	 */
	private int pulled;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		int pad = dp(12);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		// Starts at height 0, so the header is hidden until it is pulled.
		header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(header, null, false);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setPadding(pad, pad, pad, pad);
		footer.setText("查看更多");
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footer, null, false);
		super.setOnScrollListener(this);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
		if (!enable) {
			setHeaderHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		footer.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	/** Text shown in the header as the time of the last refresh, e.g. "3分钟前". */
	public void setRefreshTime(String time) {
		refreshTime = time == null ? "" : time;
		header.setText(headerText());
	}

	public void stopRefresh() {
		refreshing = false;
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		loadingMore = false;
		footer.setText("查看更多");
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (lastY < 0) {
				lastY = ev.getRawY();
			}
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Pulling works only at the top of the list. Once the header is open, moving up
			// (negative dy) shrinks it, clamped at 0. Returning true keeps the list from scrolling
			// during the pull.
			if (pullRefreshEnabled && !refreshing && getFirstVisiblePosition() == 0 && (dy > 0 || pulled > 0)) {
				setHeaderHeight(Math.max(0, pulled + (int) (dy / 2)));
				header.setText(headerText());
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			// Below the threshold the header collapses; during a refresh it keeps its height until
			// stopRefresh.
			if (pulled >= dp(PULL_TO_REFRESH_DP) && !refreshing) {
				refreshing = true;
				setHeaderHeight(dp(PULL_TO_REFRESH_DP));
				header.setText("正在刷新…");
				if (listener != null) {
					listener.onRefresh();
				}
			} else if (!refreshing) {
				setHeaderHeight(0);
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && getAdapter() != null
				&& getLastVisiblePosition() == getAdapter().getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	private void startLoadMore() {
		if (pullLoadEnabled && !loadingMore && !refreshing && listener != null) {
			loadingMore = true;
			footer.setText("正在加载…");
			listener.onLoadMore();
		}
	}

	private String headerText() {
		String hint = pulled >= dp(PULL_TO_REFRESH_DP) ? "松开刷新" : "下拉刷新";
		return refreshTime.isEmpty() ? hint : hint + "  上次更新：" + refreshTime;
	}

	private void setHeaderHeight(int height) {
		pulled = height;
		ViewGroup.LayoutParams lp = header.getLayoutParams();
		lp.height = height;
		header.setLayoutParams(lp);
	}

	private int dp(float value) {
		// Rounded to the nearest pixel: 12 dp at density 2.625 is 31.5, plus 0.5 gives 32.
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}
}
