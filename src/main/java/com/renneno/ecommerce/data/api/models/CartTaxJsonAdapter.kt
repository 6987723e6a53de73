/*
 * Converts CartTax objects to and from JSON for Moshi, reading keys in any order into locals and
 * building the object once the closing brace is consumed. The amount is delegated to whatever
 * adapter Moshi supplies for Price, so its structure and rules come from there.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonReader.Options

class CartTaxJsonAdapter(moshi: Moshi) : JsonAdapter<CartTax>() {
    /**
     * Indices 0, 1 and 2 here match the label, amount and percent branches in fromJson.
     */
    private val options: Options = Options.of("label", "amount", "percent")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "label"
    )
    private val priceAdapter: JsonAdapter<Price> = moshi.adapter(
        Price::class.java, emptySet(),
        "amount"
    )

    override fun fromJson(reader: JsonReader): CartTax {
        var label: String? = null
        var amount: Price? = null
        var percent: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unlisted keys return -1 and are skipped with their values; a repeated key overwrites
            // the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "label", "label",
                    reader
                )
                // A JSON null amount fails immediately instead of producing a CartTax without a
                // price.
                1 -> amount = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amount", "amount",
                    reader
                )
                2 -> percent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "percent", "percent",
                    reader
                )
            }
        }
        // All three fields are required, so, for example, an object holding only label fails here
        // and reports amount as missing.
        reader.endObject()
        return CartTax(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            percent = percent ?: throw Util.missingProperty("percent", "percent", reader)
        )
    }

    /**
     * Writing always emits label, amount and percent in that order, and a null value throws rather
     * than being written as null.
     */
    override fun toJson(writer: JsonWriter, value_: CartTax?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("amount")
        priceAdapter.toJson(writer, value_.amount)
        writer.name("percent")
        stringAdapter.toJson(writer, value_.percent)
        writer.endObject()
    }

    override fun toString(): String = (
        "GeneratedJsonAdapter(" + "CartTax" + ")"
    )
}
