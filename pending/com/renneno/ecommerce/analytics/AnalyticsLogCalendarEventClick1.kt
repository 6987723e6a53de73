package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.CalendarEventData

internal suspend fun Analytics.logCalendarEventClick(
    id: Int,
    title: String,
    type: Int,
) {
    // Starts from the base event data so only the calendar fields below differ.
    val data = internalAnalyticsProvider.baseEventData()
    internalAnalyticsProvider.sendEvent(
        data.copy(
            userType = "User",
            eventAction = "calendar_click",
            eventType = "pageview",
            calendarEventData = CalendarEventData(
                id = id.toString(),
                title = title,
                type = type.toString()
            )
        )
    )
}
