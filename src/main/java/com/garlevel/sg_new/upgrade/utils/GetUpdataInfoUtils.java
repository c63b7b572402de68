/*
 * Reads an update descriptor from a stream: the bytes are decoded with the platform default
 * charset, parsed as JSON, and the nested version object's version and url fields fill an
 * UpdataInfo with a fixed description; a missing key throws to the caller.
 */
package com.garlevel.sg_new.upgrade.utils;

import android.util.Log;

import com.garlevel.sg_new.net.utils.StreamTool;

import java.io.InputStream;

import org.json.JSONObject;

public class GetUpdataInfoUtils {

	public static UpdataInfo getUpdataInfo(InputStream is) throws Exception {
		byte[] data = StreamTool.read(is);
		String json = new String(data);
		UpdataInfo info = new UpdataInfo();
		Log.e("updata", json);
		JSONObject obj = new JSONObject(json).getJSONObject("version");
		info.setVersion(obj.get("version").toString());
		Log.e("updata", obj.get("version").toString());
		info.setUrl(obj.getString("url").toString());
		Log.e("updata", obj.getString("url").toString());
		info.setDescription("检测到最新版本，请及时更新！");
		return info;
	}
}
