package app.ui

import androidx.compose.ui.graphics.Color as s_2
import androidx.compose.ui.Alignment.Horizontal as h_2
import androidx.compose.ui.unit.TextUnit as n_2

/**
 * Colours, font sizes and alignment are required; text, image and link fields may be null.
 */
data class GraphicTileUiModel(
    val imageUrl: String?,
    val title: String?,
    val subtitle: String?,
    val textColor: s_2,
    val titleFontSize: n_2,
    val subtitleFontSize: n_2,
    val textBackground: s_2,
    val photoQueryLink: String?,
    val buttonText: String?,
    val buttonColor: s_2,
    val buttonTextColor: s_2,
    val alignment: h_2
)
