/*
 * Holds one search intent's display text together with its string identifier.
 */
package app.compose.lambda

data class SearchIntentUiModel(
    val text: String,
    val id: String,
)
