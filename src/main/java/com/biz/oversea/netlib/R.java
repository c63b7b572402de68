package com.biz.oversea.netlib;

public final class R {
    private R() {
    }

}
