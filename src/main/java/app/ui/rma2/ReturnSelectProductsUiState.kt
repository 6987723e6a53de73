package app.ui.rma2

data class ReturnSelectProductsUiState(
    val isLaoding: Boolean,
    val isAnyPersonalizedProducts: Boolean,
    val selectedProductSkus: Set<String>,
    val products: List<ReturnSelectProductUiModel>
)
