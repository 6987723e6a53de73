/*
 * Each invocation builds a new WebSocketConnectionStatusChecker over the container's
 * authenticatedApolloProvider and returns it as Any.
 */
package ai.priledex.obfs.providers

import checkers.WebSocketConnectionStatusChecker
import app.di.DependencyContainer

class AuthProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = WebSocketConnectionStatusChecker(container.authenticatedApolloProvider)
}
