/*
 * Fetches one page of a conversation's messages starting at an offset and wraps the request in
 * analytics events. A start event goes out first. The query result is then mapped into
 * PaginatedMessages using parserKey, and a success event reports the page's message count. Any
 * Exception from fetching or mapping instead sends a failure event with a count of zero and the
 * exception's text.
 */
package ai.priledex.conversation

import app.analytics.events.MessageFetchCompleteEvent
import app.analytics.events.MessageFetchStartEvent
import app.chat.graphql.MessagesQuery
import chat.model.PaginatedMessages
import network.executeQuery
import app.injection2.MessageRepository

internal class MessageSyncLambda(
    private val repository: MessageRepository,
    private val conversationId: String,
    private val since: Long,
    private val parserKey: String,
) {
    suspend operator fun invoke(): PaginatedMessages {
        repository.logsRestService.sendEventAsync(MessageFetchStartEvent(conversationId, since))
        try {
            val apolloClient = repository.authenticatedApolloClientProvider.getApolloClient()
            return executeQuery(apolloClient, MessagesQuery(offset = since, conversationId = conversationId))
                .let { repository.apolloObjectsMapper.mapPage(it, parserKey) }
                .also { page ->
                    repository.logsRestService.sendEventAsync(
                        MessageFetchCompleteEvent(
                            messageCount = page.messages.size,
                            conversationId = conversationId,
                            error = null,
                            success = true,
                        ),
                    )
                }
        } catch (e: Exception) {
            repository.logsRestService.sendEventAsync(
                MessageFetchCompleteEvent(
                    messageCount = 0,
                    conversationId = conversationId,
                    error = e.toString(),
                    success = false,
                ),
            )
            // Rethrowing leaves the caller's error handling unchanged, so the event only records
            // the failure and never swallows it.
            throw e
        }
    }
}
