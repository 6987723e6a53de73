/*
 * Polls once a second after a one-second start delay. It rebuilds the new-messages subscription
 * only while selectedFile is true, the checker reports connected and the chat is not closed. Each
 * rebuild clears all subscriptions and launches a fresh NewMessagesCollector in messageScope.
 */
package ai.priledex.obfs.chat

import kotlinx.coroutines.delay
import app.chat.ChatSession
import state.ClosedChatState
import launcher.CoroutineLauncher as CoroutineLaunchers

internal class ReconnectWatchdog(
    private val client: ChatSession,
) {
    suspend fun run() {
        delay(1000)
        while (true) {
            if (
                client.selectedFile.value == true &&
                client.checkInternetConnectionStatusUseCase.internetConnectionStatusChecker.isConnected() &&
                client.chatState !is ClosedChatState
            ) {
                val now = System.currentTimeMillis()
                // Throttles rebuilds to one per 5000 ms. With lastActiveTime 10000, now 14999
                // skips, while now 15000 rebuilds and stores 15000.
                if (now - client.lastActiveTime >= 5000L) {
                    client.lastActiveTime = now
                    client.clearAllSubscriptionsUseCase.subscriptionManager.clear()
                    // The old collect job is cancelled before the relaunch so it stops feeding the
                    // same message holder.
                    client.collectJob?.cancel(null)
                    client.collectJob = null
                    client.collectJob = CoroutineLaunchers.launch(
                        5,
                        null,
                        { onMessagesSubscriptionFailed(it) },
                        { NewMessagesCollector(client).run() },
                        client.messageScope,
                    )
                }
            }
            delay(1000)
        }
    }
}
