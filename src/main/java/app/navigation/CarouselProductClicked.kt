package app.navigation

import com.renneno.ecommerce.data.api.models.Product

/**
 * Product event carrying the product clicked inside a carousel.
 */
data class CarouselProductClicked(
    val product: Product,
) : ProductEvent
