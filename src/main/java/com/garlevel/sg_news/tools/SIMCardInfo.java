/*
 * Wraps the device's TelephonyManager to read the device id, the line-1 phone number and a carrier
 * name derived from the subscriber id.
 */
package com.garlevel.sg_news.tools;

import android.content.Context;
import android.telephony.TelephonyManager;

/*
 * 通过TelephonyManager获取手机及SIM卡信息：IMEI、电话号码、运营商
 */
public class SIMCardInfo {
	
		private TelephonyManager telephonyManager;
		private String IMSI;
		
		/*
		 * 获取SystemService
		 */
		public SIMCardInfo(Context context) {
			telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
		}
		
		/*
		 * 获取唯一标示
		 */
		public String getIMEI() {
			return telephonyManager.getDeviceId();
		}
		/*
		 * 获取电话号码
		 */
		public String getNativePhoneNumber(Context context) {

			// Replaces the manager fetched by the constructor with one taken from the given
			// context.
			telephonyManager =(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			
			String NativePhoneNumber=null;
			NativePhoneNumber=telephonyManager.getLine1Number();
			return NativePhoneNumber;
		}
		/*
		 * 根据IMSI获取运营商名称
		 */
		public String getProvidersName() {
			String ProvidersName = null;
			// Stores the subscriber id in the IMSI field; the result stays null when it is null or
			// matches none of the listed prefixes.
			IMSI = telephonyManager.getSubscriberId();
			System.out.println(IMSI);
			if (IMSI != null) {
				if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
					ProvidersName = "中国移动";
				} else if (IMSI.startsWith("46001")) {
					ProvidersName = "中国联通";
				} else if (IMSI.startsWith("46003")) {
					ProvidersName = "中国电信";
				}
			}
			return ProvidersName;
		}
}
