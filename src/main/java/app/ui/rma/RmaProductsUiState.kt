/*
 * RMA products screen state: a loading flag, the product models and whether the RMA is in store.
 */
package app.ui.rma

internal data class RmaProductsUiState(
    val isLoading: Boolean,
    val products: List<RmaProductUiModel>,
    val isInStoreRma: Boolean,
)
