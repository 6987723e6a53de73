package app.compose2

/**
 * A user action on the coupon merge screen: a coupon clicked, or retry after an error.
 */
sealed interface CouponEvent {
    data object Retry : CouponEvent
}
