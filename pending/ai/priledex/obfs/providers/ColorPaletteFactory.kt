package ai.priledex.obfs.providers

import local.ConfigurationLocalDataSource

/**
 * Stateless object; every call returns a new ConfigurationLocalDataSource with no dependencies.
 */
object ColorPaletteFactory : Function0<ConfigurationLocalDataSource> {
    override fun invoke(): ConfigurationLocalDataSource = ConfigurationLocalDataSource()
}
