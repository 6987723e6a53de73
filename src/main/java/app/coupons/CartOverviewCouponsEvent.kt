package app.coupons

/** What the checkout's coupons screen sends to its view model (CodeChanged, CouponClicked, TabClicked and the input's events). */
interface CartOverviewCouponsEvent

/** The code input's APPLY: the typed code goes to the cart. */
data object ApplyDiscountCouponClicked : CartOverviewCouponsEvent

/** The code input's clear button. */
data object ClearCouponCodeInput : CartOverviewCouponsEvent

/** The code input got the focus: the earlier refusal's message goes. */
data object CodeInputFocused : CartOverviewCouponsEvent
