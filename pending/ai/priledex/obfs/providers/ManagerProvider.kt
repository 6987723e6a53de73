/*
 * Builds a SessionStorage on each invoke from three container members: the dispatchers provider,
 * the subscription service and the credentials local data source.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.download.SessionStorage

class ManagerProvider(val container: DependencyContainer) : Function0<SessionStorage> {
    override fun invoke(): SessionStorage = SessionStorage(
        dispatchersProvider = container.dispatchersProvider,
        subscriptionService = container.subscriptionService,
        credentialsLocalDataSource = container.credentialsLocalDataSource,
    )
}
