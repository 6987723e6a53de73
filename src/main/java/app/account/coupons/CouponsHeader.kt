package app.account.coupons

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kind 4). */
object CouponsHeader

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kinds 5 and 6). */
object CouponAction
