/*
 * Names a parameter with an integer value and an optional, nullable description.
 */
package app.ui.productdetails

data class ParameterUiModel(
    val name: String,
    val value: Int,
    val description: String?,
)
