/*
 * Licenses screen state: a loading flag plus the libraries to show.
 */
package licenses

data class LicensesUiState(
    val isLoading: Boolean,
    val libraries: List<LibUiModel>,
)
