/*
 * Creates a CredentialsLocalDataSource on each invoke from the container's context, its only
 * dependency.
 */
package ai.priledex.obfs.providers

import localdata.CredentialsLocalDataSource
import app.di.DependencyContainer

class StorageProvider(val container: DependencyContainer) : Function0<CredentialsLocalDataSource> {
    override fun invoke(): CredentialsLocalDataSource = CredentialsLocalDataSource(
        context = container.context,
    )
}
