/*
 * Converts between ElriNiaMeta and a JSON object using Moshi's streaming reader and writer. The
 * date values themselves go through a LocalDate adapter that is fetched from moshi once, when the
 * adapter is built. fromJson collects each field into a nullable local while it scans the keys,
 * and builds the object only after endObject. toJson writes both keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

/**
 * Reads and writes ElriNiaMeta as an object with "date_from" and "date_to"; both keys are
 * required and neither may be null.
 */
class ElriNiaMetaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ElriNiaMeta>() {

    /**
     * The index order here decides the when branches below: 0 is date_from and 1 is date_to, while
     * selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date_from", "date_to")

    private val dateAdapter: JsonAdapter<LocalDate>

    /**
     * LocalDate has no built-in Moshi adapter, so moshi must have one registered or construction
     * fails at this lookup.
     */
    init {
        val type = LocalDate::class.java
        val emptySet = emptySet<Annotation>()
        // Adapter for a field "dateFrom" that is listed as "date_from"
        dateAdapter = moshi.adapter(type, emptySet, "dateFrom")
    }

    override fun fromJson(reader: JsonReader): ElriNiaMeta {
        var dateFrom: LocalDate? = null
        var dateTo: LocalDate? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dateFrom = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dateFrom", "date_from", reader)
                1 -> dateTo = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dateTo", "date_to", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null and throws missingProperty here. A
        // repeated key just overwrites the earlier value. For example, an object holding only
        // date_from fails on dateTo.
        return ElriNiaMeta(
            dateFrom ?: throw Util.missingProperty("dateFrom", "date_from", reader),
            dateTo ?: throw Util.missingProperty("dateTo", "date_to", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ElriNiaMeta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output is always date_from then date_to, whatever order the input was read in.
        writer.beginObject()
        writer.name("date_from")
        dateAdapter.toJson(writer, value_.dateFrom)
        writer.name("date_to")
        dateAdapter.toJson(writer, value_.dateTo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ElriNiaMeta)"
    }
}
