/*
 * Each invocation builds a new StringsHolder from the container's stringsConfigProvider and
 * returns it as Any.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.strings.StringsHolder

class AdapterProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = StringsHolder(container.stringsConfigProvider)
}
