/*
 * Wraps one Product as a CartOverviewDefaultEvent, equal by that product.
 */
package app.product.carousel

import com.renneno.ecommerce.data.api.models.Product

data class AddToCartClick(
    val product: Product
) : CartOverviewDefaultEvent
