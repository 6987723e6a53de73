package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

/**
 * Converts CartProductSalableQty to and from a JSON object whose salable_qty key carries a number.
 * Reading ignores other keys and requires that number to be present and non-null. Writing emits
 * just that key through the shared Double adapter.
 */
class CartProductSalableQtyJsonAdapter(moshi: Moshi) : JsonAdapter<CartProductSalableQty>() {
    private val options: JsonReader.Options = JsonReader.Options.of("salable_qty")
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "salableQty")

    override fun fromJson(reader: JsonReader): CartProductSalableQty {
        reader.beginObject()
        var salableQty: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    salableQty = doubleAdapter.fromJson(reader)
                    // Errors name both the Kotlin property and the JSON key, so
                    // {"salable_qty":null} reports salableQty as salable_qty.
                    salableQty ?: throw Util.unexpectedNull("salableQty", "salable_qty", reader)
                }
            }
        }
        reader.endObject()
        // A missing key fails here rather than defaulting to 0.0, since the property has no
        // default.
        return CartProductSalableQty(
            salableQty = salableQty ?: throw Util.missingProperty("salableQty", "salable_qty", reader)
        )
    }

    /**
     * This adapter never writes JSON null for a null argument; it throws, pointing to the nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value: CartProductSalableQty?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("salable_qty")
        doubleAdapter.toJson(writer, value.salableQty)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CartProductSalableQty").append(')')
    }
}
