package widget

/**
 * A log event for the chat events endpoint: the message and its additional data, as
 * ChatEventSender sends them.
 */
open class EventLog(
    val message: String,
    val additionalData: Map<String, Any?>,
)
