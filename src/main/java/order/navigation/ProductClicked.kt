/*
 * An OrderListEvent that carries the Product that was selected.
 */
package order.navigation

import com.renneno.ecommerce.data.api.models.Product

data class ProductClicked(
    val product: Product,
) : OrderListEvent
