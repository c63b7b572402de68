/*
 * String codes for sex: "1" for man, "2" for woman.
 */
package com.biz.oversea.baselib.utils;

public class SexUitls {
    public static final String SEX_MAN = "1";
    public static final String SEX_WOMAN = "2";
}
