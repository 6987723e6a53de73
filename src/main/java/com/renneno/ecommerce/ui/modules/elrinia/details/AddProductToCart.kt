/*
 * Adds a chosen product variant to the cart through the use case while the loading flag is raised,
 * then posts the message it returns as a command.
 */
package com.renneno.ecommerce.ui.modules.elrinia.details

import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import kotlinx.coroutines.flow.update

internal suspend fun RennenoEventDetailsViewModel.addProductToCart(
    product: Product,
    variant: ProductVariant
) {
    try {
        uiStateFlow.update { it.copy(isLoading = true) }

        val message = addSelectedProductVariantToCartUseCase.addSelectedProductVariantToCart(
            product,
            variant,
            AnalyticsScreenName.RENNENO_EVENT_DETAILS,
            null
        )

        postCommand(message)
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        // Runs after success and failure alike, so the spinner is cleared even when the use case
        // throws.
        uiStateFlow.update { it.copy(isLoading = false) }
    }
}
