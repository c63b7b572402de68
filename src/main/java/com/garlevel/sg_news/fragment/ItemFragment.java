package com.garlevel.sg_news.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** A tab page of the main screen; it shows the page name given as the "arg" argument. */
public class ItemFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView text = new TextView(inflater.getContext());
		text.setGravity(Gravity.CENTER);
		Bundle args = getArguments();
		text.setText(args == null ? "" : args.getString("arg", ""));
		return text;
	}
}
