package app.coupons

/**
 * Coupons screen event reporting a click on the promotional activity with this id.
 */
data class PromotionalActivityClicked(val activityId: String) : CartOverviewCouponsEvent
