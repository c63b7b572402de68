/*
 * Serializable holder for one group of picture articles: its vername and verorder strings, a large
 * picture URL, float width and height values, and the PicArticle array itself. It has only the
 * implicit no-argument constructor, so each field starts null or 0 until a setter runs.
 */
package com.garlevel.sg_news.model;

import java.io.Serializable;

public class PicArticles implements Serializable{
	private static final long serialVersionUID = 1L;
	private String vername;
	private String verorder;
	private String picurl_big;
	private float with;
	private float hight; 
	private PicArticle[] picArticles;

	public float getWith() {
		return with;
	}

	public void setWith(float with) {
		this.with = with;
	}

	public float getHight() {
		return hight;
	}

	public void setHight(float hight) {
		this.hight = hight;
	}

	public String getVername() {
		return vername;
	}

	public void setVername(String vername) {
		this.vername = vername;
	}

	public String getVerorder() {
		return verorder;
	}

	public void setVerorder(String verorder) {
		this.verorder = verorder;
	}

	public String getPicurl_big() {
		return picurl_big;
	}

	public void setPicurl_big(String picurl_big) {
		this.picurl_big = picurl_big;
	}

	public PicArticle[] getPicArticles() {
		return picArticles;
	}

	public void setPicArticles(PicArticle[] picArticles) {
		this.picArticles = picArticles;
	}
}
