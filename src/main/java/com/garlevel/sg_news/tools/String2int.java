/*
 * Parses a comma-separated number list into ints, trimming each item and dropping blank ones.
 */
package com.garlevel.sg_news.tools;

public class String2int {

	/** "10,20.7,30" gives {10, 20, 30}; empty items are skipped, decimals are cut off. */
	public static int[] ToInt(String numbers) {
		if (numbers == null) {
			return new int[0];
		}
		String[] items = numbers.split(",");
		int[] values = new int[items.length];
		int n = 0;
		for (String item : items) {
			if (!item.trim().isEmpty()) {
				// Float.parseFloat throws NumberFormatException on a non-numeric item, which ends
				// the whole parse.
				values[n++] = (int) Float.parseFloat(item.trim());
			}
		}
		return java.util.Arrays.copyOf(values, n);
	}
}
