package ai.priledex.obfs.providers

import cc0.a_2
import cc0.b_2
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The level is set to NONE, so this interceptor logs no HTTP traffic.
 */
object LoggingInterceptorProvider : () -> Any {
    override fun invoke(): Any = b_2(a_2.b).apply {
        d = HttpLoggingInterceptor.Level.NONE
    }
}
