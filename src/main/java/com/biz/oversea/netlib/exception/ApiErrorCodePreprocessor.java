/*
 * Checks an API status code: 200 and 0 return silently, and any other code throws
 * HttpBaseException with msg as both message and result text.
 */
package com.biz.oversea.netlib.exception;

/**
 * API错误代码预处理器
 */
public class ApiErrorCodePreprocessor {

    /**
     * 对API错误代码进行预处理，如果错误码既不是200也不是0，则抛出异常HttpBaseException
     */
    public static void process(final int code, String msg) throws HttpBaseException {

        //错误代码既不是200也不是0，抛出HttpBaseException
        if (code == 200 || code == 0) {

        } else {
            throw new HttpBaseException(msg, code, msg);
        }

    }


}
