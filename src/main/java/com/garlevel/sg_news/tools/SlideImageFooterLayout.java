package com.garlevel.sg_news.tools;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garlevel.sg_news.activity.R;

/**
 * Builds the row of page dots under a pager: one ImageView per page, the first one marked as
 * selected.
 */
public class SlideImageFooterLayout {
	protected final Context context;
	private ImageView[] circles = new ImageView[0];

	public SlideImageFooterLayout(Context context) {
		this.context = context;
	}

	/** Makes count dots; call it before getCircleImageLayout. */
	public void setCircleImageLayout(int count) {
		circles = new ImageView[count];
		for (int i = 0; i < count; i++) {
			ImageView dot = new ImageView(context);
			dot.setBackgroundResource(i == 0 ? R.drawable.dot_selected1 : R.drawable.dot_none1);
			circles[i] = dot;
		}
	}

	public ImageView getCircleImageLayout(int index) {
		return circles[index];
	}

	/** Wraps view in a LinearLayout, sized width x height dp with a small gap on each side. */
	public LinearLayout getLinearLayout(View view, int width, int height) {
		float density = context.getResources().getDisplayMetrics().density;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int) (width * density + 0.5f), (int) (height * density + 0.5f));
		int gap = (int) (3 * density + 0.5f);
		params.setMargins(gap, 0, gap, 0);
		LinearLayout layout = new LinearLayout(context);
		layout.addView(view, params);
		return layout;
	}
}
