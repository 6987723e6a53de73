/*
 * RmaHistoryUiEvent carrying the Product that was clicked.
 */
package app.ui.compose2

import com.renneno.ecommerce.data.api.models.Product

public data class ProductClicked(val product: Product) : RmaHistoryUiEvent
