package app.ui

import graphics.ColorValue

/**
 * Gallery model; items is a mutable ArrayList that callers can change.
 */
data class ImageGalleryUiModel(
    val title: String?,
    val titleColor: ColorValue,
    val backgroundColors: List<ColorValue>,
    val items: ArrayList<ImageGalleryItemUiModel>,
)
