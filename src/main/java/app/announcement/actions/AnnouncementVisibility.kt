package app.announcement.actions

/** The server's announcement visibility enum; values it does not know read as [UNKNOWN__]. */
enum class AnnouncementVisibility(val rawValue: String) {
    TEMPORARY("TEMPORARY"), PERSISTENT("PERSISTENT"), UNKNOWN__("UNKNOWN__"),
}
