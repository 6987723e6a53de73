package ai.priledex.obfs.type

/** The chat widget's status as the server's GraphQL enum names it; values it does not know read as [UNKNOWN__]. */
enum class WidgetStatus(val rawValue: String) {
    ACTIVE("ACTIVE"),
    OUT_OF_ORDER("OUT_OF_ORDER"),
    UNKNOWN__("UNKNOWN__"),
}
