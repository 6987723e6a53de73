package com.renneno.ecommerce.ui.modules.account.rma.returns.shipping.ui

import com.renneno.ecommerce.ui.modules.account.rma.RmaShippingMethodType

/**
 * The return shipping method step's events (declared nowhere; written from the calls of its screen and view
 * model): the screen's own (nested) and the view model's other version's (below, and `ShippingMethodClicked`).
 */
interface ReturnShippingMethodEvent {
    data class OnMethodSelected(val type: RmaShippingMethodType) : ReturnShippingMethodEvent
    object OnNextButtonClick : ReturnShippingMethodEvent
    object OnBackClick : ReturnShippingMethodEvent
}

object NextClicked : ReturnShippingMethodEvent

object RetryClicked : ReturnShippingMethodEvent

object LoadingDismissed : ReturnShippingMethodEvent
