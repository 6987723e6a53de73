/*
 * Converts ProductPossiblePrice to and from JSON with the keys discount, newPrice and points. All
 * three keys are required and none may be null, so any gap in the input makes fromJson throw.
 * discount is kept as a string, newPrice is a nested object decoded by Moshi's Price adapter, and
 * points is an integer. Reading matches keys through the options list, skips unknown ones and
 * builds the object only after the closing brace; writing emits the three keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductPossiblePriceJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPossiblePrice>() {
    /**
     * The JSON key is exactly "newPrice", unlike the snake_case keys of the other models; the
     * order here sets the indices 0 to 2 used below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("discount", "newPrice", "points")

    /**
     * discount is read as a string, so a JSON number here is handled by Moshi's String adapter,
     * not converted in this class.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "discount")

    private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java,
            emptySet(), "newPrice")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "points")

    override fun fromJson(reader: JsonReader): ProductPossiblePrice? {
        var discount: String? = null
        var newPrice: Price? = null
        var points: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> discount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount",
                        "discount", reader)
                // The nested price object is read in full by priceAdapter before the loop
                // continues.
                1 -> newPrice = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPrice",
                        "newPrice", reader)
                2 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
                        "points", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        // Missing keys are reported only after the whole object has been read; for example
        // {"discount":"10%","points":5} fails on newPrice.
        reader.endObject()
        return ProductPossiblePrice(
                discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
                newPrice = newPrice ?: throw Util.missingProperty("newPrice", "newPrice", reader),
                points = points ?: throw Util.missingProperty("points", "points", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductPossiblePrice?) {
        if (value_ == null) {
            // Callers that need to write null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discount")
        stringAdapter.toJson(writer, value_.discount)
        writer.name("newPrice")
        priceAdapter.toJson(writer, value_.newPrice)
        writer.name("points")
        intAdapter.toJson(writer, value_.points)
        writer.endObject()
    }

    /**
     * 42 is 21 chars of "GeneratedJsonAdapter(", 20 of "ProductPossiblePrice" and 1 for ")".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ProductPossiblePrice").append(')')
    }

}
