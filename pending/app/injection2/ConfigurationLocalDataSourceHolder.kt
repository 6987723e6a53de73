package app.injection2

import localdata.ConfigurationLocalDataSource

/**
 * Wraps the configuration data source so it can be passed as one dependency.
 */
class ConfigurationLocalDataSourceHolder(
    val configurationLocalDataSource: ConfigurationLocalDataSource,
)
