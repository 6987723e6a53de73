/*
 * Builds a ConversationStarter from the owner's configuration data source holder, session manager
 * and conversation repository.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.ConversationStarter

class ViewModelFactory(val owner: DependencyContainer) : Function0<ConversationStarter> {
    override fun invoke(): ConversationStarter {
        val sessionManager = owner.sessionManager
        val conversationRepositoryHolder = owner.conversationRepository
        // Because the locals are read first, sessionManager and conversationRepository are
        // resolved before configurationLocalDataSourceHolder, even though the holder is the first
        // argument.
        return ConversationStarter(
            owner.configurationLocalDataSourceHolder,
            sessionManager,
            conversationRepositoryHolder,
        )
    }
}
