/*
 * Each invocation builds a new FileUploadConfigHolder over the container's configManager and
 * returns it as Any.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.FileUploadConfigHolder

class DispatcherProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = FileUploadConfigHolder(container.configManager)
}
