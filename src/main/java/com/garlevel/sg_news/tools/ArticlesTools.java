/*
 * Static helpers that parse a JSON array into PicArticle objects, scale a comma-separated
 * percentage list to sizes, and turn a millisecond gap into a seconds, minutes or hours ago label.
 */
package com.garlevel.sg_news.tools;

import com.garlevel.sg_news.model.PicArticle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticlesTools {

	/**
	 * Each element must be a JSON object with an integer id and a string coordinate; a missing key
	 * throws JSONException and a non-object element throws ClassCastException.
	 */
	public static PicArticle[] getPicArticles(String json) throws JSONException{
					JSONArray jsonObject=new JSONArray(json);	
					PicArticle[] picArticles=new PicArticle[jsonObject.length()];
					for(int i=0;i<jsonObject.length();i++){
					picArticles[i]=new PicArticle();
					JSONObject obj=(JSONObject) jsonObject.get(i);
					obj.getInt("id");
					picArticles[i].setId(obj.getInt("id"));
					String coordinate=obj.getString("coordinate");
					picArticles[i].setCoordinate(coordinate);
					}
					return picArticles;
	}
	/**
	 * After dividing by 100, even positions are scaled by x and odd ones by y; "50,25" with x=200,
	 * y=400 returns "100.0,100.0," with a trailing comma.
	 */
	public static String getNums(String num,int x,int y){
		String[] nums=num.split(",");
		float[] nums_int=new float[nums.length];
		String num_str="";
		for(int i=0;i<nums.length;i++){
			nums_int[i]=Float.parseFloat(nums[i])/100;
			if(i%2==0){
				num_str+=nums_int[i]*x+",";
			}else{
				num_str+=nums_int[i]*y+",";
			}
		}
		return num_str;
	}
	/**
	 * 参数是时间类型的毫秒数
	 * **/
	public static String getTimeInterval(long last,long current){
		// Integer division truncates: 90,000 ms gives 1 minute, 7,200,000 ms gives 120 minutes and
		// so 2 hours; a negative gap falls into the seconds branch.
		long num=(current-last)/1000;
		num=num/60;
		if(num<1){
			return (current-last)/1000+"秒前";
		}else if(num>=1&&num<60){
			return num+"分钟前";
		}else{
			return num/60+"小时前";
		}
	}
}
