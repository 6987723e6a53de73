/*
 * Holds a configuration data source and passes getConfiguration straight through to it.
 */
package app.injection2

import config.ConfigurationLocalDataSource

class ConfigurationLocalDataSourceHolder(
    val configurationLocalDataSource: ConfigurationLocalDataSource,
) {
    fun getConfiguration() = configurationLocalDataSource.getConfiguration()
}
