package app.holders

import app.network.apollo.AuthenticatedApolloProvider
import app.network.apollo.NotAuthenticatedApolloProvider
import app.network.apollo.SessionManager
import helpers.ChatLogger
import app.download.SubscriptionManagerImpl
import chat.model.NoCredentials
import kotlin.concurrent.withLock
import kotlinx.coroutines.runBlocking
import model.SessionDataClearMode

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
) {
    /**
     * Clears the stored session data: for [SessionDataClearMode.ALL] the live subscriptions, both GraphQL clients (they
     * hold the chat host) and the signed-in session, so nothing is reused after a configuration change.
     */
    fun setSession(mode: SessionDataClearMode) = when (mode) {
        SessionDataClearMode.ALL -> {
            subscriptionManager.clear()
            authenticatedApolloClientProvider.clear()
            notAuthenticatedApolloClientProvider.clientLock.withLock { notAuthenticatedApolloClientProvider.cachedApolloClient = null }
            runBlocking { sessionDataProvider.logout(NoCredentials) }
        }
    }
}
