/*
 * Converts ElriNiaPromotedResponse to and from a JSON object with the keys events and meta.
 * Construction fetches two delegate adapters from moshi, one for the event list and one for the
 * nested meta. fromJson holds each value in a nullable local while it scans, tolerates unknown
 * keys, and builds the response only after endObject. As a result, both keys are required and
 * neither may be JSON null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ElriNiaPromotedResponse, delegating the list and the nested meta object to
 * adapters taken from moshi.
 */
class ElriNiaPromotedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ElriNiaPromotedResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events", "meta")

    private val eventsAdapter: JsonAdapter<List<PageContainerEvent>>

    private val metaAdapter: JsonAdapter<ElriNiaMeta>

    init {
        // Types.newParameterizedType keeps PageContainerEvent as the element type, so moshi
        // returns a list adapter that parses each element with the PageContainerEvent adapter.
        val type = Types.newParameterizedType(List::class.java, PageContainerEvent::class.java)
        val emptySet = emptySet<Annotation>()
        this.eventsAdapter = moshi.adapter(type, emptySet, "events")
        this.metaAdapter = moshi.adapter(ElriNiaMeta::class.java, emptySet, "meta")
    }

    override fun fromJson(reader: JsonReader): ElriNiaPromotedResponse {
        var events_: List<PageContainerEvent>? = null
        var meta: ElriNiaMeta? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Here 0 and 1 follow the order given to Options.of, and -1 marks an unrecognized key.
            // Both the name and the value of such a key are skipped, so extra fields in the
            // response are ignored.
            when (reader.selectName(this.options)) {
                0 -> events_ = this.eventsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("events", "events", reader)
                1 -> meta = this.metaAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("meta", "meta", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run after endObject, in argument order, so if both keys are absent the error
        // reports events.
        return ElriNiaPromotedResponse(
            events = events_ ?: throw Util.missingProperty("events", "events", reader),
            meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ElriNiaPromotedResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each value is written through the same delegate adapter used for reading, so the output
        // has the same shape as the input.
        writer.beginObject()
        writer.name("events")
        eventsAdapter.toJson(writer, value_.events)
        writer.name("meta")
        metaAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ElriNiaPromotedResponse)"
    }
}
