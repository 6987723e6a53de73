package com.renneno.ecommerce.ui.modules.loyaltyprogram.ad

import common.ProductSelectedEvent
import navigation.ShowOtherEvent

// Picks the next destination depending on whether a token is stored.
internal fun LoyaltyProgramAdViewModel.onNextClick() {
    // A blank token, empty or whitespace only, counts as no stored token and leads to the product
    // selection event.
    if (preferences.getAuthToken().isBlank()) {
        sendEvent(ProductSelectedEvent())
    } else {
        sendEvent(ShowOtherEvent())
    }
}
