/*
 * Creates a MessageSaver on each invoke from the container's conversation repository and session
 * manager.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.MessageSaver

class RepositoryProvider(val container: DependencyContainer) : Function0<MessageSaver> {
    override fun invoke(): MessageSaver = MessageSaver(
        conversationRepository = container.conversationRepository,
        sessionDataProvider = container.sessionManager,
    )
}
