package com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview

/**
 * The card preview screen's events (declared nowhere in the first commit; written from the screen, which sends Close,
 * and from LoyaltyCardPreviewEventHandler, whose events are in loyalty.LoyaltyCardPreviewEvent).
 */
interface LoyaltyCardPreviewEvent {
    /** The top bar's close button. */
    object Close : LoyaltyCardPreviewEvent
}
