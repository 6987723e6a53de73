package app.navigation

/**
 * Product event carrying the index of the gallery item that was clicked.
 */
data class MediaClicked(
    val index: Int,
) : ProductEvent
