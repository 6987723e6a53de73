/*
 * Builds a SessionManager on each invoke from the container's configuration and credentials
 * holders, with the unauthenticated Apollo dependencies as its authentication repository.
 */
package ai.priledex.obfs.providers

import app.network.apollo.SessionManager
import app.di.DependencyContainer

class SessionDataProviderFactory(val container: DependencyContainer) : Function0<SessionManager> {
    override fun invoke(): SessionManager = SessionManager(
        configurationRepository = container.configurationLocalDataSourceHolder,
        credentialsRepository = container.credentialsLocalDataSourceHolder,
        authenticationRepository = container.notAuthenticatedApolloDependencies,
    )
}
