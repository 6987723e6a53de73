/*
 * Analytics event named "app_lifecycle" that carries the lifecycle event text and the conversation
 * id, both as properties and in the map given to EventLog.
 */
package app.analytics.events

import widget.EventLog

/**
 * Event: App lifecycle state changed
 */
class AppLifecycleEvent(
    val event: String,
    val conversationId: String
) : EventLog(
    "app_lifecycle",
    mapOf(
        "event" to event,
        "conversationId" to conversationId
    )
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppLifecycleEvent) return false

        if (event != other.event) return false
        if (conversationId != other.conversationId) return false

        return true
    }

    /**
     * Equal events, meaning the same event and conversationId, always get the same hash, which
     * keeps hashCode in line with equals.
     */
    override fun hashCode(): Int {
        var result = event.hashCode()
        result = 31 * result + conversationId.hashCode()
        return result
    }

    override fun toString(): String {
        // The label drops the "Event" suffix and differs from the "app_lifecycle" name sent to
        // EventLog.
        return "AppLifecycle(event=$event, conversationId=$conversationId)"
    }
}
