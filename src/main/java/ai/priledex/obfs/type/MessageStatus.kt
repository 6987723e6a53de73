package ai.priledex.obfs.type

/** A message's status as the server's GraphQL enum names it; values it does not know read as [UNKNOWN__]. */
enum class MessageStatus(val rawValue: String) {
    COMPOSED("COMPOSED"),
    SENT("SENT"),
    DELIVERED("DELIVERED"),
    READ("READ"),
    UNKNOWN__("UNKNOWN__"),
}
