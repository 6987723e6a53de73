/*
 * Assembles a SubscriptionService on each invoke from six container members, including both Apollo
 * client providers and the session manager.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import holders.SubscriptionService

class SubscriptionServiceProvider(val container: DependencyContainer) : Function0<SubscriptionService> {
    /**
     * The container's chat logger fills the referral action helper slot, and the configuration
     * local data source holder serves as the configuration repository.
     */
    override fun invoke(): SubscriptionService = SubscriptionService(
        subscriptionManager = container.subscriptionManager,
        authenticatedApolloClientProvider = container.authenticatedApolloClientProvider,
        notAuthenticatedApolloClientProvider = container.notAuthenticatedApolloClientProvider,
        sessionDataProvider = container.sessionManager,
        setReferralActionHelper = container.chatLogger,
        configurationRepository = container.configurationLocalDataSourceHolder,
    )
}
