/*
 * Turns notifications on for one conversation by sending an enable-notifications mutation over the
 * repository's authenticated Apollo client, which registers the given device token against the
 * conversation id, and returns the mutation's data.
 */
package ai.priledex.conversation

import app.chat.graphql.EnableNotificationsData
import app.chat.graphql.EnableNotificationsMutation
import network.executeMutation
import app.injection2.MessageRepository

internal class ConversationTokenLambda(
    private val repository: MessageRepository,
    private val conversationId: String,
    private val fcmToken: String,
) {
    suspend operator fun invoke(): EnableNotificationsData {
        val apolloClient = repository.authenticatedApolloClientProvider.getApolloClient()
        return executeMutation(
            apolloClient,
            EnableNotificationsMutation(
                conversationId = conversationId,
                deviceToken = fcmToken,
            ),
        )
    }
}
