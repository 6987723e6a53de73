package app.navigation

/**
 * Product event carrying the URL of the video that finished playing.
 */
data class VideoEnded(
    val videoUrl: String,
) : ProductEvent
