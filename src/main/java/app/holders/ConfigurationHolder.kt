/*
 * Passes a new SdkConfiguration through the wrapped holder to its local data source, keeping no
 * state of its own.
 */
package app.holders

import app.injection2.ConfigurationLocalDataSourceHolder
import chat.config.SdkConfiguration

class ConfigurationHolder(
    val configurationRepository: ConfigurationLocalDataSourceHolder,
) {
    /** Makes [configuration] the current one. */
    fun setConfigurationData(configuration: SdkConfiguration) =
        configurationRepository.configurationLocalDataSource.setConfiguration(configuration)
}
