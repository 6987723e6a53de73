/*
 * Each invocation builds a new OkHttp client with 60-second connect and read timeouts, leaving the
 * write timeout at the builder default, and adds the container's cacheInterceptor as its only
 * application interceptor.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import okhttp3.OkHttpClient.Builder
import okhttp3.OkHttpClient as w_2
import java.util.concurrent.TimeUnit

class ReusableClientProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = (
        Builder().apply {
            connectTimeout(60L, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
            addInterceptor(container.cacheInterceptor)
        }
    ).build()
}
