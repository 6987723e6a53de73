package ai.priledex.obfs.providers

import app.di.DependencyContainer
import lb0.v_2
import lb0.w_2
import java.util.concurrent.TimeUnit

/**
 * This client adds the auth interceptor first and then the cache interceptor, both on the same
 * builder.
 */
class SocketClientProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = w_2(
        v_2().apply {
            // Both 60-second values are passed as SECONDS, so changing the unit changes the real
            // duration.
            c(60L, TimeUnit.SECONDS)
            d(60L, TimeUnit.SECONDS)
            e()
            a(container.authInterceptor)
            a(container.cacheInterceptor)
        }
    )
}
