package com.garlevel.news.fresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh around a list: a vertical layout whose first child is a hint header added here,
 * followed by the list given in the layout. Pulling down while the list is at its top and letting
 * go past the threshold calls the listener on a worker thread; the listener (or anyone) calls
 * finishRefreshing() when done, from any thread.
 */
public class RefreshableView extends LinearLayout {

	public interface PullToRefreshListener {
		void onRefresh();
	}

	private static final float THRESHOLD_DP = 60;

	private final TextView header;
	private PullToRefreshListener listener;
	private boolean refreshing;
	private float downY = -1;

	public RefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setText("下拉刷新");
		addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	/** id tells several refreshable views apart; it is kept only for the caller's sake. */
	public void setOnRefreshListener(PullToRefreshListener listener, int id) {
		this.listener = listener;
	}

	/** Hides the header again; safe to call from a worker thread. */
	public void finishRefreshing() {
		post(new Runnable() {
			@Override
			public void run() {
				refreshing = false;
				header.setText("下拉刷新");
				setHeaderHeight(0);
			}
		});
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && listAtTop()
				&& ev.getY() - downY > dp(8)) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			int pulled = (int) Math.max(0, (ev.getY() - downY) / 2);
			setHeaderHeight(pulled);
			header.setText(pulled >= dp(THRESHOLD_DP) ? "释放立即刷新" : "下拉刷新");
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (refreshing) {
				return true;
			}
			if (header.getLayoutParams().height >= dp(THRESHOLD_DP) && listener != null) {
				refreshing = true;
				setHeaderHeight(dp(THRESHOLD_DP));
				header.setText("正在刷新…");
				final PullToRefreshListener l = listener;
				new Thread(new Runnable() {
					@Override
					public void run() {
						l.onRefresh();
					}
				}).start();
			} else {
				setHeaderHeight(0);
			}
			return true;
		default:
			return super.onTouchEvent(ev);
		}
	}

	private boolean listAtTop() {
		if (getChildCount() < 2) {
			return false;
		}
		View child = getChildAt(1);
		if (child instanceof AbsListView) {
			AbsListView list = (AbsListView) child;
			return list.getChildCount() == 0
					|| (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
		}
		return child.getScrollY() == 0;
	}

	private void setHeaderHeight(int height) {
		LayoutParams lp = (LayoutParams) header.getLayoutParams();
		lp.height = height;
		header.setLayoutParams(lp);
	}

	private int dp(float value) {
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}
}
