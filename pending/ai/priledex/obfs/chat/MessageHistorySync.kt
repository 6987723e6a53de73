package ai.priledex.obfs.chat

import ai.priledex.obfs.messages.AddMessagesToTheBack
import ai.priledex.obfs.messages.AddNewMessages
import ai.priledex.obfs.messages.FindNewestNotDraftMessage
import chat.model.ChatMessage
import app.chat.ChatSession

class MessageHistorySync(
    private val client: ChatSession,
    private val startTime: Long,
) {
    suspend fun run() {
        val messageCache = client.messageCache
        val newestId = messageCache
            .execute(FindNewestNotDraftMessage(messageCache, null))
            ?.id

        // With no non-draft message cached, the full history is loaded from the server.
        if (newestId == null) {
            // Cold cache — server is the source of truth
            val result = client.loadConversationHistory(startTime = startTime)

            val serverHistoryIsEmpty = result.isEmpty()
            if (!client.isStopped) {
                if (serverHistoryIsEmpty) {
                    // The referral action runs only when the server has no history and the session
                    // is not stopped.
                    client.setReferralActionHelper.useCase.invoke()
                }
            }
            if (!serverHistoryIsEmpty) {
                messageCache.execute(
                    AddMessagesToTheBack(
                        messageCache = messageCache,
                        conversationMessages = result,
                        isReturningChat = client.lastSyncTime != null,
                        null,
                    ),
                )
            }
        } else {
            // Walk pages back from `startTime` until the cached newest message is reached.
            val collected = ArrayList<ChatMessage>()
            var cursor: Long? = startTime
            // A page's nextPageTime steers the walk, and a null value ends it.
            while (cursor != null) {
                val page = client.getConversationHistoryUseCase.invoke(endTime = cursor)
                val lastBatch = page.messages

                // Keep only the messages newer than the cached newest one.
                val trimmed = lastBatch.takeLastWhile { it.id != newestId }
                // Older pages go before the messages collected so far.
                collected.addAll(0, trimmed)

                // Stop at an empty page or at the overlap with the cache.
                if (lastBatch.isEmpty() || trimmed.size != lastBatch.size) {
                    // A trimmed page means the cache overlap was reached, so no older page is
                    // needed.
                    break
                }
                cursor = page.nextPageTime
            }

            if (collected.isNotEmpty()) {
                messageCache.execute(AddNewMessages(messageCache, collected, null))
            }
        }
        // Both branches end with the session stopped and marked offline.
        client.isStopped = true
        client.internetStatus.value = false
    }
}
