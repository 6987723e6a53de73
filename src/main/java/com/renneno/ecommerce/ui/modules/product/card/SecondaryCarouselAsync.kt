/*
 * Hands the product to getSecondaryCarousel and returns its nullable carousel as is.
 */
package com.renneno.ecommerce.ui.modules.product.card

import com.renneno.ecommerce.data.api.models.Product
import app.navigation.CarouselUiModel

internal suspend inline fun ProductCardViewModel.secondaryCarouselAsync(product: Product): CarouselUiModel? =
    getSecondaryCarousel(product)
