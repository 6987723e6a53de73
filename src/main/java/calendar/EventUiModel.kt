package calendar

import androidx.compose.ui.graphics.Color
import java.time.ZonedDateTime

/**
 * An event of the account's events calendar as the calendar shows it (AccountEventsCalendar's EventItem, made by
 * CalendarEvent.toEventItem): its times, badge and colours, texts, link and whether its push campaign can be subscribed.
 */
data class EventUiModel(
    val id: Int,
    val type: String?,
    val calendarId: Int,
    val dateFrom: ZonedDateTime?,
    val dateTo: ZonedDateTime?,
    val badge: String?,
    val badgeStartColor: Color?,
    val badgeEndColor: Color?,
    val badgeTextColor: Color,
    val backgroundColor: Color,
    val name: String,
    val subtitle: String?,
    val link: String?,
    val note: String?,
    val pushSubscriptionAvailable: Boolean,
    val position: Int = 0,
) {
    val title: String get() = name
    val url: String? get() = link
    /** The push campaign that "remind me" subscribes to. */
    val campaignId: String get() = note.orEmpty()
}
