package ai.priledex.obfs.chat

import ai.priledex.obfs.subscription.SubscriptionType
import kotlinx.coroutines.flow.retryWhen
import app.chat.ChatSession
import app.chat.FragmentActionCollector

class NewMessagesCollector(
    private val client: ChatSession,
) {
    suspend fun run() {
        val newMessagesFlow = client.subscriptionService.manager.flow(
            SubscriptionType.NEW_MESSAGES,
            bufferCapacity = 256,
        )
        newMessagesFlow
            .retryWhen { cause, attempt ->
                SubscriptionRetryLogger().run(cause, attempt)
            }
            .collect(FragmentActionCollector(0, client))
    }
}
