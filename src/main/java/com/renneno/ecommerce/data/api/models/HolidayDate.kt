/*
 * Wraps a single LocalDate read from the "date" key of a JSON object.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class HolidayDate(
    @Json(name = "date") val date: LocalDate
)
