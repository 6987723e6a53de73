/*
 * Pairs a specification name with its value, both as plain strings.
 */
package app.ui.productdetails

data class SpecificationUiModel(
    val name: String,
    val value: String,
)
