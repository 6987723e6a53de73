package account.nav

/** An event of the account screen (CouponClicked, CouponPageClicked ...), handled by AccountEventHandler. */
interface AccountEvent
