package ai.priledex.obfs.providers

import app.di.DependencyContainer
import lb0.v_2
import lb0.w_2
import java.util.concurrent.TimeUnit

/**
 * Unlike the socket client, this client adds the session interceptor after the cache interceptor
 * and has no auth interceptor.
 */
class WebSocketProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = w_2(
        v_2().apply {
            c(60L, TimeUnit.SECONDS)
            d(60L, TimeUnit.SECONDS)
            e()
            a(container.cacheInterceptor)
            a(container.sessionInterceptor)
        }
    )
}
