/*
 * Records a calendar click through the internal analytics provider by copying the base event data
 * and attaching the event id, title and type as strings.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.CalendarEventData

internal suspend fun Analytics.logCalendarEventClick(
    id: Int,
    title: String?,
    type: Int,
) {
    val data = internalAnalyticsProvider.createBaseEventData()
    // A null title is sent as an empty string.
    internalAnalyticsProvider.logEvent(
        data.copy(
            category = "User",
            action = "calendar_click",
            type = "pageview",
            calendar = CalendarEventData(
                eventId = id.toString(),
                calendarId = title.orEmpty(),
                calendarType = type.toString()
            )
        )
    )
}
