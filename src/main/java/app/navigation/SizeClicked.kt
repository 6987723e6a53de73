package app.navigation

/**
 * Product event carrying the name of the size that was clicked.
 */
data class SizeClicked(
    val sizeName: String,
) : ProductEvent
