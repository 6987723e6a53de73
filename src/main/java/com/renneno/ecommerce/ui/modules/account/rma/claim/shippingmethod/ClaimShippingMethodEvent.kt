package com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod

/** What the claim's shipping method step sends its view model (declared nowhere; written from the screen's and view model's calls). */
sealed interface ClaimShippingMethodEvent {
    data object Submit : ClaimShippingMethodEvent
}
