package loyalty

import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewEvent as ScreenEvent

/**
 * The card preview's events that LoyaltyCardPreviewEventHandler handles (declared nowhere in the first commit; written
 * from the handler, which imports them from here).
 */
sealed interface LoyaltyCardPreviewEvent : ScreenEvent {
    object Retry : LoyaltyCardPreviewEvent
    object Personalization : LoyaltyCardPreviewEvent
    object ShowQr : LoyaltyCardPreviewEvent
    object CouponGroups : LoyaltyCardPreviewEvent
    object OrderList : LoyaltyCardPreviewEvent
    object BrileMexSearch : LoyaltyCardPreviewEvent
    object ReceiptStart : LoyaltyCardPreviewEvent
    object Scanner : LoyaltyCardPreviewEvent
}
