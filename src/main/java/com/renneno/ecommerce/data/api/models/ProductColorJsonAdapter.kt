/*
 * Converts a ProductColor to and from a JSON object with the keys label, value and swatch_value,
 * using one delegate adapter per field taken from the Moshi instance when the adapter is built.
 * fromJson matches each key by its index in options, so the order in Options.of and the when
 * branches must stay aligned. label is required, while the two numbers may be absent or null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import shop.models.HexColorQualifier

class ProductColorJsonAdapter(moshi: Moshi) : JsonAdapter<ProductColor>() {

    private val options: Options = Options.of(
        "label",
        "value",
        "swatch_value",
    )

    private val labelAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "label",
    )

    private val valueAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "value",
    )

    /**
     * Asking for the adapter with HexColorQualifier makes Moshi return the adapter registered for
     * that qualifier instead of the plain Int adapter, so swatch_value may be parsed differently
     * from value.
     */
    private val swatchValueAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        setOf(
            HexColorQualifier(3),
        ),
        "swatchValue",
    )

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ProductColor").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductColor {
        reader.beginObject()
        var label: String? = null
        var value: Int? = null
        var swatchValue: Int? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                // An explicit JSON null for label fails here with unexpectedNull. A key that never
                // appears is caught after the loop by missingProperty instead.
                0 ->
                    label = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "label",
                        "label",
                        reader,
                    )

                1 -> value = valueAdapter.fromJson(reader)
                2 -> swatchValue = swatchValueAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the unknown key and skipValue drops
                    // its whole value, including any nested object, so extra server fields do not
                    // break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, each branch overwrites its variable, so the last occurrence wins.
        return ProductColor(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            value = value,
            swatchValue = swatchValue,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductColor?) {
        if (value_ == null) {
            // A null ProductColor is rejected, so nullable values must go through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The keys are written under the same names fromJson reads, so output from this method
        // parses back with this adapter.
        writer.name("label")
        labelAdapter.toJson(writer, value_.label)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.name("swatch_value")
        swatchValueAdapter.toJson(writer, value_.swatchValue)
        writer.endObject()
    }
}
