/*
 * Describes a video banner: optional video URL and texts, a sound flag, font sizes in sp, Compose
 * colours for text, background and button, and a horizontal alignment.
 */
package app.ui

import androidx.compose.ui.graphics.Color as ColorValue
import androidx.compose.ui.Alignment.Horizontal as VerticalAlignment

data class VideoBannerUiModel(
    val videoUrl: String?,
    val hasSound: Boolean,
    val title: String?,
    val subtitle: String?,
    val titleFontSizeSp: Int,
    val subtitleFontSizeSp: Int,
    val textColor: ColorValue,
    val textBackground: ColorValue,
    val buttonText: String?,
    val buttonColor: ColorValue,
    val buttonTextColor: ColorValue,
    val horizontalAlignment: VerticalAlignment,
)
