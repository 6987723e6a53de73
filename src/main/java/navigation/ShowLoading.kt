package navigation

/** The join form's loading state (declared nowhere; written from the third version's join, which sets it for a card holder). */
data class ShowLoading(val isLoading: Boolean)
