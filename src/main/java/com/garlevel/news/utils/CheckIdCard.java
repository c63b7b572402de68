package com.garlevel.news.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Checks an 18-character resident ID number: digits, a real birth date and the check character. */
public class CheckIdCard {
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final char[] CHECK = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };

	public static boolean isLegal(String id) {
		if (id == null) {
			return false;
		}
		id = id.trim().toUpperCase(Locale.ROOT);
		if (!id.matches("\\d{17}[0-9X]")) {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
		format.setLenient(false);
		try {
			Date birth = format.parse(id.substring(6, 14));
			if (birth.after(new Date()) || Integer.parseInt(id.substring(6, 10)) < 1900) {
				return false;
			}
		} catch (ParseException e) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * WEIGHTS[i];
		}
		return CHECK[sum % 11] == id.charAt(17);
	}
}
