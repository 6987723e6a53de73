/*
 * Builds a ConversationUpdater from the owner's session manager and conversation repository, one
 * updater per call.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.ConversationUpdater

class PresenterFactory(val owner: DependencyContainer) : Function0<ConversationUpdater> {
    override fun invoke(): ConversationUpdater {
        // Resolves owner.conversationRepository before owner.sessionManager, even though it is
        // passed second.
        val conversationRepositoryHolder = owner.conversationRepository
        return ConversationUpdater(
            owner.sessionManager,
            conversationRepositoryHolder,
        )
    }
}
