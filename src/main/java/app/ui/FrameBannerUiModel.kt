/*
 * Holds a banner's optional image URL and an integer text background value.
 */
package app.ui

data class FrameBannerUiModel(
    val imageUrl: String?,
    val textBackground: Int,
)
