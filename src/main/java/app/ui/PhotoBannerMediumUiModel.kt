/*
 * Holds a medium photo banner's data: nullable texts, alignment and link, font sizes as Int, and
 * colours as plain Int values.
 */
package app.ui

data class PhotoBannerMediumUiModel(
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
    val photoQueryLink: String?
)
