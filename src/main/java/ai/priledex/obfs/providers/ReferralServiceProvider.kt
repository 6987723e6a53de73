/*
 * Creates a ConversationFetcher on each invoke, using the container's conversation repository and
 * its session manager as session data provider.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.ConversationFetcher

class ReferralServiceProvider(val container: DependencyContainer) : Function0<ConversationFetcher> {
    override fun invoke(): ConversationFetcher = ConversationFetcher(
        conversationRepository = container.conversationRepository,
        sessionDataProvider = container.sessionManager,
    )
}
