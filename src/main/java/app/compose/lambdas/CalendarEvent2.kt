/*
 * Holds the data used to draw one calendar event, including its time span, badge colours, text
 * colours, link and subscription flag. Both time bounds may be null, so code that reads them must
 * handle an open or missing range.
 */
package app.compose.lambdas

import androidx.compose.ui.graphics.Color
import java.time.ZonedDateTime

data class CalendarEvent2(
    val calendarId: Int,
    val calendarType: String?,
    val eventId: Int,
    val dateTimeFrom: ZonedDateTime?,
    val dateTimeTo: ZonedDateTime?,
    val badge: String?,
    val badgeColor1: Color?,
    val badgeColor2: Color?,
    val fontColor: Color,
    val dayBadgeColor: Color,
    val name: String,
    val subtitle: String?,
    val queryLink: String?,
    val campaignId: String?,
    val pushSubscriptionAvailable: Boolean,
) {
    /**
     * The output is labelled EventUiModel rather than the class name, so log lines carry that
     * label.
     */
    override fun toString(): String =
        "EventUiModel(calendarId=$calendarId, calendarType=$calendarType, eventId=$eventId" +
            ", dateTimeFrom=$dateTimeFrom, dateTimeTo=$dateTimeTo, badge=$badge" +
            ", badgeColor1=$badgeColor1, badgeColor2=$badgeColor2, fontColor=$fontColor" +
            ", dayBadgeColor=$dayBadgeColor, name=$name, subtitle=$subtitle, queryLink=$queryLink" +
            ", campaignId=$campaignId, pushSubscriptionAvailable=$pushSubscriptionAvailable)"
}
