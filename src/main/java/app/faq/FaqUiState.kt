package app.faq

/**
 * Screen state; succeededFaqId and error stay null until an action settles.
 */
data class FaqUiState(
    val isLoading: Boolean,
    val title: String,
    val faqs: List<FaqUiModel>,
    val succeededFaqId: Int?,
    val error: Throwable?,
    val isUserLoggedIn: Boolean,
)
