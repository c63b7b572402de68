/*
 * Returns true at the first entry that value ends with; an empty array yields false.
 */
package com.garlevel.sg_news.tools;

public class StringContainUtils {
	public static boolean StringIsContain(String[] types, String value){
		boolean result = false;
		for (String str_temp:types){
			if(value.endsWith(str_temp)){
				result = true;
				break;
			}
		}
		return result;
	}
}
