/*
 * Pairs a claim solution's numeric id with its display name.
 */
package app.hilt.dialog

data class ClaimSolutionUiModel(
    val id: Int,
    val name: String,
)
