/*
 * Wraps the container's credentials local data source in a new CredentialsLocalDataSourceHolder
 * each time invoke is called.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.injection2.CredentialsLocalDataSourceHolder

class LocalDataSourceProvider(val container: DependencyContainer) : Function0<CredentialsLocalDataSourceHolder> {
    override fun invoke(): CredentialsLocalDataSourceHolder =
        CredentialsLocalDataSourceHolder(container.credentialsLocalDataSource)
}
