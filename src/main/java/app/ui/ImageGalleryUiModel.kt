/*
 * A gallery with an optional title, its title colour, a list of background colours and a mutable
 * list of its entries.
 */
package app.ui

import androidx.compose.ui.graphics.Color as ColorValue

data class ImageGalleryUiModel(
    val title: String?,
    val titleColor: ColorValue,
    val backgroundColors: List<ColorValue>,
    val items: ArrayList<ImageGalleryItemUiModel>,
)
