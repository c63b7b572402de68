/*
 * Returns the versionName of the calling app's own package from PackageManager; a failed lookup
 * propagates through the throws clause.
 */
package com.garlevel.sg_new.upgrade.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class GetVersionUtils {

	public static String getVersionName(Context con) throws Exception {

		PackageManager packageManager = con.getPackageManager();
		PackageInfo packInfo = packageManager.getPackageInfo(con.getPackageName(), 0);
		return packInfo.versionName;

	}

}
