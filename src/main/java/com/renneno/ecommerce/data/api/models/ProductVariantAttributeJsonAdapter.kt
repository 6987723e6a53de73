/*
 * Reads and writes a JSON object with keys label, code and value_index as a
 * ProductVariantAttribute, and all three must be present and non-null. fromJson collects each key
 * into a nullable local and builds the object once the JSON object closes. toJson writes the same
 * three keys in a fixed order through the shared string and int adapters.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductVariantAttributeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductVariantAttribute>() {
    /**
     * Positions here match the branches in fromJson: 0 is label, 1 is code and 2 is value_index.
     * selectName returns -1 for any other key.
     */
    private val options: Options =
        Options.of("label", "code", "value_index")

    /**
     * One String adapter serves both label and code.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "label")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "valueIndex")

    override fun fromJson(reader: JsonReader): ProductVariantAttribute {
        var label: String? = null
        var code: String? = null
        var valueIndex: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated, it is read again and the later value replaces the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, naming both the Kotlin property and the
                // JSON key.
                0 -> label = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "label", reader)
                1 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> valueIndex = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("valueIndex", "value_index", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so the object fails here instead.
        return ProductVariantAttribute(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            valueIndex = valueIndex ?: throw Util.missingProperty("valueIndex", "value_index", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductVariantAttribute?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("value_index")
        intAdapter.toJson(writer, value.valueIndex)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("ProductVariantAttribute").append(')')
        }
}
