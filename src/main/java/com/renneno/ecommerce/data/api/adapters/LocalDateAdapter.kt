/*
 * Moshi adapters between ISO date strings and LocalDate; an input offset is accepted but dropped,
 * output is plain year-month-day, null JSON gives null, and malformed text throws
 * DateTimeParseException.
 */
package com.renneno.ecommerce.data.api.adapters

import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateAdapter {

    @JvmField
    val formatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE

    @FromJson
    fun localDateFromJson(localDateJson: String?): LocalDate? =
        localDateJson?.let { LocalDate.parse(it, formatter) }

    @ToJson
    fun localDateToJson(localDate: LocalDate): String = formatter.format(localDate)
}
