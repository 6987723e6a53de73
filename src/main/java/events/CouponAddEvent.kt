package events

/** The add-code screen's state sent once a code is added (declared nowhere; written from its one call, (false, true, false)). */
data class CouponAddEvent(val isLoading: Boolean, val isSuccess: Boolean, val isError: Boolean)
