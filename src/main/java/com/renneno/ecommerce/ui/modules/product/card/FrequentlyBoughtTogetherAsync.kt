/*
 * Hands the product to getFrequentlyBoughtTogetherCarousel and returns whatever nullable carousel
 * it gives back.
 */
package com.renneno.ecommerce.ui.modules.product.card

import com.renneno.ecommerce.data.api.models.Product
import app.navigation.CarouselUiModel

internal suspend inline fun ProductCardViewModel.frequentlyBoughtTogetherAsync(product: Product): CarouselUiModel? =
    getFrequentlyBoughtTogetherCarousel(product)
