/*
 * Holds an avatar's optional image URL and its background colour.
 */
package app.ui

import androidx.compose.ui.graphics.Color as ColorValue

data class AvatarUiModel(
    val imageUrl: String?,
    val backgroundColor: ColorValue,
)
