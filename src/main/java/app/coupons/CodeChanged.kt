package app.coupons

/**
 * Coupons screen event that carries a changed code string.
 */
data class CodeChanged(val code: String) : CartOverviewCouponsEvent
