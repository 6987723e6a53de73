/*
 * A UI event carrying the product the user clicked on.
 */
package app.cart

import com.renneno.ecommerce.data.api.models.Product

data class ProductClick(
    val product: Product
) : UiEvent
