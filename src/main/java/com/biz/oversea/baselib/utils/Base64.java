/*
 * Thin wrappers over android.util.Base64 with NO_WRAP, so the output uses the standard alphabet
 * and has no line breaks.
 */
package com.biz.oversea.baselib.utils;

/**
 * Standard Base64 without line breaks.
 */
public final class Base64 {
    private Base64() {
    }

    public static byte[] encode(byte[] data) {
        return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return android.util.Base64.decode(data, android.util.Base64.NO_WRAP);
    }
}
