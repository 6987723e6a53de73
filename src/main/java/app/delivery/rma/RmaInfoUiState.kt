package app.delivery.rma

/** The return info screen's state (declared nowhere; written from its view model's calls). */
data class RmaInfoUiState(
    val isLoading: Boolean = false,
    val isRmaViaStoreAvailable: Boolean = false,
    val rmaDays: Int? = null,
)
