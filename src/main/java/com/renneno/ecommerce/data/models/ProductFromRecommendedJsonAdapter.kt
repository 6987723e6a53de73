/*
 * Reads and writes ProductFromRecommended as a JSON object with the keys "productId" and
 * "timeAdded". Unknown keys are skipped on read. productId may be null or absent, but timeAdded
 * must be present and non-null.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductFromRecommendedJsonAdapter(moshi: Moshi) : JsonAdapter<ProductFromRecommended>() {
    /**
     * Key indices 0 and 1 match the branches in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "timeAdded")
    /**
     * Uses the boxed Integer type so that a JSON null maps to a Kotlin null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "productId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timeAdded")
    override fun fromJson(reader: JsonReader): ProductFromRecommended {
        var productId: Int? = null


        // This stays null until the key is seen, which lets the code tell a missing key from one
        // that was read.
        var timeAdded: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped so the reader stays aligned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> productId = integerAdapter.fromJson(reader)
                // An explicit JSON null for timeAdded fails here, with an error naming the
                // property.
                1 -> timeAdded = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timeAdded",
                    "timeAdded",
                    reader
                )

            }
        }
        reader.endObject()
        // A missing timeAdded key throws only after the whole object is read, whereas a missing
        // productId simply stays null.
        return ProductFromRecommended(productId, timeAdded ?: throw Util.missingProperty (
            "timeAdded",
            "timeAdded",
            reader
        ))
    }

    override fun toJson(writer: JsonWriter, value: ProductFromRecommended?) {
        if (value == null) {
            // A null top-level value is rejected and must be handled with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        // productId is always written, as JSON null when it is absent.
        integerAdapter.toJson(writer, value.productId)

        writer.name("timeAdded")
        longAdapter.toJson(writer, value.timeAdded)


        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductFromRecommended)"
}
