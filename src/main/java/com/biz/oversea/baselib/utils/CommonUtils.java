package com.biz.oversea.baselib.utils;

public class CommonUtils {

    /**
     * "3.0.7" gives 30007: each dotted part counts two decimal places below the one before it,
     * so versions compare as numbers. Non-digits in a part are ignored.
     */
    public static int getVersionFromString(String version) {
        String[] parts = version.trim().split("\\.");
        int result = 0;
        for (int i = 0; i < 3; i++) {
            String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
            result = result * 100 + (digits.isEmpty() ? 0 : Integer.parseInt(digits));
        }
        return result;
    }

    public static String encodeBase64(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decodeBase64(String data) {
        return android.util.Base64.decode(data, android.util.Base64.NO_WRAP);
    }
}
