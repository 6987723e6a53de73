/*
 * Display data for one RMA product, with optional SKU, image, quantity and size.
 */
package app.ui.rma

internal data class RmaProductUiModel(
    val sku: String?,
    val name: String,
    val imageUrl: String?,
    val quantity: Int?,
    val size: String?,
    val isUnavailable: Boolean,
)
