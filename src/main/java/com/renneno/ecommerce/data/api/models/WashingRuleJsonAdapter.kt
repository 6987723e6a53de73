/*
 * Converts WashingRule to and from a JSON object with "pictogram" and "label" keys. Both
 * properties are required and have no defaults, so fromJson needs no bit mask or reflective
 * constructor. A key that is present with a null value throws at once, and a key missing after the
 * whole object has been read throws after endObject. toJson writes both keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WashingRuleJsonAdapter(moshi: Moshi) : JsonAdapter<WashingRule>() {

    private val options: JsonReader.Options = JsonReader.Options.of("pictogram", "label")

    /**
     * One non-null String adapter serves both properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pictogram")

    override fun fromJson(reader: JsonReader): WashingRule {
        reader.beginObject()
        var pictogram: String? = null
        var label: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null value fails here, naming the property and its JSON key.
                0 -> pictogram = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pictogram",
                    "pictogram",
                    reader
                )

                1 -> label =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
            }
        }
        reader.endObject()
        // Reaching this point with null means the key never appeared, which is a different error
        // from the null-value case above.
        if (pictogram == null) {
            throw Util.missingProperty("pictogram", "pictogram", reader)
        }
        if (label == null) {
            throw Util.missingProperty("label", "label", reader)
        }
        return WashingRule(pictogram, label)
    }

    override fun toJson(writer: JsonWriter, value: WashingRule?) {
        // Null is refused, so writing a nullable value needs nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pictogram")
        stringAdapter.toJson(writer, value.pictogram)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(WashingRule)") }
}
