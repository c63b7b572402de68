package com.garlevel.sg_news.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Remembers the screens that are open, so exit() can close them all at once. */
public class ExitApplication {
	private static final ExitApplication INSTANCE = new ExitApplication();
	private final List<Activity> activities = new ArrayList<Activity>();

	private ExitApplication() {
	}

	public static ExitApplication getInstance() {
		return INSTANCE;
	}

	public synchronized void addActivity(Activity activity) {
		activities.add(activity);
	}

	/** Finishes every remembered screen that is still open and forgets them. */
	public synchronized void exit() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
