/*
 * Sends a referral to a conversation through the authenticated Apollo client; the mutation result
 * is discarded, so a caller learns only whether the call threw.
 */
package ai.priledex.conversation

import network.executeMutation
import app.injection2.MessageRepository

class SendReferral(
    private val services: MessageRepository,
    private val conversationId: String,
    private val referralId: String
) {
    suspend operator fun invoke() {
        val mutation = services.apolloRequestFactory.sendReferralMutation(conversationId, referralId)
        services.authenticatedApolloClientProvider.getApolloClient().executeMutation(mutation)
    }
}
