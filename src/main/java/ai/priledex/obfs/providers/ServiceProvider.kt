/*
 * Each invocation reads the session manager, conversation repository, connectivity checker and
 * dispatchers from the container, then builds a new SubscriptionManagerImpl from them.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.download.SubscriptionManagerImpl

class ServiceProvider(
    @JvmField val container: DependencyContainer,
) : () -> Any {
    override fun invoke(): Any {
        val sessionManager = container.sessionManager
        val conversationRepository = container.conversationRepository
        val internetConnectionStatusChecker = container.internetConnectionStatusChecker
        val dispatchersProvider = container.dispatchersProvider
        // The arguments follow the constructor's order, not the read order above: repository,
        // connectivity checker, dispatchers, then session manager.
        return SubscriptionManagerImpl(
            conversationRepository,
            internetConnectionStatusChecker,
            dispatchersProvider,
            sessionManager,
        )
    }
}
