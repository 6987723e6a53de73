package app.announcement.actions

/** A location payload of a message. */
data class Location(val latitude: Double, val longitude: Double)
