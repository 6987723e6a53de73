/*
 * Returns null unless RegionConfig.isPlOrRoCurrentLanguage passes for configManager; only then is
 * getPossiblePrice called.
 */
package com.renneno.ecommerce.ui.modules.product.card

import com.renneno.ecommerce.data.api.models.Product
import app.navigation.ProductPossiblePriceUiModel
import app.core.RegionConfig

internal suspend inline fun ProductCardViewModel.possiblePriceAsync(product: Product): ProductPossiblePriceUiModel? =
    if (!RegionConfig.isPlOrRoCurrentLanguage(configManager)) {
        null
    } else {
        // This is also null when the product has no possible prices.
        product.possiblePrices?.let { getPossiblePrice(it) }
    }
