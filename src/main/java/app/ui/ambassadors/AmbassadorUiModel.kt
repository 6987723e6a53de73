/*
 * Immutable display data for one ambassador, with an optional image URL.
 */
package app.ui.ambassadors

data class AmbassadorUiModel(
    val id: Int,
    val name: String,
    val imageUrl: String?,
)
