/*
 * Adds a chosen product variant to the cart, raising isLoading around the call; a successful
 * result is posted as a navigation command and any thrown error goes to handleCoroutineException.
 */
package com.renneno.ecommerce.ui.modules.basketball.team

import androidx.navigation.NavDirections
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant

suspend fun BasketballTeamViewModel.addProductToCart(
    product: Product,
    variant: ProductVariant
) {

    isLoading.setValue(true)
    runCatching {
        addSelectedProductVariantToCartUseCase.addSelectedProductVariantToCart(
            product = product,
            variant = variant,
            analyticsActionName = AnalyticsScreenName.BASKETBALL_TEAM,
            intendedSelectedAttrs = null
        )
    }
        .onSuccess { postCommand(it as NavDirections?) }
        .onFailure { handleCoroutineException(it) }
    // Reached after both outcomes because runCatching keeps the exception from propagating.
    isLoading.setValue(false)
}
