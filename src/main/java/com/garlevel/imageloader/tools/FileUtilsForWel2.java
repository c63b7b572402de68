package com.garlevel.imageloader.tools;

import android.content.Context;

/** FileUtils for the welcome pictures, kept apart so they can be cleared on their own. */
public class FileUtilsForWel2 extends FileUtils {

	public FileUtilsForWel2(Context context) {
		super(context, "welcome");
	}
}
