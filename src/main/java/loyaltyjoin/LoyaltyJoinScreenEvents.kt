package loyaltyjoin

import com.renneno.ecommerce.ui.modules.account.loyalty.join.LoyaltyJoinEvent

// The join screen's own events (declared nowhere in the first commit; written from LoyaltyJoinEventHandler, which
// imports them from here).

interface LoyaltyJoinScreenEvents : LoyaltyJoinEvent

/** Load the screen's data again. */
object Retry : LoyaltyJoinScreenEvents

/** The newsletter agreement's box. */
object ToggleAgreement : LoyaltyJoinScreenEvents

/** The programme's regulations link. */
object LoyaltyProgramRegulation : LoyaltyJoinScreenEvents

/** A link in the screen's texts. */
data class LinkClicked(val tag: String?) : LoyaltyJoinScreenEvents

/** The join button. */
object JoinLoyaltyProgram : LoyaltyJoinScreenEvents
