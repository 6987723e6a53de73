package actions

/** The WelbeNix coupons' empty state's second action (declared nowhere; written from the view model's reference holder), with its two flags as given. */
data class SecondaryEmptyAction(val first: Boolean, val second: Boolean)
