/*
 * Converts ProductPersonalizationOption to and from JSON with the keys code, option_id and value.
 * fromJson collects each known key into a local variable, skips unknown keys, and builds the
 * object after the closing brace. option_id and value are required and may not be null, but code
 * is accepted when absent or null and then stays null. The nested value object is decoded by the
 * adapter Moshi supplies for ProductPersonalizationOptionValue.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductPersonalizationOptionJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPersonalizationOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "option_id", "value")

    /**
     * Enum adapter from Moshi; it maps the strings declared in ProductPersonalizationOptionKind to
     * constants.
     */
    private val kindAdapter: JsonAdapter<ProductPersonalizationOptionKind> = moshi.adapter(ProductPersonalizationOptionKind::class.java,
            emptySet(), "code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "optionId")

    private val valueAdapter: JsonAdapter<ProductPersonalizationOptionValue> = moshi.adapter(ProductPersonalizationOptionValue::class.java,
            emptySet(), "value")

    override fun fromJson(reader: JsonReader): ProductPersonalizationOption? {
        var code: ProductPersonalizationOptionKind? = null
        var value_: ProductPersonalizationOptionValue? = null
        var optionId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here, so a JSON null for code, or no code key at all, leaves code
                // null instead of failing.
                0 -> code = kindAdapter.fromJson(reader)
                1 -> optionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionId",
                        "option_id", reader)
                // The nested object is read in full by valueAdapter before the loop moves to the
                // next key.
                2 -> value_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // code needs no fallback because the constructor accepts null for it.
        return ProductPersonalizationOption(
                code = code,
                optionId = optionId ?: throw Util.missingProperty("optionId", "option_id", reader),
                value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductPersonalizationOption?) {
        if (value_ == null) {
            // Callers that need to write null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        // When code is null, whether the "code" key is written with null depends on the writer's
        // serializeNulls setting.
        kindAdapter.toJson(writer, value_.code)
        writer.name("option_id")
        intAdapter.toJson(writer, value_.optionId)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * 50 is the exact length of "GeneratedJsonAdapter(" (21) plus the 28-char class name plus ")".
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ProductPersonalizationOption").append(')')
    }

}
