package com.garlevel.sg_new.net.service;

import android.content.Context;

import com.garlevel.sg_new.net.utils.SyncHttp;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the page names (vername) of an issue. GET address/getTitleByPaperId.jspx?papaerid=N; the
 * server replies {"ret":1,"data":["page 1",...],"paper_version":"..."}. The result holds the page
 * names followed by the issue number (paper_version) as its last element.
 */
public class loadTitleByPaperIdService {

	public static String[] LoadTitleByPaperId(String address, String paperid, Context context) throws Exception {
		JSONObject reply = new JSONObject(new SyncHttp().httpGet(address + "/getTitleByPaperId.jspx", "papaerid=" + paperid));
		if (reply.getInt("ret") != 1) {
			throw new Exception("ret " + reply.getInt("ret"));
		}
		JSONArray names = reply.getJSONArray("data");
		String[] result = new String[names.length() + 1];
		for (int i = 0; i < names.length(); i++) {
			result[i] = names.getString(i);
		}
		result[names.length()] = reply.optString("paper_version", "");
		return result;
	}
}
