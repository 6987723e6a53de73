/*
 * Immutable id and display name for one selectable claim reason.
 */
package app.ui.rmareason

data class ClaimReasonUiModel(
    val id: Int,
    val name: String,
)
