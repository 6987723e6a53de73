package app.ui

import app.ui.graphics.ColorValue

/**
 * Image with a fallback background color; imageUrl may be null.
 */
data class AvatarUiModel(
    val imageUrl: String?,
    val backgroundColor: ColorValue,
)
