/*
 * Creates a ConfigurationHolder on each invoke, passing the container's configuration local data
 * source holder as its configuration repository.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.ConfigurationHolder

class ConfigurationProvider(val container: DependencyContainer) :
    Function0<ConfigurationHolder> {
    override fun invoke(): ConfigurationHolder = ConfigurationHolder(
        configurationRepository = container.configurationLocalDataSourceHolder,
    )
}
