/*
 * Snapshot of the TelnoBex screen: a loading flag, whether any personalized products exist, a
 * nullable selected sku, and the product rows with their selected quantities.
 */
package telnobex

data class TelnoBexUiState(
    val isLoading: Boolean,
    val isAnyPersonalizedProducts: Boolean,
    val selectedProductSku: String?,
    val products: List<ClaimSelectProductUiModel>,
)
