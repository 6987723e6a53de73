/*
 * Each invocation reads the dispatchers, conversation repository and session manager from the
 * container, then passes them to a new SessionSyncer in the constructor's order: session manager,
 * dispatchers, repository.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.download.SessionSyncer

class RouterProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any {
        val dispatchersProvider = container.getDispatchersProvider2()
        val conversationRepository = container.getConversationRepository2()
        val sessionManager = container.sessionManager
        return SessionSyncer(
            sessionManager,
            dispatchersProvider,
            conversationRepository,
        )
    }
}
