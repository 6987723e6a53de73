/*
 * Each invocation builds a new StringsConfigHolder over the container's
 * stringsLocalDataSourceHolder and returns it as Any.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.StringsConfigHolder

class RegistryProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = StringsConfigHolder(container.stringsLocalDataSourceHolder)
}
