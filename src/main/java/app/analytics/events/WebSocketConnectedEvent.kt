/*
 * Analytics event named "websocket_connected" whose only data is the conversation id. Two
 * instances are equal, and hash alike, exactly when their conversation ids match.
 */
package app.analytics.events

import widget.EventLog

/**
 * Event: WebSocket connected successfully
 */
class WebSocketConnectedEvent(
    val conversationId: String
) : EventLog(
    "websocket_connected",
    mapOf("conversationId" to conversationId)
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebSocketConnectedEvent) return false
        return conversationId == other.conversationId
    }

    override fun hashCode(): Int {
        return conversationId.hashCode()
    }

    override fun toString(): String {
        return "WebSocketConnected(conversationId=$conversationId)"
    }
}
