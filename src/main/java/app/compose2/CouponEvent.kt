package app.compose2

/**
 * A user action on the coupon merge screen: a coupon clicked, or retry after an error.
 */
interface CouponEvent : com.renneno.ecommerce.ui.modules.account.coupons.merge.ObdeRioEvent {
    data object Retry : CouponEvent
}
