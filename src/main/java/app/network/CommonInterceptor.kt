/*
 * Chooses one OkHttp interceptor behaviour from interceptorType at construction. Type 0 adds fixed
 * platform, build and consumer headers to each request. Type 1 throws a maintenance exception when
 * the response flags maintenance. Every other value passes the chain to a cache interceptor.
 */
package app.network

import com.renneno.ecommerce.data.api.exceptions.OtcfMaintenanceException
import okhttp3.Response
import okhttp3.Interceptor as r_2
import okhttp3.Request
import okhttp3.Interceptor.Chain
import okhttp3.internal.cache.CacheInterceptor

/** 0 adds the platform headers, 1 checks for maintenance, any other type handles caching. */
class CommonInterceptor(val interceptorType: Int) : r_2 {

    override fun intercept(chain: Chain): Response = when (interceptorType) {
        0 -> {
            val builder = chain.request().newBuilder()
            // addHeader appends, so any header with the same name that is already on the request
            // stays next to these.
            builder.addHeader(PLATFORM_HEADER_NAME, PLATFORM_HEADER_VALUE)
            builder.addHeader(BUILD_VERSION_HEADER_NAME, BUILD_VERSION)
            builder.addHeader(CONSUMER_HEADER_NAME, CONSUMER_HEADER_VALUE)
            chain.proceed(builder.build())
        }
        1 -> {
            val response = chain.proceed(chain.request())
            // Only the exact value "true" counts as maintenance; a missing header or any other
            // value returns the response unchanged.
            val isMaintenance = response.header("x-otcf-maintenance") == "true"
            if (isMaintenance) throw OtcfMaintenanceException()
            else response
        }
        // The response cache is OkHttp's own CacheInterceptor.
        else -> CacheInterceptor().intercept(chain)
    }

    private companion object {
        const val PLATFORM_HEADER_NAME = "FL-PLATFORM"
        const val PLATFORM_HEADER_VALUE = "android"
        const val BUILD_VERSION_HEADER_NAME = "FL-BUILD-VERSION"
        const val BUILD_VERSION = "1174"
        const val CONSUMER_HEADER_NAME = "consumer"
        const val CONSUMER_HEADER_VALUE = "examplevendor"
    }
}
