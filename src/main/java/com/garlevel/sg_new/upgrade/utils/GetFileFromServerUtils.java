package com.garlevel.sg_new.upgrade.utils;

import android.app.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetFileFromServerUtils {

	/**
	 * Downloads url into the app's cache folder as update.apk, moving pd's bar in bytes (its max is
	 * the reply's length when the server gives one). Blocking: call it off the main thread.
	 */
	public static File getFileFromServer(String url, ProgressDialog pd) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(30000);
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode() + " from " + url);
			}
			int length = conn.getContentLength();
			if (length > 0) {
				pd.setMax(length);
			}
			File file = new File(pd.getContext().getCacheDir(), "update.apk");
			try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
				byte[] buf = new byte[8192];
				int total = 0;
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
					total += n;
					pd.setProgress(total);
				}
			}
			return file;
		} finally {
			conn.disconnect();
		}
	}
}
