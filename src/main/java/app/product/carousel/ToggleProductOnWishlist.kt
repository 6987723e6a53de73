/*
 * Carries a Product and a callback as a CartOverviewDefaultEvent; equality compares both.
 */
package app.product.carousel

import com.renneno.ecommerce.data.api.models.Product

data class ToggleProductOnWishlist(
    val product: Product,
    val callback: () -> Unit
) : CartOverviewDefaultEvent
