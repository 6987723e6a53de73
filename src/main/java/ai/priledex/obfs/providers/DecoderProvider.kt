/*
 * Each invocation wraps the container's stringsConfigurationLocalDataSource in a new
 * StringsLocalDataSourceHolder and returns it as Any.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.injection2.StringsLocalDataSourceHolder

class DecoderProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = StringsLocalDataSourceHolder(container.stringsConfigurationLocalDataSource)
}
