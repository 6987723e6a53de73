/*
 * Each invocation builds a new OkHttp client with 60-second connect and read timeouts and two
 * application interceptors.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import okhttp3.OkHttpClient.Builder
import okhttp3.OkHttpClient as w_2
import java.util.concurrent.TimeUnit

class SocketClientProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = (
        Builder().apply {
            connectTimeout(60L, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
            // OkHttp runs application interceptors in the order they were added, so
            // authInterceptor sees each request before cacheInterceptor does.
            addInterceptor(container.authInterceptor)
            addInterceptor(container.cacheInterceptor)
        }
    ).build()
}
