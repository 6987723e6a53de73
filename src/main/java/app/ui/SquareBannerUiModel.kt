/*
 * Holds the values for a square banner: optional image and texts, font sizes, integer colors, and
 * an optional alignment string.
 */
package app.ui

data class SquareBannerUiModel(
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
)
