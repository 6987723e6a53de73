/*
 * Converts CalendarEventDay to and from a JSON object whose "key" field holds the date and whose
 * "value" field holds the event count. Reading matches field names against a fixed option list and
 * hands each value to its own adapter from the Moshi instance. It builds the object only after the
 * closing brace, so both fields must appear and be non-null. Writing emits the same two names in
 * the same order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.LocalDate

@Suppress("DEPRECATION")
class CalendarEventDayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CalendarEventDay>() {

    /**
     * Index order here (0 = key, 1 = value) must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val dateAdapter: JsonAdapter<LocalDate> = moshi.adapter(
        LocalDate::class.java,
        emptySet(),
        "date"
    )

    private val numberOfEventsAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "numberOfEvents"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CalendarEventDay)"

    override fun fromJson(reader: JsonReader): CalendarEventDay {
        var date: LocalDate? = null
        var numberOfEvents: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, while a JSON null fails at once
                // instead of at the end.
                0 -> date = dateAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "date",
                        "key",
                        reader
                    )

                1 -> numberOfEvents = numberOfEventsAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "numberOfEvents",
                        "value",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent fields throw here, only after the whole object has been consumed.
        return CalendarEventDay(
            date = date
                ?: throw missingProperty("date", "key", reader),
            numberOfEvents = numberOfEvents
                ?: throw missingProperty(
                    "numberOfEvents",
                    "value",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: CalendarEventDay?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("key")
        dateAdapter.toJson(writer, value.date)
        writer.name("value")
        numberOfEventsAdapter.toJson(writer, value.numberOfEvents)
        writer.endObject()
    }
}
