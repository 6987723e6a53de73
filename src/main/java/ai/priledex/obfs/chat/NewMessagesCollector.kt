/*
 * Subscribes to the session's conversation flow with a 256-entry buffer and passes each
 * ChatMessage to PersistMessageJob. Errors resubscribe after SubscriptionRetryLogger's delay.
 */
package ai.priledex.obfs.chat

import ai.priledex.download.FileRepository as SubscriptionType
import chat.model.ChatMessage
import kotlinx.coroutines.flow.retryWhen
import app.chat.ChatSession

internal class NewMessagesCollector(
    private val client: ChatSession,
) {
    suspend fun run() {
        val newMessagesFlow = client.subscribeToNewMessagesUseCase.subscriptionManager.flow(
            SubscriptionType.CONVERSATION,
            bufferCapacity = 256,
        )
        // Because the retry logger always returns true, retries never stop. Items that are not
        // ChatMessage are skipped by the safe cast.
        newMessagesFlow
            .retryWhen { cause, attempt ->
                SubscriptionRetryLogger().run(cause, attempt)
            }
            .collect { (it as? ChatMessage)?.let { message -> PersistMessageJob(client, message).run() } }
    }
}
