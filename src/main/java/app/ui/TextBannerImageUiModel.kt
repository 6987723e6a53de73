/*
 * Holds a text banner's image, content and button, with its colours given as Int values.
 */
package app.ui

data class TextBannerImageUiModel(
    val imageUrl: String?,
    val content: String?,
    val contentFontSizeSp: Int,
    val textColor: Int,
    val buttonText: String?,
    val buttonColor: Int,
    val buttonTextColor: Int,
)
