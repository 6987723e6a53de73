/*
 * Holds the solution list, the chosen solution id (null if none) and a loading flag.
 */
package app.hilt.dialog

data class ClaimSolutionUiState(
    val solutions: List<ClaimSolutionUiModel>,
    val selectedSolutionId: Int?,
    val isLoading: Boolean,
)
