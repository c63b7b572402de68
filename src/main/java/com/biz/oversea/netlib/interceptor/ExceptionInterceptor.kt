/*
 * Turns HTTP failures into 200 responses whose body is a short error text. A non-2xx reply keeps
 * its original headers and request but gets code 200 and a new body. Any Exception from the rest
 * of the chain yields a newly built HTTP/1.1 "200 OK" response. Callers must read the body to tell
 * a failure from a success.
 */
package com.biz.oversea.netlib.interceptor

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ExceptionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The catch also covers IOException from proceed, such as a socket timeout, so no
        // Exception leaves this interceptor.
        return try {
            val response = chain.proceed(request)
            if (!response.isSuccessful) {  //判断请求是否成功
                val responseCode = response.code
                // Example: a 404 becomes code 200 with body "HTTP 404", and a 500 or 503 becomes
                // "Internal Server Error".
                val newResponseBody = when (responseCode) {
                    400 -> "HTTP 400"
                    404 -> "HTTP 404"
                    else -> {
                        "Internal Server Error"
                    }
                }
                val body = "request url:${request.url} response code:${response.code}"
                //返回包装的异常信息
                response.close()
                return createResponse(newResponseBody, response)
            }
            response
        } catch (exception: Exception) {
            //服务器异常
            createErrorResponse(request, "Internal Server Error")
        }
    }

    /**
     * 创建新的错误信息 Response 填充到response中
     */
    private fun createResponse(
        newResponseBody: String,
        response: Response,
    ): Response {
        // With a null media type, the new body carries no content type of its own.
        val mediaType = null
        //retuen response with error message and http code 200
        return response.newBuilder()
                .code(200)
                .body(newResponseBody.toResponseBody(mediaType))
                .build()
    }

    /**
     * 创建新错误信息对象，该异常Response 原来的 Response 有可能会出现为null，所以需要重新创建
     */
    private fun createErrorResponse(
        request: Request,
        newResponseBody: String,
    ): Response {
        val mediaType = null
        //retuen response with error message and http code 200 ,and the protocol is 'HTTP/1.1'
        return Response.Builder()
                .code(200)
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .message("OK")
                .body(newResponseBody.toResponseBody(mediaType))
                .build()
    }
}
