package coupons

/** Asks the coupon screen's view model to load (declared nowhere; written from the fragment's call). */
data class LoadingEvent(val load: Boolean, val showProgress: Boolean)
