/*
 * Converts between JSON objects and Quantity values with Moshi. fromJson walks the object's keys
 * once and matches each against a prebuilt option table. It reads the one known key through an int
 * adapter taken from the Moshi instance. toJson writes that same single key back. Both directions
 * throw rather than produce or write a partial Quantity.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuantityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Quantity>() {
    /**
     * selectName returns index 0 of this table for total_quantity, so the when branches below
     * depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("total_quantity")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.javaPrimitiveType, emptySet(), "totalQuantity",
        )

    override fun fromJson(reader: JsonReader): Quantity {
        // Stays null until the key is seen; if the key repeats, the last value wins.
        var totalQuantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalQuantity = intAdapter.fromJson(reader)
                    if (totalQuantity == null) {
                        throw Util.unexpectedNull(
                            "totalQuantity", "total_quantity", reader,
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after endObject, so an object without total_quantity, such as {}, is read
        // to its end and then rejected as a missing property.
        return Quantity(
            totalQuantity = totalQuantity ?: throw Util.missingProperty(
                "totalQuantity",
                "total_quantity", reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: Quantity?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("total_quantity")
        intAdapter.toJson(writer, value.totalQuantity)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Quantity").append(')')
    }
}
