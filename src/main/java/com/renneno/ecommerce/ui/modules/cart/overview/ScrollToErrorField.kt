/*
 * Scrolls the cart overview so that a field listed in state.errorFields becomes visible. Only one
 * requester is asked, the one for the first error field in this order: address, delivery method,
 * delivery point, payment method, agreement. When errorFields has none of these, nothing happens.
 */
package com.renneno.ecommerce.ui.modules.cart.overview

import androidx.compose.foundation.relocation.BringIntoViewRequester
import app.cart2.CartOverviewUiState

/**
 * Brings the first field that has an error into view, checked in screen order.
 */
internal suspend fun scrollToErrorField(
    state: CartOverviewUiState,
    addressFieldBringIntoViewRequester: BringIntoViewRequester,
    deliveryMethodFieldBringIntoViewRequester: BringIntoViewRequester,
    deliveryPointFieldBringIntoViewRequester: BringIntoViewRequester,
    paymentMethodFieldBringIntoViewRequester: BringIntoViewRequester,
    agreementFieldBringIntoViewRequester: BringIntoViewRequester,
) {
    // The first matching branch wins, so errorFields holding PAYMENT_METHOD and ADDRESS scrolls
    // only to the address. bringIntoView suspends, so this must be called from a coroutine.
    when {
        state.errorFields.contains(CartOverviewField.ADDRESS) ->
            addressFieldBringIntoViewRequester.bringIntoView()

        state.errorFields.contains(CartOverviewField.DELIVERY_METHOD) ->
            deliveryMethodFieldBringIntoViewRequester.bringIntoView()

        state.errorFields.contains(CartOverviewField.DELIVERY_POINT) ->
            deliveryPointFieldBringIntoViewRequester.bringIntoView()

        state.errorFields.contains(CartOverviewField.PAYMENT_METHOD) ->
            paymentMethodFieldBringIntoViewRequester.bringIntoView()

        state.errorFields.contains(CartOverviewField.AGREEMENT) ->
            agreementFieldBringIntoViewRequester.bringIntoView()
    }
}
