/*
 * Each invocation builds a new InternetConnectionStatusChecker from the container's context and
 * returns it as Any.
 */
package ai.priledex.obfs.providers

import connection.InternetConnectionStatusChecker
import app.di.DependencyContainer

class NetworkClientProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = InternetConnectionStatusChecker(container.context)
}
