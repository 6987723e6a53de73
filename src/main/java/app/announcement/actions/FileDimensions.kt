package app.announcement.actions

/** Pixel size of a file or image in a message payload. */
data class FileDimensions(val width: Int, val height: Int)
