package com.garlevel.imageloader.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A folder of downloaded pictures in the app's cache folder, each kept under a plain file name
 * (callers build it from the picture's url).
 */
public class FileUtils {
	private final File dir;

	public FileUtils(Context context) {
		this(context, "images");
	}

	protected FileUtils(Context context, String folder) {
		dir = new File(context.getCacheDir(), folder);
	}

	public boolean isFileExists(String fileName) {
		return fileName != null && new File(dir, fileName).isFile();
	}

	/** The saved picture, or null when there is none or it can't be decoded. */
	public Bitmap getBitmap(String fileName) {
		if (!isFileExists(fileName)) {
			return null;
		}
		return BitmapFactory.decodeFile(new File(dir, fileName).getPath());
	}

	/** Saves bitmap as fileName (PNG when the name ends in .png, else JPEG); null is ignored. */
	public void savaBitmap(String fileName, Bitmap bitmap) throws IOException {
		if (bitmap == null) {
			return;
		}
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException("cannot create " + dir);
		}
		Bitmap.CompressFormat format = fileName.toLowerCase(java.util.Locale.ROOT).endsWith(".png")
				? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
		try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
			bitmap.compress(format, 90, out);
		}
	}

	/** Total size of the saved pictures in bytes (capped at Integer.MAX_VALUE). */
	public int getAllFilesSize() {
		long total = 0;
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				total += file.length();
			}
		}
		return (int) Math.min(total, Integer.MAX_VALUE);
	}

	/** Deletes every saved picture. */
	public void deleteFile() {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}
}
