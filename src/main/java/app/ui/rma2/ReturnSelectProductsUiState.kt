/*
 * Screen state that starts as loading, with no products and no selected SKUs.
 */
package app.ui.rma2

data class ReturnSelectProductsUiState(
    val isLoading: Boolean = true,
    val isAnyPersonalizedProducts: Boolean = false,
    val selectedProductSkus: Set<String> = emptySet(),
    val products: List<ReturnSelectProductUiModel> = emptyList()
)
