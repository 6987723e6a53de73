/*
 * Moshi adapters that parse offset timestamps with exactly three fraction digits into
 * ZonedDateTime and write the same shape back.
 */
package com.renneno.ecommerce.data.api.adapters

import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ZonedDateTimeAdapter {

    @JvmField
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")

    @FromJson
    fun zonedDateTimeFromJson(zonedDateTimeJson: String?): ZonedDateTime? =
        zonedDateTimeJson?.let { ZonedDateTime.parse(it, formatter) }

    @ToJson
    fun zonedDateTimeToJson(zonedDateTime: ZonedDateTime): String =
        formatter.format(zonedDateTime)
}
