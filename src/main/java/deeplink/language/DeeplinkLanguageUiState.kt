/*
 * Holds the loading flag and a nullable countryResId for the language screen.
 */
package deeplink.language

data class DeeplinkLanguageUiState(
    val isLoading: Boolean,
    val countryResId: Int?,
)
