/*
 * Analytics event named "messages_fetch_complete" that reports how a message fetch ended: the
 * count, a success flag and optional error text, all keyed by conversation id. Equality and
 * hashing cover all four fields.
 */
package app.analytics.events

import widget.EventLog

/**
 * Event: Messages fetch completed (success or failure)
 */
class MessageFetchCompleteEvent(
    val messageCount: Int,
    val conversationId: String,
    val error: String?,
    val success: Boolean
) : EventLog(
    "messages_fetch_complete",
    mapOf(
        "conversationId" to conversationId,
        "messageCount" to messageCount,
        "success" to success,
        "error" to error
    )
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageFetchCompleteEvent) return false

        if (conversationId != other.conversationId) return false
        if (messageCount != other.messageCount) return false
        if (success != other.success) return false
        // The error fields are compared with !=, so two null errors count as equal.
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        result = 31 * result + messageCount
        result = 31 * result + success.hashCode()
        // A null error adds 0 here, so any two events with no error hash consistently with equals.
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessageFetchComplete(conversationId=$conversationId, messageCount=$messageCount, success=$success, error=$error)"
    }
}
