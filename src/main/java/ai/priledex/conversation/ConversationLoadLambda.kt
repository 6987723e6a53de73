/*
 * Turns notifications off for one conversation: each invoke fetches the repository's authenticated
 * Apollo client and sends a disable-notifications mutation carrying only the conversation id, then
 * returns its data.
 */
package ai.priledex.conversation

import app.chat.graphql.DisableNotificationsData
import app.chat.graphql.DisableNotificationsMutation
import network.executeMutation
import app.injection2.MessageRepository

internal class ConversationLoadLambda(
    private val repository: MessageRepository,
    private val conversationId: String,
) {
    suspend operator fun invoke(): DisableNotificationsData {
        val apolloClient = repository.authenticatedApolloClientProvider.getApolloClient()
        return executeMutation(apolloClient, DisableNotificationsMutation(conversationId = conversationId))
    }
}
