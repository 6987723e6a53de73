package app.holders

import app.network.apollo.AuthenticatedApolloProvider
import app.network.apollo.NotAuthenticatedApolloProvider
import app.network.apollo.SessionManager
import helpers.ChatLogger
import app.download.SubscriptionManagerImpl

/**
 * Bundles the subscription manager, both Apollo providers, the session and a logger, so a referral
 * flow needs one dependency. setReferralActionHelper holds a ChatLogger.
 */
class ReferralSubscriptionHolder(
    val subscriptionManager: SubscriptionManagerImpl,
    val authenticatedApolloClientProvider: AuthenticatedApolloProvider,
    val notAuthenticatedApolloClientProvider: NotAuthenticatedApolloProvider,
    val sessionDataProvider: SessionManager,
    val setReferralActionHelper: ChatLogger,
)
