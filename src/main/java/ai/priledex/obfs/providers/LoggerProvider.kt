/*
 * Each invocation builds a new StringsConfigProvider over the container's stringsConfigHolder and
 * returns it as Any.
 */
package ai.priledex.obfs.providers

import app.config.StringsConfigProvider
import app.di.DependencyContainer

class LoggerProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = StringsConfigProvider(container.stringsConfigHolder)
}
