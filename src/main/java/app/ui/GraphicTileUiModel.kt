/*
 * Carries display data for one graphic tile: image, title and subtitle with font sizes and colors,
 * an optional button and link, and a horizontal alignment.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Alignment.Horizontal
import androidx.compose.ui.unit.TextUnit

data class GraphicTileUiModel(
    val imageUrl: String?,
    val title: String?,
    val subtitle: String?,
    val textColor: Color,
    val titleFontSize: TextUnit,
    val subtitleFontSize: TextUnit,
    val textBackground: Color,
    val photoQueryLink: String?,
    val buttonText: String?,
    val buttonColor: Color,
    val buttonTextColor: Color,
    val alignment: Horizontal
)
