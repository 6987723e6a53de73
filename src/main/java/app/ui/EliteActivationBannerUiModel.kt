/*
 * Holds the display data for an elite activation banner: optional title, image URL, content and
 * button text, plus the colours for its container, content, text and buttons.
 */
package app.ui

import androidx.compose.ui.graphics.Color as ColorValue

data class EliteActivationBannerUiModel(
    val title: String?,
    val imageUrl: String?,
    val content: String?,
    val buttonText: String?,
    val containerBgColor: ColorValue,
    val contentBgColor: ColorValue,
    val textColor: ColorValue,
    val primaryButtonnColor: ColorValue,
    val secondaryButtonColor: ColorValue,
    val buttonTextColor: ColorValue,
)
