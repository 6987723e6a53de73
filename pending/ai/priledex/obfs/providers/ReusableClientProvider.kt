package ai.priledex.obfs.providers

import app.di.DependencyContainer
import lb0.v_2
import lb0.w_2
import java.util.concurrent.TimeUnit

/**
 * This client adds only the cache interceptor and keeps the same 60-second settings as the other
 * clients.
 */
class ReusableClientProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = w_2(
        v_2().apply {
            c(60L, TimeUnit.SECONDS)
            d(60L, TimeUnit.SECONDS)
            e()
            a(container.cacheInterceptor)
        }
    )
}
