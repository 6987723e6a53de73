/*
 * Holds one calendar day and its event count, read from JSON fields named key and value.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class CalendarEventDay(
    @Json(name = "key") val date: LocalDate,
    @Json(name = "value") val numberOfEvents: Int
)
