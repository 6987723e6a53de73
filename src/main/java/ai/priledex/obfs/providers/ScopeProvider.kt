/*
 * Each invocation builds a new WidgetConfigHolder over the container's
 * authenticatedApolloDependencies and returns it.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.WidgetConfigHolder

class ScopeProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = WidgetConfigHolder(container.authenticatedApolloDependencies)
}
