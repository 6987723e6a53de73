/*
 * A UiEvent that carries one product; equality compares only that product.
 */
package app.events

import com.renneno.ecommerce.data.api.models.Product

data class OnBuyProductClick(val product: Product) : UiEvent
