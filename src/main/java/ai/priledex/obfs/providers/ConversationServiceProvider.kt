/*
 * Builds ChatDependencies on each invoke from the container's session manager, passed as session
 * data provider, dispatchers provider and conversation repository.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.ChatDependencies

class ConversationServiceProvider(val container: DependencyContainer) : Function0<ChatDependencies> {
    override fun invoke(): ChatDependencies = ChatDependencies(
        sessionDataProvider = container.sessionManager,
        dispatchersProvider = container.dispatchersProvider,
        conversationRepository = container.conversationRepository,
    )
}
