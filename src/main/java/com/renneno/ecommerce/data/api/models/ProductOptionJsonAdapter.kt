/*
 * Converts ProductOption values to and from JSON objects with the keys option_label, value_label
 * and value_id, using Moshi. Reading walks the object one key at a time, matches each name against
 * a prepared options list, keeps decoded values in local nullable variables and skips unknown
 * keys. Only after the whole object is consumed does it build the ProductOption, failing if any of
 * the three keys was absent. A key present with JSON null fails as soon as it is read. Writing
 * emits all three keys in a fixed order and refuses a null value instead of writing JSON null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductOptionJsonAdapter(moshi: Moshi) : JsonAdapter<ProductOption>() {
    /**
     * selectName returns a name's position in this list, so the order here must match the branches
     * 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("option_label",
            "value_label", "value_id")

    /**
     * One String adapter serves both label keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "optionLabel")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "valueId")

    override fun fromJson(reader: JsonReader): ProductOption? {
        // These stay null until their key is seen; if a key appears twice, the later value
        // overwrites the earlier one.
        var optionLabel: String? = null
        var valueLabel: String? = null
        var valueId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key with a JSON null value throws here, which is a different error
                // from the key being absent.
                0 -> optionLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionLabel",
                        "option_label", reader)
                1 -> valueLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueLabel",
                        "value_label", reader)
                2 -> valueId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueId",
                        "value_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so the reader lands on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the missing-key checks, so every key is read first; for
        // example {"option_label":"Size","value_id":3} fails only here, on valueLabel.
        reader.endObject()
        return ProductOption(
                optionLabel = optionLabel ?: throw Util.missingProperty("optionLabel", "option_label", reader),
                valueLabel = valueLabel ?: throw Util.missingProperty("valueLabel", "value_label", reader),
                valueId = valueId ?: throw Util.missingProperty("valueId", "value_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductOption?) {
        if (value_ == null) {
            // Callers that need to write null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("option_label")
        stringAdapter.toJson(writer, value_.optionLabel)
        writer.name("value_label")
        stringAdapter.toJson(writer, value_.valueLabel)
        writer.name("value_id")
        intAdapter.toJson(writer, value_.valueId)
        writer.endObject()
    }

    /**
     * A capacity of 35 fits "GeneratedJsonAdapter(" (21 chars) plus "ProductOption" (13) plus ")"
     * (1) exactly.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ProductOption").append(')')
    }

}
