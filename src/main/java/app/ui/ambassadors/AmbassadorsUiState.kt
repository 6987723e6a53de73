/*
 * Screen state pairing a loading flag with a nullable ambassador list.
 */
package app.ui.ambassadors

data class AmbassadorsUiState(
    val isLoading: Boolean,
    val ambassadors: List<AmbassadorUiModel>?,
)
