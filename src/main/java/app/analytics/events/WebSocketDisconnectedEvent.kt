/*
 * Analytics event named "websocket_disconnected" that records the conversation id and an optional
 * reason. Equality and hashing cover both fields.
 */
package app.analytics.events

import widget.EventLog

/**
 * Event: WebSocket disconnected
 */
class WebSocketDisconnectedEvent(
    val conversationId: String,
    val reason: String?
) : EventLog(
    "websocket_disconnected",
    mapOf(
        "conversationId" to conversationId,
        "reason" to reason
    )
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebSocketDisconnectedEvent) return false

        if (conversationId != other.conversationId) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        // A null reason adds 0, so two disconnects of the same conversation with no reason hash
        // alike, which matches equals.
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WebSocketDisconnected(conversationId=$conversationId, reason=$reason)"
    }
}
