/*
 * Returns a newly constructed ConfigurationLocalDataSource on each call. It takes no arguments, so
 * the factory is an object.
 */
package ai.priledex.obfs.providers

import config.ConfigurationLocalDataSource

object ColorPaletteFactory : Function0<ConfigurationLocalDataSource> {
    override fun invoke(): ConfigurationLocalDataSource = ConfigurationLocalDataSource()
}
