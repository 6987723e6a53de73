/*
 * Sends user metadata for one conversation as a mutation over the authenticated Apollo client and
 * returns the raw, untyped result for the caller to interpret.
 */
package ai.priledex.conversation

import chat.model.UserMetadata
import network.executeMutation
import app.injection2.MessageRepository

class UpdateMetadata(
    private val services: MessageRepository,
    private val conversationId: String,
    private val metadata: UserMetadata
) {
    suspend operator fun invoke(): Any? {
        val apolloRequestFactory = services.apolloRequestFactory
        val mutation = apolloRequestFactory.metadataMutation(conversationId, metadata)
        return services.authenticatedApolloClientProvider.getApolloClient().executeMutation(mutation)
    }
}
