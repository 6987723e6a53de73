/*
 * A UiEvent that carries the clicked product; equality compares that product.
 */
package app.events

import com.renneno.ecommerce.data.api.models.Product

data class OnProductClick(val product: Product) : UiEvent
