/*
 * Each invocation creates an HttpLoggingInterceptor on the default logger with level NONE, so
 * nothing is logged.
 */
package ai.priledex.obfs.providers

import okhttp3.logging.HttpLoggingInterceptor as b_2
import okhttp3.logging.HttpLoggingInterceptor

object LoggingInterceptorProvider : () -> Any {
    override fun invoke(): Any = b_2(b_2.Logger.DEFAULT).apply {
        level = HttpLoggingInterceptor.Level.NONE
    }
}
