package app.announcement.actions

/** The server's carousel ratio enum; values it does not know read as [UNKNOWN__]. */
enum class ChatCarouselRatio(val rawValue: String) {
    HORIZONTAL("HORIZONTAL"), VERTICAL("VERTICAL"), SQUARE("SQUARE"), UNKNOWN__("UNKNOWN__"),
}
