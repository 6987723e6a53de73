/*
 * Analytics event named "messages_fetch_start" that records which conversation is being fetched
 * and the Long offset the fetch starts from. Equality and hashing cover both values.
 */
package app.analytics.events

import widget.EventLog

/**
 * Event: Messages fetch started
 */
class MessageFetchStartEvent(
    val conversationId: String,
    val offset: Long
) : EventLog(
    "messages_fetch_start",
    mapOf(
        "conversationId" to conversationId,
        "offset" to offset
    )
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageFetchStartEvent) return false

        if (conversationId != other.conversationId) return false
        if (offset != other.offset) return false

        return true
    }

    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        // Long.hashCode folds the two 32-bit halves together, so offsets 0 and 1 hash to 0 and 1
        // and give results that differ by 1.
        result = 31 * result + offset.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageFetchStart(conversationId=$conversationId, offset=$offset)"
    }
}
