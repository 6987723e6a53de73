/*
 * Analytics event named "message_received" that records a message id, its conversation and the
 * sender type, all as strings. Equality and hashing compare all three fields.
 */
package app.analytics.events

import widget.EventLog

/**
 * Event: Message received
 */
class MessageReceivedEvent(
    val messageId: String,
    val conversationId: String,
    val senderType: String
) : EventLog(
    "message_received",
    mapOf(
        "conversationId" to conversationId,
        "messageId" to messageId,
        "senderType" to senderType
    )
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageReceivedEvent) return false

        if (messageId != other.messageId) return false
        if (conversationId != other.conversationId) return false
        if (senderType != other.senderType) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from messageId while the map lists conversationId first. Only agreement
        // with equals matters here, so the order of fields is free.
        var result = messageId.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + senderType.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageReceived(messageId=$messageId, conversationId=$conversationId, senderType=$senderType)"
    }
}
