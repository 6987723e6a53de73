/*
 * Asks cartRepository for the cart's important amounts, based on the product total after removing
 * shipping and discount.
 */
package com.renneno.ecommerce.ui.modules.cart.overview

import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.CartImportantAmounts

private suspend fun CartOverviewViewModel.importantAmounts(cart: Cart): CartImportantAmounts? {
    val grandTotal = cart.prices.grandTotal.value ?: 0F
    val discountTotal = cart.prices.discountTotal.value ?: 0F
    val selectedShippingMethodAmount = appDependencies.findSelectedShippingMethod(cart)?.amount?.value ?: 0F
    // Missing values count as zero; e.g. grand total 50, shipping 5 and discount 10 pass 50 - 5 -
    // 10 = 35.
    return cartRepository.getImportantAmounts(grandTotal - selectedShippingMethodAmount - discountTotal)
}
