/*
 * Pairs a group title with the ordered list of search intents shown beneath it.
 */
package app.compose.lambda

data class SearchIntentGroupUiModel(
    val title: String,
    val intents: List<SearchIntentUiModel>,
)
