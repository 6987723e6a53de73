/*
 * Reports a conversation as delivered up to a given time by sending a delivered mutation over the
 * repository's authenticated Apollo client, and returns that mutation's data.
 */
package ai.priledex.conversation

import app.chat.graphql.DeliveredData
import app.chat.graphql.DeliveredMutation
import network.executeMutation
import app.injection2.MessageRepository

internal class ConversationDeleteLambda(
    private val repository: MessageRepository,
    private val conversationId: String,
    private val timestamp: Long,
) {
    suspend operator fun invoke(): DeliveredData {
        val apolloClient = repository.authenticatedApolloClientProvider.getApolloClient()
        return executeMutation(apolloClient, DeliveredMutation(time = timestamp, conversationId = conversationId))
    }
}
