package com.renneno.ecommerce.ui.modules.product.card

import com.renneno.ecommerce.data.api.models.Product
import app.navigation.PersonalizationUiModel

/**
 * Null means the product has nothing to personalize.
 */
suspend inline fun ProductCardViewModel.personalizationAsync(product: Product): PersonalizationUiModel? =
    product.personalization()
