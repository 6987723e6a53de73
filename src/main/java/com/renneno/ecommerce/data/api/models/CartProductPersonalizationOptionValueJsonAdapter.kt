/*
 * Converts CartProductPersonalizationOptionValue to and from a JSON object holding a single value
 * key. Reading skips every other key and requires value to be present and non-null. Writing emits
 * exactly that one key.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class CartProductPersonalizationOptionValueJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartProductPersonalizationOptionValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): CartProductPersonalizationOptionValue {
        reader.beginObject()
        var value: String? = null
        while (reader.hasNext()) {
            // selectName returns 0 only for the value key and -1 for everything else, so the loop
            // checks just one name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    value = stringAdapter.fromJson(reader)
                    // A JSON null fails here at once, so {"value":null} never reaches the
                    // constructor.
                    value ?: throw Util.unexpectedNull("value__", "value", reader)
                }
            }
        }
        reader.endObject()
        // An object without the key, such as {} or {"other":1}, fails here after the whole object
        // has been read.
        return CartProductPersonalizationOptionValue(
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CartProductPersonalizationOptionValue?) {
        // A null argument is refused rather than written as JSON null; the message names the
        // nullSafe wrapper to use instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("CartProductPersonalizationOptionValue")
            .append(')')
    }
}
