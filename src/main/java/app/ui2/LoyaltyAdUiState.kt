package app.ui2

/**
 * The loyalty ad's state (declared nowhere; written from its callers): the title and the numbered rows (a heading
 * and its text each) of the first subscription onboarding screen, and whether it is loading.
 */
data class LoyaltyAdUiState(
    val title: String,
    val elements: List<Pair<String, String>>,
    val isLoading: Boolean,
)
