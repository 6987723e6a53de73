package account.nav

import calendar.EventUiModel
import java.time.LocalDate

// The account screen's events as AccountEventHandler handles them.

data object BenefitsClicked : AccountEvent
data object SettingsClicked : AccountEvent
data object LoyaltyCardClicked : AccountEvent
data object AvatarClicked : AccountEvent
data object RejoinClicked : AccountEvent
data object CouponGroupsClicked : AccountEvent
data object HelpClicked : AccountEvent
data object CouponsClicked : AccountEvent
data object InboxClicked : AccountEvent
data object ProfileClicked : AccountEvent
data object PersonalizationClicked : AccountEvent
data object OrdersClicked : AccountEvent
data object StickersClicked : AccountEvent
data object TeamStatusClicked : AccountEvent

/** An activity (of the coupons' activities page) tapped, by its id. */
data class ActivityClicked(val activityId: String) : AccountEvent

/** Another day chosen in the events calendar. */
data class CalendarDateChanged(val date: LocalDate) : AccountEvent

/** An event of the calendar tapped. */
data class CalendarEventClicked(val event: EventUiModel) : AccountEvent

/** "Remind me" of a calendar event: a subscription to its push campaign. */
data class PushCampaignClicked(val campaignId: String) : AccountEvent
