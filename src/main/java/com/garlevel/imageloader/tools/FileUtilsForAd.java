package com.garlevel.imageloader.tools;

import android.content.Context;

/** FileUtils for the ad pictures, kept apart from the page pictures. */
public class FileUtilsForAd extends FileUtils {

	public FileUtilsForAd(Context context) {
		super(context, "ad");
	}
}
