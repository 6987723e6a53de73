/*
 * Pairs a products carousel model with an id for the container list.
 */
package app.events

import app.ui.ProductsCarouselUiModel

data class ProductsCarousel(
    override val id: Int,
    val model: ProductsCarouselUiModel,
) : Identifiable
