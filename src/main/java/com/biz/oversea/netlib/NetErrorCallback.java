package com.biz.oversea.netlib;

/**
 * 网络请求错误，提供给外部的回调.
 */
public interface NetErrorCallback {

    /**
     * @param error  异常
     * @param isNet  是否是网络层的问题： 例如： json解析，网络超时，没网，数据缺失等。而业务层的异常，则返回false：
     */
    void netError(Throwable error, boolean isNet);

}
