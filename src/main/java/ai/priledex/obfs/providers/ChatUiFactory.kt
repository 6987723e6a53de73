/*
 * Builds a ReferralSubscriptionHolder from the owner's subscription manager, its authenticated and
 * unauthenticated Apollo providers, the session manager and the chat logger.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.ReferralSubscriptionHolder

class ChatUiFactory(val owner: DependencyContainer) : Function0<ReferralSubscriptionHolder> {
    override fun invoke(): ReferralSubscriptionHolder = ReferralSubscriptionHolder(
        owner.subscriptionManager,
        owner.authenticatedApolloProvider,
        owner.notAuthenticatedApolloProvider,
        owner.sessionManager,
        owner.chatLogger,
    )
}
