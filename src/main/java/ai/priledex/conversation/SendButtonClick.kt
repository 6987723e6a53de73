/*
 * Sends a button choice for one conversation as a GraphQL mutation and returns the server's
 * resulting message, mapped for the given user.
 */
package ai.priledex.conversation

import chat.model.MessageButton
import network.executeMutation
import app.injection2.MessageRepository

class SendButtonClick(
    private val services: MessageRepository,
    private val conversationId: String,
    private val buttonId: String,
    private val userId: String
) {
    suspend operator fun invoke(): MessageButton {
        val mutation = services.apolloRequestFactory.sendButtonMutation(conversationId, buttonId)
        val apolloClient = services.authenticatedApolloClientProvider.getApolloClient()
        val output = apolloClient.executeMutation(mutation)
        // The cast throws ClassCastException if the mapper returns any message type other than
        // MessageButton.
        return services.apolloObjectsMapper.mapMessage(output.sendButton.message, userId) as MessageButton
    }
}
