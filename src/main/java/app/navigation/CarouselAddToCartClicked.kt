package app.navigation

import com.renneno.ecommerce.data.api.models.Product

/**
 * Product event carrying the product from a carousel add-to-cart click.
 */
data class CarouselAddToCartClicked(
    val product: Product,
) : ProductEvent
