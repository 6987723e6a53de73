/*
 * Wraps the list of calendar events under the events key, where the list may be missing or null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarEventsResponse(
    @Json(name = "events")
    val events: List<CalendarEvent>? = null,
)
