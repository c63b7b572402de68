/*
 * Immutable carrier for one saved-news row: the constructor takes all five column values, and each
 * getter returns one of them unchanged, with no parsing or defaults applied.
 */
package com.garlevel.sg_news.model;

/** One row of the local "localnews" table. */
public class LocalDBNew {
	private final String nid;
	private final String title;
	private final String digest;
	private final String ptime;
	private final String file_path;

	public LocalDBNew(String nid, String title, String digest, String ptime, String file_path) {
		this.nid = nid;
		this.title = title;
		this.digest = digest;
		this.ptime = ptime;
		this.file_path = file_path;
	}

	public String getNid() {
		return nid;
	}

	public String getTitle() {
		return title;
	}

	public String getDigest() {
		return digest;
	}

	public String getPtime() {
		return ptime;
	}

	public String getFile_path() {
		return file_path;
	}
}
