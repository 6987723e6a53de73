/*
 * Builds a StringsConfigurationLocalDataSource from the container's configuration factory and
 * seeds its strings configuration before returning it.
 */
package ai.priledex.obfs.providers

import localdata.StringsConfigurationLocalDataSource
import app.di.DependencyContainer

class SettingsProvider(val container: DependencyContainer) : Function0<StringsConfigurationLocalDataSource> {
    override fun invoke(): StringsConfigurationLocalDataSource {
        // The same factory goes both into the constructor and into creating the initial
        // configuration.
        val configurationFactory = container.configurationFactory
        return StringsConfigurationLocalDataSource(configurationFactory).apply {
            // starts from the factory's default strings configuration
            stringsConfiguration = configurationFactory.create(null)
        }
    }
}
