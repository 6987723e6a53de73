package loyaltyinfo

// The loyalty info screen's events (declared nowhere in the first commit; written from LoyaltyInfoEventHandler,
// which imports them from here, and the screen's buttons). The tab's event is app.loyalty.info.TabClicked.

interface LoyaltyInfoEvent

/** Load the programme's data again. */
object Retry : LoyaltyInfoEvent

/** The points' info button: the programme's history. */
object OpenLoyaltyHistory : LoyaltyInfoEvent

/** A guest's register button. */
object OpenRegistration : LoyaltyInfoEvent

/** The refer-a-friend button: that activity's details. */
object OpenReferAFriend : LoyaltyInfoEvent

/** The military coupon's card: that activity's details. */
object OpenMilitaryPrize : LoyaltyInfoEvent

/** The back button over the screen. */
object BackClicked : LoyaltyInfoEvent
