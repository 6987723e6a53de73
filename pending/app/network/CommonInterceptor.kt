package app.network

import com.renneno.ecommerce.data.api.exceptions.OtcfMaintenanceException
import lb0.c0_2
import lb0.d0_2
import lb0.f0_2
import lb0.h0_2
import lb0.o_2
import lb0.r_2
import lb0.x_2
import mb0.e_2
import okhttp3.Protocol
import qb0.h_2
import app.util.na_2
import app.util.tb_2
import app.util2.l_2

/** 0 adds the platform headers, 1 checks for maintenance, any other type handles caching. */
class CommonInterceptor(val interceptorType: Int) : r_2 {

    override fun a(chain: h_2): d0_2 = when (interceptorType) {
        0 -> {
            val builder = (chain.i as x_2).c()
            builder.k(PLATFORM_HEADER_NAME, PLATFORM_HEADER_VALUE)
            builder.k(BUILD_VERSION_HEADER_NAME, BUILD_VERSION)
            builder.k(CONSUMER_HEADER_NAME, CONSUMER_HEADER_VALUE)
            chain.f(x_2(builder))
        }
        1 -> {
            val response = chain.f(chain.i as x_2)
            // Only the exact, case-sensitive value "true" throws. Any other value returns the
            // response unchanged.
            val isMaintenance = d0_2.a("x-otcf-maintenance", response) == "true"
            if (isMaintenance) throw OtcfMaintenanceException()
            else response
        }
        else -> {
            System.currentTimeMillis()
            val request = chain.i as x_2?
            var strategy = l_2(request, null)
            if (request != null && request.a().j) {
                strategy = l_2(null as Any?, null as Any?)
            }
            val networkRequest = strategy.d as x_2?
            val cachedResponse = strategy.e as d0_2?
            when {
                // With neither a network request nor a cached response, a 504 is built locally and
                // nothing is sent.
                networkRequest == null && cachedResponse == null -> {
                    val body = f0_2.d
                    val headers = o_2(0)
                    val protocol = Protocol.HTTP_1_1
                    val receivedAt = System.currentTimeMillis()
                    if (request == null) {
                        throw IllegalStateException("request == null")
                    }
                    d0_2(
                        request, protocol, "Unsatisfiable Request (only-if-cached)", 504, null, headers.d(), body,
                        null, null, null, null, -1L, receivedAt, null, h0_2.b
                    )
                }
                // With only a cached response, it is returned with its na_2.e copy attached as
                // cacheResponse.
                networkRequest == null -> {
                    val builder = cachedResponse!!.f()
                    val strippedCache = na_2.e(cachedResponse)
                    c0_2.b("cacheResponse", strippedCache)
                    builder.j = strippedCache
                    builder.a()
                }
                else -> {
                    val networkResponse = chain.f(networkRequest)
                    if (cachedResponse != null) {
                        // On a 304 the cached response is served, with headers merged from both
                        // responses.
                        if (networkResponse.v == 304) {
                            val builder = cachedResponse.f()
                            val cachedHeaders = cachedResponse.X
                            val networkHeaders = networkResponse.X
                            val combined = o_2(0)
                            val cachedSize = cachedHeaders.size()
                            for (index in 0 until cachedSize) {
                                val name = cachedHeaders.c(index)
                                val value = cachedHeaders.e(index)
                                // A cached Warning whose value starts with "1" is dropped, so "110
                                // ..." goes and "299 ..." stays. The three content headers always
                                // come from the cache. Other cached headers are kept when tb_2.c
                                // rejects the name or the network response lacks it.
                                if ((!"Warning".equals(name, ignoreCase = true) || !value.startsWith("1")) &&
                                    ("Content-Length".equals(name, ignoreCase = true) ||
                                        "Content-Encoding".equals(name, ignoreCase = true) ||
                                        "Content-Type".equals(name, ignoreCase = true) ||
                                        !tb_2.c(name) ||
                                        networkHeaders.b(name) == null)
                                ) {
                                    combined.b(name, value)
                                }
                            }
                            val networkSize = networkHeaders.size()
                            for (index in 0 until networkSize) {
                                val name = networkHeaders.c(index)
                                // Content headers from the 304 are never taken, because the body
                                // being served is the cached one.
                                if (!"Content-Length".equals(name, ignoreCase = true) &&
                                    !"Content-Encoding".equals(name, ignoreCase = true) &&
                                    !"Content-Type".equals(name, ignoreCase = true) &&
                                    tb_2.c(name)
                                ) {
                                    combined.b(name, networkHeaders.e(index))
                                }
                            }
                            builder.c(combined.d())
                            builder.l = networkResponse.D0
                            builder.m = networkResponse.E0
                            val strippedCache = na_2.e(cachedResponse)
                            c0_2.b("cacheResponse", strippedCache)
                            builder.j = strippedCache
                            val strippedNetwork = na_2.e(networkResponse)
                            c0_2.b("networkResponse", strippedNetwork)
                            builder.i = strippedNetwork
                            builder.a()
                            networkResponse.Y.close()
                            // There is no cache to record the conditional hit in.
                            throw NullPointerException()
                        }
                        e_2.b(cachedResponse.Y)
                    }
                    // cacheResponse stays null when there was no cached response.
                    val builder = networkResponse.f()
                    val strippedCache = if (cachedResponse != null) na_2.e(cachedResponse) else null
                    c0_2.b("cacheResponse", strippedCache)
                    builder.j = strippedCache
                    val strippedNetwork = na_2.e(networkResponse)
                    c0_2.b("networkResponse", strippedNetwork)
                    builder.i = strippedNetwork
                    builder.a()
                }
            }
        }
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
