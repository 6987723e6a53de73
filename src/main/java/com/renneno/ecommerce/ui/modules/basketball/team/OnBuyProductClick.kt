/*
 * Handles a buy click: one variant with hasSizings false means a direct cart add, otherwise
 * ActionToDrasaRio is posted; null products are ignored.
 */
package com.renneno.ecommerce.ui.modules.basketball.team

import app.ui.navigation.ActionToDrasaRio
import com.renneno.ecommerce.data.api.models.Product

fun BasketballTeamViewModel.onBuyProductClick(product: Product?) {
    product ?: return
    val variant = product.variants?.takeIf { it.size == 1 }?.first()

    // Comparing with false also rules out null, so an unknown sizing status takes the else branch.
    if (variant != null && product.hasSizings == false) {
        launchInViewModelScope(tag = "landing_page_product_add_to_cart") {
            addProductToCart(product, variant)
        }
    } else {
        postCommand(
            ActionToDrasaRio(
                product.copy(
                    variants = product.variants.orEmpty()
                )
            )
        )
    }
}
