package app.event

/**
 * An object with metadata common to all events.
 */
public data class EventMetadata(
    public val sessionId: String,
    public val timestamp: Long,
    public val additionalCustomKeys: Map<*, *>,
)
