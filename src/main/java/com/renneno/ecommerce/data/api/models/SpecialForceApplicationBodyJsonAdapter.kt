/*
 * Converts a SpecialForceApplicationBody to and from a JSON object whose single key,
 * "special_forces_application", holds a nested object. The Moshi instance's
 * SpecialForceApplication adapter reads and writes that nested object. Reading walks the object's
 * keys once and keeps only that key. The body is built after the closing brace, and reading fails
 * when the value is null or the key never appeared.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SpecialForceApplicationBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpecialForceApplicationBody>() {

    private val options = JsonReader.Options.of("special_forces_application")

    private val specialForceApplicationAdapter: JsonAdapter<SpecialForceApplication> =
        moshi.adapter(
            SpecialForceApplication::class.java,
            emptySet(),
            "specialForcesApplication",
        )

    override fun toString(): String = "GeneratedJsonAdapter(SpecialForceApplicationBody)"

    override fun fromJson(reader: JsonReader): SpecialForceApplicationBody {
        var specialForcesApplication: SpecialForceApplication? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key. For
            // {"special_forces_application":{...},"x":1} the first key is read and "x" is skipped.
            // A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {

                0 -> {
                    specialForcesApplication =
                        specialForceApplicationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "specialForcesApplication", "special_forces_application", reader,
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SpecialForceApplicationBody(
            specialForcesApplication = specialForcesApplication ?: throw Util.missingProperty(
                "specialForcesApplication", "special_forces_application", reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: SpecialForceApplicationBody?) {
        if (value == null) {
            // Only non-null values are accepted; callers writing a body that may be null must wrap
            // this adapter in nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("special_forces_application")
        specialForceApplicationAdapter.toJson(writer, value.specialForcesApplication)
        writer.endObject()
    }
}
