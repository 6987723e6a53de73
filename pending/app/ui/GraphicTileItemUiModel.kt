package app.ui

/**
 * Colours use n6.s_2 and alignment uses g6.h_2, not plain ints; navigationColor alone may be null,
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
    val textColor: n6.s_2,
    val textBackground: n6.s_2,
    val buttonText: String?,
    val buttonColor: n6.s_2,
    val buttonTextColor: n6.s_2,
    val buttonHorizontalAlignment: g6.h_2,
    val navigationColor: n6.s_2?,
    val isUpsellVisible: Boolean,
)
