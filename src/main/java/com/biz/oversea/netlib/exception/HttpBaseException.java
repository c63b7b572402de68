/*
 * IOException subtype carrying an API error code, a display message and the raw result text. Each
 * constructor sets only the fields it takes, so the others keep -1, the default message or null.
 */
package com.biz.oversea.netlib.exception;

import java.io.IOException;

/**
 * 基础异常。所有网络访问请求过程中发生的异常，都应该和这个异常有关
 */
public class HttpBaseException extends IOException {

    public int errorCode = -1;//错误代码，默认-1
    /**
     * No constructor assigns this, so it keeps the default text unless a caller sets the public
     * field directly.
     */
    public String errorMsg = "当前网络异常";//错误内容
    public String httpResultString;//请求回来的结果

    public HttpBaseException(String message) {
        super(message);
    }

    public HttpBaseException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public HttpBaseException(String message, int errorCode, String httpResultString) {
        super(message);
        this.errorCode = errorCode;
        this.httpResultString = httpResultString;
    }

    public HttpBaseException(String message, Throwable cause) {
        super(message, cause);
    }

}
