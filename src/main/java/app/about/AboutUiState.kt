/*
 * Holds the about list together with a loading flag.
 */
package app.about

data class AboutUiState(
    val isLoading: Boolean,
    val abouts: List<AboutUiModel>,
)
