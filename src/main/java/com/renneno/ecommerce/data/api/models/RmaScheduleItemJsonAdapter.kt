/*
 * Converts RmaScheduleItem to and from a JSON object whose six keys must all be present with
 * non-null string values. fromJson throws as soon as it reads a JSON null, and after the object
 * closes it throws for the first key that never appeared. No defaults or reflection are involved.
 * toJson writes all six names in a fixed order through one shared String adapter.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class RmaScheduleItemJsonAdapter(moshi: Moshi) : JsonAdapter<RmaScheduleItem>() {

    override fun toString(): String = "GeneratedJsonAdapter(RmaScheduleItem)"

    private val options: JsonReader.Options = JsonReader.Options.of(
        "country",
        "postcode",
        "offset",
        "range",
        "from",
        "to",
    )

    /**
     * Typed as non-null, yet fromJson still returns null for a JSON null; the elvis checks below
     * turn that into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "country",
        )

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RmaScheduleItem {
        var country: String? = null
        var postcode: String? = null
        var offset: String? = null
        var range: String? = null
        var from: String? = null
        var to: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull builds an exception naming the property and the reader's path; it
                // is thrown before any further key is read.
                0 ->
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "country",
                        "country",
                        reader,
                    )

                1 ->
                    postcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "postcode",
                        "postcode",
                        reader,
                    )

                2 ->
                    offset = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "offset",
                        "offset",
                        reader,
                    )

                3 ->
                    range = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "range",
                        "range",
                        reader,
                    )

                4 ->
                    from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "from",
                        "from",
                        reader,
                    )

                5 ->
                    to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "to",
                        "to",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor order, so only the first absent one is reported.
        // For {"country":"X"}, the postcode check throws and the later fields are never examined.
        return RmaScheduleItem(
            country = country ?: throw Util.missingProperty(
                "country",
                "country",
                reader,
            ),
            postcode = postcode ?: throw Util.missingProperty(
                "postcode",
                "postcode",
                reader,
            ),
            offset = offset ?: throw Util.missingProperty(
                "offset",
                "offset",
                reader,
            ),
            range = range ?: throw Util.missingProperty(
                "range",
                "range",
                reader,
            ),
            from = from ?: throw Util.missingProperty(
                "from",
                "from",
                reader,
            ),
            to = to ?: throw Util.missingProperty(
                "to",
                "to",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RmaScheduleItem?,
    ) {
        // Null is refused here; wrap the adapter in nullSafe() to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is non-null, so all six keys always carry a string value.
        writer.beginObject()
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("postcode")
        stringAdapter.toJson(writer, value.postcode)
        writer.name("offset")
        stringAdapter.toJson(writer, value.offset)
        writer.name("range")
        stringAdapter.toJson(writer, value.range)
        writer.name("from")
        stringAdapter.toJson(writer, value.from)
        writer.name("to")
        stringAdapter.toJson(writer, value.to)
        writer.endObject()
    }
}
