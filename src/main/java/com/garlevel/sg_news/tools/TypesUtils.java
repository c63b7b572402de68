/*
 * Maps a file name's ending to one of three media categories, else ""; the check is
 * case-sensitive, so "clip.MP4" gives "" while "x.jpeg" gives "jpg".
 */
package com.garlevel.sg_news.tools;

public class TypesUtils {
	public static String ChooseType(String fileName) {
		String mytype = "";
		if (fileName.endsWith("mp3")
				|| fileName.endsWith("midi")
				|| fileName.endsWith("aac")
				|| fileName.endsWith("wav")) {
			mytype = "mp3";
		} else if (fileName.endsWith("mp4")
				|| fileName.endsWith("3gp")) {
			mytype = "mp4";
		} else if (fileName.endsWith("bmp")
				|| fileName.endsWith("jpeg")
				|| fileName.endsWith("png")
				|| fileName.endsWith("jpg")) {
			mytype = "jpg";
		} else {
			mytype = "";
		}
	return mytype;
	}
}
