/*
 * Tests the network layer against a MockWebServer instead of the app's stub server. Before each
 * test, the server is started and RetrofitFactory is set up again with the server's address, the
 * header interceptor and an error handler that records every throwable it gets in `handled`. The
 * first test follows a login call through its query, headers and cookie token. The second checks
 * that a failed call and a refused reply each reach error handling once.
 */
package com.biz.oversea.netlib

import com.biz.oversea.baselib.basepage.BaseApplication
import com.biz.oversea.baselib.utils.KVUtil
import com.biz.oversea.netlib.bean.ApiResponseNonDataWareEntity
import com.biz.oversea.netlib.exception.NetErrorHandler
import com.biz.oversea.netlib.http.HttpConfig
import com.biz.oversea.netlib.interceptor.HeaderInterceptor
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.NetError
import com.biz.oversea.netlib.util.checkSuccess
import com.biz.oversea.userlogic.api.LoginRepository
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class NetLayerTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and an empty
     * `handled` list, and the counts of 1 and 2 below start from zero.
     */
    private val server = MockWebServer()
    private val handled = mutableListOf<Throwable>()

    @Before
    fun setUp() {
        // as in the app, utilcode is first reached on the main thread
        com.blankj.utilcode.util.Utils.getApp()
        server.start()
        // The base URL comes from the started server, so every call made through RetrofitFactory
        // in the test goes to it.
        RetrofitFactory.init(
            HttpConfig().setBaseUrl(server.url("/").toString())
                .addInterceptor(HeaderInterceptor())
                .setErrorHandler(object : NetErrorHandler {
                    override fun handle(t: Throwable, showToast: Boolean): NetError? {
                        // The handler only records the throwable, so the tests can count how often
                        // error handling was reached.
                        handled.add(t)
                        return null
                    }
                })
        )
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun callReturnsRawBodyAndCarriesHeaders() {
        server.enqueue(MockResponse().setBody("{\"ret\":1,\"data\":{\"id\":7}}")
            .addHeader("Set-Cookie", "AUTH_TOKEN=abc123; Path=/"))
        val body = runBlocking { LoginRepository.loginByPhone(mapOf("memcode" to "m1", "password" to "p")) }
        assertEquals("{\"ret\":1,\"data\":{\"id\":7}}", body)
        val request = server.takeRequest()
        // The map's entries become query parameters in the map's order.
        assertEquals("/sgApp/login.do?memcode=m1&password=p", request.path)
        assertEquals("Android", request.getHeader("clientType"))
        // the token from the cookie is kept and sent with the next call
        assertEquals("abc123", KVUtil.getString(HeaderInterceptor.KEY_AUTH_TOKEN))
        // MockWebServer answers requests with its queued responses in order, so this body answers
        // the second call.
        server.enqueue(MockResponse().setBody("{\"ret\":1}"))
        runBlocking { LoginRepository.loginByPhone(mapOf("memcode" to "m1")) }
        // The first request was already taken, so this is the second call, which must carry the
        // token kept from the cookie.
        assertEquals("abc123", server.takeRequest().getHeader("AUTH_TOKEN"))
    }

    @Test
    fun failedCallAndRefusedReplyReachErrorHandlingOnceEach() {
        server.enqueue(MockResponse().setResponseCode(500))
        // The 500 reply makes the call throw, and runCatching keeps the exception so it can be
        // passed on.
        val failed = runCatching { runBlocking { LoginRepository.loginByPhone(mapOf("memcode" to "m")) } }
        // Creating the Failure is what hands the throwable to the error handler, as the count
        // right after shows.
        Failure<String>(failed.exceptionOrNull()!!)
        assertEquals(1, handled.size)

        val reply = GsonUtils.fromJson("{\"ret\":0,\"em\":\"refused\"}", ApiResponseNonDataWareEntity::class.java)
        // A reply with ret 0 makes checkSuccess throw, and the assertion below checks that the
        // message is the reply's em field.
        val refused = runCatching { reply.checkSuccess() }.exceptionOrNull()!!
        Failure<String>(refused)
        assertEquals(2, handled.size)
        assertEquals("refused", handled[1].message)
        // A reply with ret 1 passes checkSuccess.
        assertTrue(runCatching { GsonUtils.fromJson("{\"ret\":1}", ApiResponseNonDataWareEntity::class.java).checkSuccess() }.isSuccess)
    }
}
