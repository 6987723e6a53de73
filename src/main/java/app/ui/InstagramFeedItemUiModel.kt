/*
 * Immutable feed item with an id and optional image and video URLs.
 */
package app.ui

data class InstagramFeedItemUiModel(
    val id: Int,
    val imageUrl: String?,
    val videoUrl: String?
)
