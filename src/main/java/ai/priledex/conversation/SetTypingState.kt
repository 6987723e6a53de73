/*
 * Reports whether the user is typing in a conversation; the flag chooses the active or the
 * inactive mutation, and both are sent through the same authenticated client.
 */
package ai.priledex.conversation

import network.executeMutation
import app.injection2.MessageRepository

class SetTypingState(
    private val services: MessageRepository,
    private val conversationId: String,
    private val typing: Boolean
) {
    suspend operator fun invoke() {
        val mutation = if (typing) {
            services.apolloRequestFactory.activeMutation(conversationId)
        } else {
            services.apolloRequestFactory.inactiveMutation(conversationId)
        }
        services.authenticatedApolloClientProvider.getApolloClient().executeMutation(mutation)
    }
}
