/*
 * Return shipping screen state. The defaults mean not loading, no methods and nothing selected.
 */
package returns.shipping.ui

data class ReturnShippingMethodUiState(
    val isLoading: Boolean = false,
    val shippingMethods: List<ReturnShippingMethodUiModel> = emptyList(),
    val selectedShippingMethod: ReturnShippingMethodUiModel? = null,
)
