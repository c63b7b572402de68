/*
 * Fetches the head-ad slides with one blocking GET and turns each entry of the reply's data array
 * into a Hot. The context argument is not used.
 */
package com.garlevel.headad.tools;

import android.content.Context;

import com.garlevel.sg_new.net.utils.SyncHttp;
import com.garlevel.sg_news.model.Hot;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the head-ad slides: GET address/getHot.jspx, reply {"ret":1,"data":[{"pic_url","title","url"}]}.
 * Blocking. Any failure gives an empty list.
 */
public class GetHotForPro {

	public static ArrayList<Hot> getHot(String address, Context context) {
		ArrayList<Hot> hots = new ArrayList<Hot>();
		try {
			JSONObject reply = new JSONObject(new SyncHttp().httpGet(address + "/getHot.jspx", ""));
			if (reply.getInt("ret") == 1) {
				JSONArray data = reply.getJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					JSONObject hot = data.getJSONObject(i);
					// A missing field becomes an empty string instead of failing the entry.
					hots.add(new Hot(hot.optString("pic_url", ""), hot.optString("title", ""), hot.optString("url", "")));
				}
			}
		} catch (Exception e) {
			// Clearing drops any slides added before the failure, so the reply is used whole or
			// not at all.
			hots.clear();
		}
		return hots;
	}
}
