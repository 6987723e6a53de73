/*
 * Converts RmaInStoreCreateItem to and from a JSON object holding "sku", "quantity" and a nested
 * "reason" object. fromJson gathers the three keys in any order into nullable locals, skips
 * unknown ones, and builds the item only after endObject, so absent or null fields raise errors
 * instead of taking defaults. toJson writes the keys back in a fixed order. The nested reason is
 * read and written through the adapter Moshi provides for RmaInStoreCreateItemReason, so that
 * adapter's own rules apply inside this one.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RmaInStoreCreateItemJsonAdapter(moshi: Moshi) : JsonAdapter<RmaInStoreCreateItem>() {
    private val options: JsonReaderOptions = JsonReaderOptions.of("sku", "quantity", "reason")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "sku"
    )
    /**
     * This adapter reads with nextInt, so a quantity such as 1.5, or one beyond Int range, fails
     * with a data exception instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "quantity"
    )
    private val reasonAdapter: JsonAdapter<RmaInStoreCreateItemReason> = moshi.adapter(
        RmaInStoreCreateItemReason::class.java, emptySet(), "reason")

    override fun fromJson(reader: JsonReader): RmaInStoreCreateItem {
        reader.beginObject()
        var sku: String? = null
        var quantity: Int? = null
        var reason: RmaInStoreCreateItemReason? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku",
                    reader)
                1 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                    "quantity", reader)
                2 -> reason = reasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
                    "reason", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A quantity of 0 or a negative quantity passes through unchanged; only presence and type
        // are checked here.
        return RmaInStoreCreateItem(
            sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RmaInStoreCreateItem?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("reason")
        reasonAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RmaInStoreCreateItem)"
}
