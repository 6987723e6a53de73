/*
 * Holds a date range read from the JSON fields date_from and date_to, with both dates required and
 * non-null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class ElriNiaMeta(
    @Json(name = "date_from") val dateFrom: LocalDate,
    @Json(name = "date_to") val dateTo: LocalDate
)
