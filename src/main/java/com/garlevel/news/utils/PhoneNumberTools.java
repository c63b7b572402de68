package com.garlevel.news.utils;

public class PhoneNumberTools {

	/** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
	public static boolean isMobileNO(String number) {
		return number != null && number.trim().matches("1[3-9]\\d{9}");
	}
}
