/*
 * Each invocation builds a new ServiceRegistry from the container's context.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import di.ServiceRegistry

class ConnectivityProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = ServiceRegistry(container.context)
}
