/*
 * Builds a new OkHttp client, imported as w_2, with 60-second connect and read timeouts and the
 * owner's two interceptors.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import okhttp3.OkHttpClient.Builder
import okhttp3.OkHttpClient as w_2
import java.util.concurrent.TimeUnit

class HttpClientFactory(val owner: DependencyContainer) : Function0<w_2> {
    override fun invoke(): w_2 = (
        Builder().apply {
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            // Because it is added first, authInterceptor handles each request before
            // cacheInterceptor does.
            addInterceptor(owner.authInterceptor)
            addInterceptor(owner.cacheInterceptor)
        }
    ).build()
}
