/*
 * One gallery entry with an id, an optional title, optional image and video URLs, and a text
 * colour.
 */
package app.ui

import androidx.compose.ui.graphics.Color as ColorValue

data class ImageGalleryItemUiModel(
    val id: Int,
    val title: String?,
    val imageUrl: String?,
    val videoUrl: String?,
    val textColor: ColorValue,
)
