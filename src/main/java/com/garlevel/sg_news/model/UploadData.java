/*
 * Pairs a target HTTP URL with the SubitmData to send there; unlike the bean it wraps, it does not
 * implement Serializable.
 */
package com.garlevel.sg_news.model;

public class UploadData {
	private String httpUrl;
	private SubitmData subitm;
	
	public String getHttpUrl() {
		return httpUrl;
	}
	public void setHttpUrl(String httpUrl) {
		this.httpUrl = httpUrl;
	}
	public SubitmData getSubitm() {
		return subitm;
	}
	public void setSubitm(SubitmData subitm) {
		this.subitm = subitm;
	}
	public UploadData(){};
	public UploadData(String httpUrl,SubitmData subitm){
		this.httpUrl=httpUrl;
		this.subitm=subitm;
	}
}
