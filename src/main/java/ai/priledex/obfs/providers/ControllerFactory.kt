/*
 * Builds a ConversationLoader from the owner's session manager and conversation repository, one
 * loader per call.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.ConversationLoader

class ControllerFactory(val owner: DependencyContainer) : Function0<ConversationLoader> {
    override fun invoke(): ConversationLoader {
        // Resolves owner.conversationRepository before owner.sessionManager, even though it is
        // passed second.
        val conversationRepositoryHolder = owner.conversationRepository
        return ConversationLoader(
            owner.sessionManager,
            conversationRepositoryHolder,
        )
    }
}
