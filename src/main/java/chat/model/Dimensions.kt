package chat.model

/** Pixel size of an image or video. */
data class Dimensions(val width: Int, val height: Int)
