/*
 * Converts CalendarEventData to and from JSON objects with the keys calendar_id, calendar_type and
 * event_id. fromJson gathers each known key into a local variable and skips unknown keys. It
 * builds the object only after the closing brace, and throws when a required key is missing or
 * null. toJson writes all three keys in a fixed order with the same string adapters.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CalendarEventDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CalendarEventData>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is calendar_id, 1 is
     * calendar_type, 2 is event_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("calendar_id", "calendar_type", "event_id")

    private val calendarIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "calendarId")

    private val calendarTypeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "calendarType")

    override fun fromJson(reader: JsonReader): CalendarEventData {
        var calendarId: String? = null
        var calendarType: String? = null
        var eventId: String? = null
        reader.beginObject()

        // If a key appears twice, the later value overwrites the earlier one.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> calendarId = this.calendarIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calendarId", "calendar_id", reader)
                1 -> calendarType = this.calendarTypeAdapter.fromJson(reader)
                // event_id is also a non-null String, so it reuses the calendarId adapter.
                2 -> eventId = this.calendarIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "event_id", reader)
                -1 -> {
                    // selectName returns -1 for names not in options; skipping both the name and
                    // its value keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Absent required keys fail here, after the loop. For example, an object holding only
        // event_id throws for calendarId.
        return CalendarEventData(
            calendarId = calendarId ?: throw Util.missingProperty("calendarId", "calendar_id", reader),
            calendarType = calendarType,
            eventId = eventId ?: throw Util.missingProperty("eventId", "event_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CalendarEventData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("calendar_id")
        this.calendarIdAdapter.toJson(writer, value.calendarId)
        writer.name("calendar_type")
        this.calendarTypeAdapter.toJson(writer, value.calendarType)
        writer.name("event_id")
        this.calendarIdAdapter.toJson(writer, value.eventId)
        writer.endObject()
    }

    /**
     * 39 is the exact length of the built string.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CalendarEventData").append(')')
    }

}
