package app.navigation

/**
 * Product event carrying the carousel model that became first visible.
 */
data class CarouselFirstVisible(
    val carousel: CarouselUiModel,
) : ProductEvent
