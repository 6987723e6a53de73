/*
 * Reads and writes RennenoEventResponse as a one-key JSON object, delegating the event value to
 * the adapter Moshi supplies for PageContainerEvent. Because the only field has no default,
 * fromJson calls the constructor directly, with no mask and no reflection.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class RennenoEventResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RennenoEventResponse>() {

    private val options: Options =
        Options.of("event")

    private val eventAdapter: JsonAdapter<PageContainerEvent> =
        moshi.adapter(PageContainerEvent::class.java, emptySet(), "event")

    override fun fromJson(reader: JsonReader): RennenoEventResponse? {
        reader.beginObject()
        var event: PageContainerEvent? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for event throws at once; if the key never appears, the check after
                // the loop throws missingProperty instead.
                0 -> {
                    event =
                        eventAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("event", "event", reader)
                }
            }
        }
        reader.endObject()
        return RennenoEventResponse(
            event = event ?: throw Util.missingProperty("event", "event", reader)
        )
    }

    /**
     * Throws on a null value instead of writing null; wrap this adapter with nullSafe() where null
     * must be allowed.
     */
    override fun toJson(writer: JsonWriter, value: RennenoEventResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("event")
        eventAdapter.toJson(writer, value.event)
        writer.endObject()
    }

    /**
     * Produces GeneratedJsonAdapter(RennenoEventResponse); 40 is only the starting capacity.
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("RennenoEventResponse").append(')')
        }
}
