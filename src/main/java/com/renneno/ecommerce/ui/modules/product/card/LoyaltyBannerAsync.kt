/*
 * Hands the product to getLoyaltyBanner and returns its nullable TierEvent unchanged.
 */
package com.renneno.ecommerce.ui.modules.product.card

import com.renneno.ecommerce.data.api.models.Product
import app.navigation.TierEvent

internal suspend inline fun ProductCardViewModel.loyaltyBannerAsync(product: Product): TierEvent? =
    getLoyaltyBanner(product)
