/*
 * Converts ProductPersonalizationOptionValue to and from a JSON object with one required integer
 * key, max_characters. Reading loops over keys, stores the matched value, skips every other key
 * and builds the object once the object ends. It fails if the key is missing or holds null.
 * Writing always emits the single key and rejects a null value.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductPersonalizationOptionValueJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPersonalizationOptionValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("max_characters")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "maxCharacters")

    override fun fromJson(reader: JsonReader): ProductPersonalizationOptionValue? {
        var maxCharacters: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // With a single option, selectName returns only 0 for max_characters or -1 for any
            // other name.
            when (reader.selectName(options)) {
                0 -> maxCharacters = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxCharacters",
                        "max_characters", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        // The missing-key check runs after the object is closed; for example {"foo":1} reads fully
        // and then fails here.
        reader.endObject()
        return ProductPersonalizationOptionValue(
                maxCharacters = maxCharacters ?: throw Util.missingProperty("maxCharacters",
                        "max_characters", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductPersonalizationOptionValue?) {
        if (value_ == null) {
            // Callers that need to write null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max_characters")
        intAdapter.toJson(writer, value_.maxCharacters)
        writer.endObject()
    }

    /**
     * 55 is 21 chars of "GeneratedJsonAdapter(", 33 of the class name and 1 for ")".
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ProductPersonalizationOptionValue").append(')')
    }

}
