/*
 * Marks a conversation as read up to the given timestamp by sending a read mutation over the
 * repository's authenticated Apollo client, which is fetched again on each invoke.
 */
package ai.priledex.conversation

import app.chat.graphql.ReadData
import app.chat.graphql.ReadMutation
import network.executeMutation
import app.injection2.MessageRepository

internal class ConversationMarkLambda(
    private val repository: MessageRepository,
    private val conversationId: String,
    private val timestamp: Long,
) {
    suspend operator fun invoke(): ReadData {
        val apolloClient = repository.authenticatedApolloClientProvider.getApolloClient()
        return executeMutation(apolloClient, ReadMutation(time = timestamp, conversationId = conversationId))
    }
}
