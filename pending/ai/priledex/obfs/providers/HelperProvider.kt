/*
 * Creates a ConversationHolder on each invoke, passing the container's session manager as session
 * data provider plus its conversation repository.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import holders.ConversationHolder

class HelperProvider(val container: DependencyContainer) : Function0<ConversationHolder> {
    override fun invoke(): ConversationHolder = ConversationHolder(
        sessionDataProvider = container.sessionManager,
        conversationRepository = container.conversationRepository,
    )
}
