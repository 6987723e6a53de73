/*
 * Pushes text to a conversation through the update-message-preview mutation and returns the raw
 * mutation result untyped as Any?, leaving its interpretation to the caller.
 */
package ai.priledex.conversation

import network.executeMutation
import app.injection2.MessageRepository

class SendTextMessage(
    private val services: MessageRepository,
    private val conversationId: String,
    private val text: String
) {
    suspend operator fun invoke(): Any? {
        val mutation = services.apolloRequestFactory.updateMessagePreviewMutation(conversationId, text)
        return services.authenticatedApolloClientProvider.getApolloClient().executeMutation(mutation)
    }
}
