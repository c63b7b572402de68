/*
 * Fetches picture news for one paper id from a server and turns the JSON reply into PicArticles
 * objects. getPicNewsByPapaerid builds the request, sends it through SyncHttp and checks the ret
 * code, then getPicArticles maps each element of the data array. The last array parsed with ret 1
 * stays in the static data field, which every caller shares.
 */
package com.garlevel.sg_new.net.service;

import android.util.Log;

import com.garlevel.sg_new.net.utils.SyncHttp;
import com.garlevel.sg_news.model.PicArticle;
import com.garlevel.sg_news.model.PicArticles;
import com.garlevel.sg_news.tools.ArticlesTools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsPicNewsService {
	/**
	 * 成功
	 */
	private final int SUCCESS = 0;
	/**
	 * 没有新闻数据
	 */
	private final int NONEWS = 1;
	/**
	 * 没有更多新闻了
	 */
	private final int NOMORENEWS = 2;
	/**
	 * 加载失败
	 */
	private final int LOADERROR = 3;

	/**
	 * Overwritten on each reply with ret 1, even when that reply's array is empty.
	 */
	private static PicArticles[] data;

	/**
	 * Returns null when the request or parsing throws, when ret is not 1, or when data is empty;
	 * for example ret 1 with data [] stores an empty array in data yet still returns null.
	 */
	public static PicArticles[] getPicNewsByPapaerid(String address, String papaerid) {
		String url = address + "/getRMZXPapers.jspx";
		String params = "papaerid=" + papaerid;
		PicArticles[] resDatas = null;
		try {
			SyncHttp syncHttp = new SyncHttp();
			String retStr = syncHttp.httpGet(url, params);
			JSONObject jsonObject = new JSONObject(retStr);
			int retCode = jsonObject.getInt("ret");
			if (1 == retCode) {
				PicArticles[] anns = getPicArticles(jsonObject);
				data = new PicArticles[anns.length];
				data = anns;
				if (anns.length > 0) {
					resDatas = data;
				}
			}
		} catch (Exception e) {
			Log.e("error", String.valueOf(e.getMessage()));
		}
		return resDatas;
	}

	private static PicArticles[] getPicArticles(JSONObject jsonObject) throws JSONException {
		JSONArray recordList = jsonObject.getJSONArray("data");
		PicArticles[] picArticlesInfo = new PicArticles[recordList.length()];
		for (int i = 0; i < recordList.length(); i++) {
			JSONObject obj_list = (JSONObject) recordList.get(i);
			PicArticles textInfo = new PicArticles();
			textInfo.setVername(obj_list.getString("vername"));
			textInfo.setVerorder(obj_list.getString("verorder"));
			textInfo.setPicurl_big(obj_list.getString("picurl"));
			try {
				// These reads only check that width and height exist as integers; if either fails,
				// articles are not set, but the entry is still stored with its name, order and
				// picture url.
				obj_list.getInt("width");
				obj_list.getInt("height");
				PicArticle[] articles = ArticlesTools.getPicArticles(obj_list.getString("articles"));
				textInfo.setPicArticles(articles);
			} catch (Exception e) {
				Log.e("error", String.valueOf(e.getMessage()));
			}

			// 将这条数据添加到数组的指定位置
			picArticlesInfo[i] = textInfo;
		}
		return picArticlesInfo;
	}
}
