/*
 * Reads and writes ProductPriceAmount as a JSON object whose only known key is "amount", and hands
 * that value to a Price adapter. Other keys are skipped. Because amount has no default and cannot
 * be null, fromJson throws instead of building a partial object.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductPriceAmountJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPriceAmount>() {

    private val options: JsonReader.Options = JsonReader.Options.of("amount")

    private val amountAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(),
            "amount")

    override fun fromJson(reader: JsonReader): ProductPriceAmount {
        var amount: Price? = null
        reader.beginObject()
        // A repeated "amount" key is accepted, and the last value read wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here at once; a missing key fails only after the
                    // object is closed, in the return below.
                    amount = amountAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
            }
        }
        reader.endObject()
        return ProductPriceAmount(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductPriceAmount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    /**
     * 40 is the exact length of the built text: 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ProductPriceAmount").append(')')
    }
}
