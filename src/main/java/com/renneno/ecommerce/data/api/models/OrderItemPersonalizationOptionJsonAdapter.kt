/*
 * Converts OrderItemPersonalizationOption to and from a two-key JSON object. fromJson accepts the
 * keys in any order, skips unknown ones, and builds the object only after the whole JSON object is
 * consumed. code may be missing or null, while value must be present and non-null. toJson throws
 * on a null option and always writes both keys.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "unused",
    "SpellCheckingInspection",
)
internal class OrderItemPersonalizationOptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderItemPersonalizationOption>() {
    /**
     * Index 0 selects the code branch and index 1 the value branch in fromJson.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("code", "value")

    private val codeAdapter: JsonAdapter<ProductPersonalizationOptionKind?> = moshi.adapter(
        ProductPersonalizationOptionKind::class.java,
        emptySet(), "code",
    )

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "value",
    )

    override fun fromJson(reader: JsonReader): OrderItemPersonalizationOption {
        var code: ProductPersonalizationOptionKind? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // No null check here, so a missing or null code simply leaves the field null.
                0 -> code = codeAdapter.fromJson(reader)

                1 -> {
                    value_ = nullableStringAdapter.fromJson(reader)
                    // An explicit null value fails at once; a value key that never appears is
                    // caught after endObject.
                    if (value_ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }

                -1 -> {
                    // An unlisted key is consumed together with its value so the next hasNext sees
                    // the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached when the value key never appeared, for example in an object holding only code.
        if (value_ == null) {
            throw Util.missingProperty("value__", "value", reader)
        }
        return OrderItemPersonalizationOption(code, value_)
    }

    override fun toJson(writer: JsonWriter, value_: OrderItemPersonalizationOption?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type; 52 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter")
        append('(')
        append("OrderItemPersonalizationOption")
        append(')')
    }
}
