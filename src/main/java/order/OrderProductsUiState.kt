/*
 * Screen state for an order's products: loading flag, package title, product list and
 * personalization item.
 */
package order

data class OrderProductsUiState(
    val isLoading: Boolean = false,
    val packageTitle: String? = null,
    val products: List<OrderProductUiModel> = emptyList(),
    val personalizationProduct: OrderPersonalizationProductUiModel? = null,
)
