package app.ui

/**
 * Colours, font sizes and alignment are required; text, image and link fields may be null.
 */
data class GraphicTileUiModel(
    val imageUrl: String?,
    val title: String?,
    val subtitle: String?,
    val textColor: n6.s_2,
    val titleFontSize: d8.n_2,
    val subtitleFontSize: d8.n_2,
    val textBackground: n6.s_2,
    val photoQueryLink: String?,
    val buttonText: String?,
    val buttonColor: n6.s_2,
    val buttonTextColor: n6.s_2,
    val alignment: g6.h_2
)
