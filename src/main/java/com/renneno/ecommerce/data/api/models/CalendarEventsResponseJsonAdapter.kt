/*
 * Reads and writes CalendarEventsResponse, whose only key is events, and hands the list to a Moshi
 * adapter for List<CalendarEvent>, which handles each element. When the key is absent, fromJson
 * falls back to a reflectively found default-arguments constructor cached in constructorRef, so
 * the class's default value applies.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CalendarEventsResponseJsonAdapter constructor(
    moshi: Moshi,
) : JsonAdapter<CalendarEventsResponse>() {
    private val options = Options.of("events")

    /**
     * Built from a parameterized type so Moshi resolves an adapter for the list elements; a JSON
     * null yields a null list.
     */
    private val nullableListOfCalendarEventAdapter:
        JsonAdapter<List<CalendarEvent>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CalendarEvent::class.java,
        ),
        emptySet(),
        "events",
    )

    @Volatile
    private var constructorRef: Constructor<CalendarEventsResponse>? = null

    override fun toString(): String = StringBuilder(44)
        .append("GeneratedJsonAdapter(")
        .append("CalendarEventsResponse")
        .append(')')
        .toString()

    override fun fromJson(reader: JsonReader): CalendarEventsResponse? {
        var events: List<CalendarEvent>? = null

        reader.beginObject()
        // Bit 0 stands for events and is cleared once the key is read, even when its value is
        // null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    events = nullableListOfCalendarEventAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }

        reader.endObject()
        // 0xfffffffe is -2, meaning events appeared. Example: {} leaves mask0 at -1 and takes the
        // constructor path, so events gets its declared default of null, while {"events": null}
        // also ends with null but through the plain constructor.
        return if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            CalendarEventsResponse(
                events = events,
            )
        } else {
            val localConstructor: Constructor<CalendarEventsResponse>? =
                constructorRef
            // The signature is the list, the int mask and the marker type; it is looked up once
            // and kept in the volatile field for later calls.
            val constructor =
                localConstructor
                    ?: CalendarEventsResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            constructor.newInstance(
                events,
                mask0,
                null,
            )
        }
    }

    /**
     * A null response is refused, but events itself may be null and is handed to the list adapter
     * unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: CalendarEventsResponse?) {
        value_
            ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        writer.beginObject()
        writer.name("events")
        nullableListOfCalendarEventAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
}
