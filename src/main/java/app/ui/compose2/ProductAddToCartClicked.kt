/*
 * RmaHistoryUiEvent carrying the Product whose add-to-cart action was clicked.
 */
package app.ui.compose2

import com.renneno.ecommerce.data.api.models.Product

public data class ProductAddToCartClicked(val product: Product) : RmaHistoryUiEvent
