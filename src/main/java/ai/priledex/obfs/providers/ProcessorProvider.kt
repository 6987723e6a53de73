/*
 * Each invocation wraps the container's layoutConfigurationLocalDataSource in a new
 * LayoutConfigurationLocalDataSourceHolder and returns it as Any.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.injection2.LayoutConfigurationLocalDataSourceHolder

class ProcessorProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any =
        LayoutConfigurationLocalDataSourceHolder(container.layoutConfigurationLocalDataSource)
}
