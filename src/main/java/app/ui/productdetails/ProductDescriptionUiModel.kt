/*
 * Holds two optional description texts, normal and special, and either one may be null.
 */
package app.ui.productdetails

data class ProductDescriptionUiModel(
    val normal: String?,
    val special: String?,
)
