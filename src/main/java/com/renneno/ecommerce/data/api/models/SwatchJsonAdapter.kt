/*
 * Converts a Swatch to and from a JSON object holding one required string field, "value". fromJson
 * walks the object's names, reads "value" through the String adapter obtained from Moshi, skips
 * any other name, and fails if "value" is null or absent. toJson writes that single field back.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SwatchJsonAdapter(moshi: Moshi) : JsonAdapter<Swatch>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "value")

    /**
     * A "value" that is present but null fails at once with unexpectedNull. An absent one fails
     * with missingProperty only after the whole object has been consumed. If "value" appears
     * twice, the last one wins.
     */
    override fun fromJson(reader: JsonReader): Swatch {
        var value: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                    "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Swatch(
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Swatch?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Swatch").append(')')
    }
}
