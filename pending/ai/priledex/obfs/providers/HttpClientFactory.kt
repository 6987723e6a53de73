package ai.priledex.obfs.providers

import app.di.DependencyContainer
import lb0.v_2
import lb0.w_2
import java.util.concurrent.TimeUnit

/**
 * Builds the HTTP client wrapper with two 60-second timeouts and two interceptors.
 */
class HttpClientFactory(val owner: DependencyContainer) : Function0<w_2> {
    override fun invoke(): w_2 = w_2(
        v_2().apply {
            c(60, TimeUnit.SECONDS)
            d(60, TimeUnit.SECONDS)
            e()
            // The auth interceptor is added before the cache interceptor, so it runs first in the
            // chain.
            a(owner.authInterceptor)
            a(owner.cacheInterceptor)
        },
    )
}
