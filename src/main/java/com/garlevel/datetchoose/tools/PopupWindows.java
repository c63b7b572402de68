package com.garlevel.datetchoose.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.garlevel.sg_news.activity.MainActivity;

import java.util.Locale;

/**
 * Past-issue picker: a date picker shown under anchor as soon as it is made. Confirming opens
 * MainActivity on that day's issue (extras "paperid", non-zero to ask by date, and "date" as
 * "yyyy-MM-dd") and closes the current screen. address is not needed here: MainActivity asks the
 * server for the issue.
 */
public class PopupWindows extends PopupWindow {

	public PopupWindows(final Context context, View anchor, final int paperid, String address) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		final DatePicker picker = new DatePicker(context);
		picker.setMaxDate(System.currentTimeMillis());
		layout.addView(picker);
		Button ok = new Button(context);
		ok.setText("确定");
		layout.addView(ok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String date = String.format(Locale.ROOT, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1,
						picker.getDayOfMonth());
				dismiss();
				Intent intent = new Intent(context, MainActivity.class);
				intent.putExtra("paperid", paperid != 0 ? paperid : -1);
				intent.putExtra("date", date);
				intent.putExtra("isback", "yes");
				context.startActivity(intent);
				if (context instanceof Activity) {
					((Activity) context).finish();
				}
			}
		});
		setContentView(layout);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		showAsDropDown(anchor);
	}
}
