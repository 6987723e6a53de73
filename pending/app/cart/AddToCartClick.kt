/*
 * A UI event carrying the product whose add-to-cart control was clicked.
 */
package app.cart

import com.renneno.ecommerce.data.api.models.Product

data class AddToCartClick(
    val product: Product
) : UiEvent
