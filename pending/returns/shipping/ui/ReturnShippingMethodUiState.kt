package returns.shipping.ui

/**
 * Screen state for picking a return shipping method; the selection may be null.
 */
data class ReturnShippingMethodUiState(
    val isLoading: Boolean,
    val shippingMethods: List<ReturnShippingMethodUiModel>,
    val selectedShippingMethod: ReturnShippingMethodUiModel?,
)
