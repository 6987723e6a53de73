/*
 * Converts RmaCreateCustomField to and from a JSON object with code and value keys, sharing one
 * String delegate adapter for both. fromJson collects the two values and skips unknown keys, then
 * calls the constructor directly because neither property has a default; toJson writes both keys
 * in that order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RmaCreateCustomFieldJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RmaCreateCustomField>() {

    /**
     * Index 0 maps to code and index 1 to value in fromJson's when branches, so both must keep the
     * same order.
     */
    private val options = JsonReader.Options.of(
        "code",
        "value",
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "code",
    )

    /**
     * The capacity 42 is the exact length of GeneratedJsonAdapter(RmaCreateCustomField): 21 + 20 +
     * 1 characters.
     */
    override fun toString() = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("RmaCreateCustomField").append(')')
    }

    /**
     * If a key appears twice, its last value is kept. A JSON null for either key throws
     * immediately, while an absent key throws missingProperty only after endObject.
     */
    override fun fromJson(reader: JsonReader): RmaCreateCustomField {
        var code: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code",
                        "code",
                        reader,
                    )
                }
                1 -> {
                    value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value__",
                        "value",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        var result = RmaCreateCustomField(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
        )
        return result
    }

    override fun toJson(`writer`: JsonWriter, value_: RmaCreateCustomField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
