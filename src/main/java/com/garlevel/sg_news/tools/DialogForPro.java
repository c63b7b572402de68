/*
 * Builds a blocking progress dialog in code: an untitled dialog holding a vertical, centred layout
 * with a spinner above the message.
 */
package com.garlevel.sg_news.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogForPro {

	/** A modal dialog with a spinner and msg; the caller shows and dismisses it. */
	public static Dialog createLoadingDialog(Context context, String msg) {
		// 16 dp converted to pixels and truncated, e.g. 32 px at density 2.
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setPadding(pad, pad, pad, pad);
		layout.addView(new ProgressBar(context));
		TextView text = new TextView(context);
		text.setText(msg);
		layout.addView(text);
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Neither the back key nor an outside tap closes it, so only the caller's dismiss does.
		dialog.setCancelable(false);
		dialog.setContentView(layout);
		return dialog;
	}
}
