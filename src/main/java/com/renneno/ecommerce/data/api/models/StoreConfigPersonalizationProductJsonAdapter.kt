/*
 * Reads and writes StoreConfigPersonalizationProduct, where all three keys are required. Unlike
 * the other adapters it keeps no mask or reflective constructor. Each key's value must be non-null
 * when read, and once the object closes, any key never seen raises an error naming it, so a
 * returned instance always has all three properties filled from the JSON.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreConfigPersonalizationProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreConfigPersonalizationProduct>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sku",
        "value",
        "currency"
    )

    /**
     * The adapter is declared non-null, yet its results below still pass through ?:, which turns a
     * JSON null into Util.unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "sku"
    )
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType!!, emptySet(),
        "value"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(StoreConfigPersonalizationProduct)"

    override fun fromJson(reader: JsonReader): StoreConfigPersonalizationProduct {
        var sku: String? = null
        var value: Float? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku",
                    reader)
                // In these calls, value__ is the property name reported in the error and value is
                // the JSON key.
                1 -> value = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                    "value",
                    reader)
                2 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                    "currency",
                    reader)
            }
        }
        reader.endObject()

        // The checks run after endObject, so the whole object is consumed before a missing key is
        // reported.
        if (sku == null) {
            throw Util.missingProperty("sku", "sku", reader)
        }
        if (value == null) {
            throw Util.missingProperty("value__", "value", reader)
        }

        val valueLocal = value
        if (currency == null) {
            throw Util.missingProperty("currency", "currency", reader)
        }

        return StoreConfigPersonalizationProduct(
            sku = sku,
            value = valueLocal,
            currency = currency,
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreConfigPersonalizationProduct?) {
        // A null instance is rejected instead of being written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written, in the same order as options.
        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.name("value")
        floatAdapter.toJson(writer, value.value)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
}
