/*
 * Each invocation builds a new LayoutConfigHolder over the container's
 * layoutConfigurationLocalDataSourceHolder and returns it as Any.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.LayoutConfigHolder

class ExecutorProvider(
    @JvmField val container: DependencyContainer,
) : () -> Any {
    override fun invoke(): Any =
        LayoutConfigHolder(container.layoutConfigurationLocalDataSourceHolder)
}
