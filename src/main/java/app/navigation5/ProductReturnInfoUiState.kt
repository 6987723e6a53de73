/*
 * UI state holding loading status and product return details.
 */
package app.navigation5

data class ProductReturnInfoUiState(
    val isLoading: Boolean,
    val returnDays: String,
    val returnInfoLink: String
)
