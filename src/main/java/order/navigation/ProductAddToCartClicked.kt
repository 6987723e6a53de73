/*
 * An OrderListEvent that carries the Product for an add-to-cart action.
 */
package order.navigation

import com.renneno.ecommerce.data.api.models.Product

data class ProductAddToCartClicked(
    val product: Product,
) : OrderListEvent
