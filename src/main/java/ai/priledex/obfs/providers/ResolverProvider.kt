/*
 * Each invocation wraps the container's webSocketConnectionStatusChecker in a new
 * WebSocketConnectionStatusHolder and returns it as Any.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.WebSocketConnectionStatusHolder

class ResolverProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = WebSocketConnectionStatusHolder(container.webSocketConnectionStatusChecker)
}
