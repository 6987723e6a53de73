package order

/**
 * Holds the product list, package title and optional personalization line for the screen.
 */
data class OrderProductsUiState(
    val isLoading: Boolean,
    val packageTitle: String?,
    val products: List<OrderProductUiModel>,
    val personalizationProduct: OrderPersonalizationProductUiModel?,
)
