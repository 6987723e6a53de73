package ai.priledex.obfs.chat

import ai.priledex.obfs.messages.AddMessagesToTheBack
import ai.priledex.obfs.messages.AddMissingMessages
import ai.priledex.obfs.messages.FindNewestNotDraftMessage
import chat.model.ChatMessage
import chat.model.PaginatedMessages
import ai.priledex.obfs.coroutines.FetchLambda
import app.chat.ChatSession

internal class MessageHistorySync(
    private val client: ChatSession,
    private val startTime: Long,
) {
    suspend fun run() {
        val messageCache = client.chatProcessorMessagesHolder
        val newestId = FindNewestNotDraftMessage(messageCache)()?.messageId

        // With no non-draft message cached, the full history is loaded from the server.
        if (newestId == null) {
            // Cold cache — server is the source of truth
            @Suppress("UNCHECKED_CAST")
            val result = client.loadHistory(startTime) as List<ChatMessage>

            val serverHistoryIsEmpty = result.isEmpty()
            if (!client.isStopped) {
                if (serverHistoryIsEmpty) {
                    // The referral action runs only when the server has no history and the session
                    // is not stopped.
                    client.setReferralActionHelper.useCase()
                }
            }
            if (!serverHistoryIsEmpty) {
                AddMessagesToTheBack(messageCache, result, client.lastSyncTime != null)()
            }
        } else {
            // Walk pages back from `startTime` until the cached newest message is reached.
            val collected = ArrayList<ChatMessage>()
            var cursor: Long? = startTime
            // A page's nextPageTime steers the walk, and a null value ends it.
            while (cursor != null) {
                val page = FetchLambda(client.getConversationHistoryUseCase, cursor)() as PaginatedMessages
                val lastBatch = page.messages

                // Keep only the messages newer than the cached newest one.
                val trimmed = lastBatch.takeLastWhile { it.messageId != newestId }
                // Older pages go before the messages collected so far.
                collected.addAll(0, trimmed)

                // Stop at an empty page or at the overlap with the cache.
                if (lastBatch.isEmpty() || trimmed.size != lastBatch.size) {
                    // A trimmed page means the cache overlap was reached, so no older page is
                    // needed.
                    break
                }
                cursor = page.nextOffset
            }

            if (collected.isNotEmpty()) {
                AddMissingMessages(messageCache, collected)()
            }
        }
        // Both branches end with the session stopped and marked offline.
        client.isStopped = true
        client.internetStatus.value = false
    }
}
