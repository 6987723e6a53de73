package actions

/** The WelbeNix coupons' empty state's main action (declared nowhere; written from the view model's reference holder), with its two flags as given. */
data class PrimaryEmptyAction(val first: Boolean, val second: Boolean)
