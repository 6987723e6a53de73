package com.renneno.ecommerce.ui.modules.account.stickers.exchange

/** The stickers exchange's events (declared nowhere; written from its handler): the bar's back and the claim of the prize. */
sealed interface ExchangeEvent {
    data object Back : ExchangeEvent
    data object ClaimPrize : ExchangeEvent
}
