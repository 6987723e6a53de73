package app.ui

import androidx.compose.ui.graphics.Color as s_2
import androidx.compose.ui.Alignment.Horizontal as h_2

/**
 * Colours are Color and alignment is Alignment.Horizontal, not plain ints; navigationColor alone may be null,
 * and the other colours always have a value. When isParallax is true, the tile is drawn with a
 * parallax effect.
 */
data class GraphicTileItemUiModel(
    val id: Int,
    val imageUrl: String?,
    val videoUrl: String?,
    val isParallax: Boolean,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val titleFontSizeSp: Int,
    val subtitleFontSizeSp: Int,
    val textColor: s_2,
    val textBackground: s_2,
    val buttonText: String?,
    val buttonColor: s_2,
    val buttonTextColor: s_2,
    val buttonHorizontalAlignment: h_2,
    val navigationColor: s_2?,
    val isUpsellVisible: Boolean,
)
