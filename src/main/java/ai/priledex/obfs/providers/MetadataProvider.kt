/*
 * Creates a ConversationTitleSetter on each invoke from the container's conversation repository
 * and its session manager, passed as session data provider.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.ConversationTitleSetter

class MetadataProvider(val container: DependencyContainer) : Function0<ConversationTitleSetter> {
    override fun invoke(): ConversationTitleSetter = ConversationTitleSetter(
        conversationRepository = container.conversationRepository,
        sessionDataProvider = container.sessionManager,
    )
}
