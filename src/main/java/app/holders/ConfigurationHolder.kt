package app.holders

import app.injection2.ConfigurationLocalDataSourceHolder

/**
 * Exposes the local data source through a property named configurationRepository; the holder holds
 * no other state.
 */
class ConfigurationHolder(
    val configurationRepository: ConfigurationLocalDataSourceHolder,
)
