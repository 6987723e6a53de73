/*
 * Wraps the owner's configurationLocalDataSource in a new ConfigurationLocalDataSourceHolder each
 * time it is invoked.
 */
package ai.priledex.obfs.providers

import app.injection2.ConfigurationLocalDataSourceHolder
import app.di.DependencyContainer

class ThreadRepositoryFactory(val owner: DependencyContainer) : Function0<ConfigurationLocalDataSourceHolder> {
    override fun invoke(): ConfigurationLocalDataSourceHolder = ConfigurationLocalDataSourceHolder(owner.configurationLocalDataSource)
}
