/*
 * Describes a small tile: optional image and texts, font sizes in sp, Int colours, an optional
 * button, an alignment string and a clickable flag.
 */
package app.ui

data class GraphicTileSmallUiModel(
    val imageUrl: String?,
    val title: String?,
    val subtitle: String?,
    val titleFontSizeSp: Int,
    val subtitleFontSizeSp: Int,
    val textColor: Int,
    val textBackground: Int,
    val buttonText: String?,
    val buttonColor: Int,
    val buttonTextColor: Int,
    val alignment: String?,
    val isClickable: Boolean,
)
