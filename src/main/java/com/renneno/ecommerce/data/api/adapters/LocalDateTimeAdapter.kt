/*
 * Moshi adapters that read LocalDateTime from either of two timestamp shapes and write only the
 * second.
 */
package com.renneno.ecommerce.data.api.adapters

import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeAdapter {

    @JvmField
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("[yyyy-MM-dd'T'HH:mm:ss.SSSXXX][yyyy-MM-dd HH:mm:ss]")

    @FromJson
    fun localDateTimeFromJson(localDateTimeJson: String?): LocalDateTime? =
        localDateTimeJson?.let { LocalDateTime.parse(it, formatter) }

    @ToJson
    fun localDateTimeToJson(localDateTime: LocalDateTime): String =
        formatter.format(localDateTime)
}
