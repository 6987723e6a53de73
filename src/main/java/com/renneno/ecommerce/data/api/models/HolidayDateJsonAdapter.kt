/*
 * Converts HolidayDate to and from a JSON object whose only known key is date. The date text goes
 * through a LocalDate adapter looked up from moshi at construction. fromJson ignores other keys,
 * requires date, and rejects a JSON null for it.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class HolidayDateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HolidayDate>() {

    private val options: JsonReader.Options = JsonReader.Options.of("date")

    private val dateAdapter: JsonAdapter<LocalDate>

    /**
     * LocalDate has no built-in Moshi adapter, so building this adapter fails unless moshi has one
     * registered.
     */
    init {
        val type = LocalDate::class.java
        val emptySet = emptySet<Annotation>()
        dateAdapter = moshi.adapter(type, emptySet, "date")
    }

    override fun fromJson(reader: JsonReader): HolidayDate {
        var date: LocalDate? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "date". For -1, the unknown name and its whole value are skipped before
            // the loop continues.
            when (reader.selectName(options)) {
                0 -> date = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Running the check after endObject means the whole object is consumed before a missing
        // date is reported.
        return HolidayDate(
            date = date ?: throw Util.missingProperty("date", "date", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: HolidayDate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HolidayDate)"
    }
}
