/*
 * Sends one request through a client chain of two CommonInterceptors, built with 0 and 1, to a
 * local MockWebServer. It checks the headers they add and how a response marked for maintenance is
 * handled.
 */
package app.network

import com.renneno.ecommerce.data.api.exceptions.OtcfMaintenanceException
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test

/** The two CommonInterceptors every API client starts with (DependencyProvider's clients 14, 17 and 23). */
class CommonInterceptorTest {
    private val client = OkHttpClient.Builder().addInterceptor(CommonInterceptor(0)).addInterceptor(CommonInterceptor(1)).build()

    private fun call(server: MockWebServer) = client.newCall(Request.Builder().url(server.url("/cart")).build()).execute()

    @Test
    fun sendsThePlatformHeadersAndPassesAnOrdinaryResponse() = MockWebServer().use { server ->
        server.start()
        // Here the status is 200 and the header value is upper case. The call still returns
        // normally, unlike the 503 case below.
        server.enqueue(MockResponse.Builder().code(200).addHeader("x-otcf-maintenance", "TRUE").body("{}").build())
        assertEquals(200, call(server).code)
        // takeRequest returns the request as the server received it, after both interceptors have
        // run.
        val sent = server.takeRequest().headers
        assertEquals(listOf("android", "1174", "examplevendor"), listOf(sent["FL-PLATFORM"], sent["FL-BUILD-VERSION"], sent["consumer"]))
    }

    @Test(expected = OtcfMaintenanceException::class)
    fun aMaintenanceResponseThrows() = MockWebServer().use { server ->
        server.start()
        // A 503 with the maintenance header set to "true" makes the call throw
        // OtcfMaintenanceException instead of returning.
        server.enqueue(MockResponse.Builder().code(503).addHeader("x-otcf-maintenance", "true").build())
        call(server)
        // Unit makes the use block's result, and so the test function's return type, Unit rather
        // than the Response.
        Unit
    }
}
