package ai.priledex.conversation

import app.chat.graphql.ReadMutation
import network.executeMutation
import app.injection2.MessageRepository

internal class ConversationMarkLambda(
    private val repository: MessageRepository,
    private val conversationId: String,
    private val timestamp: Long,
) {
    /**
     * Sends the read mutation, marking the conversation read up to the given timestamp.
     */
    suspend operator fun invoke(): ReadMutation.Data {
        val apolloClient = repository.authenticatedApolloClientProvider.apolloClient()
        return executeMutation(apolloClient, ReadMutation(timestamp = timestamp, conversationId = conversationId))
    }
}
