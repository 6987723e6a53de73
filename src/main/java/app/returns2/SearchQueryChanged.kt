/*
 * Carries a changed search query string as a ReturnsUiEvent with value-based equality.
 */
package app.returns2

data class SearchQueryChanged(
    val query: String,
) : ReturnsUiEvent
