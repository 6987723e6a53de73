/*
 * Holds the identifiers of a calendar event; only calendarType may be null, and
 * CalendarEventDataJsonAdapter rejects missing or null values for the other two.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarEventData(
    @Json(name = "calendar_id") val calendarId: String,
    @Json(name = "calendar_type") val calendarType: String?,
    @Json(name = "event_id") val eventId: String
)
