/*
 * Carries height and size as text, while chest and waist may be absent as null.
 */
package app.ui.productdetails

data class ModelDimensionsUiModel(
    val height: String,
    val size: String,
    val chest: String?,
    val waist: String?,
)
