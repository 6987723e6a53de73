/*
 * Reads and writes RmaInStoreCreateBody as a JSON object with "orderNumber", "store" and an
 * "items" array. fromJson fills three nullable locals as keys arrive in any order, then constructs
 * the body once the object is closed, so every field must be present and non-null. toJson emits
 * the keys in declaration order. Each element of items goes through the list adapter, which
 * delegates to the adapter Moshi supplies for RmaInStoreCreateItem.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RmaInStoreCreateBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RmaInStoreCreateBody>() {
    private val options: JsonReaderOptions = JsonReaderOptions.of("orderNumber", "store", "items")
    /**
     * One adapter serves both string fields, orderNumber and store.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "orderNumber"
    )
    /**
     * The List<RmaInStoreCreateItem> type is built explicitly because the class literal
     * List::class alone carries no element type.
     */
    private val listAdapter: JsonAdapter<List<RmaInStoreCreateItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RmaInStoreCreateItem::class.java),
        emptySet(), "items")

    override fun fromJson(reader: JsonReader): RmaInStoreCreateBody {
        reader.beginObject()
        var orderNumber: String? = null
        var store: String? = null
        var items: List<RmaInStoreCreateItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderNumber = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("orderNumber", "orderNumber", reader)
                1 -> store = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("store",
                    "store", reader)
                // An explicit null array throws, but an empty array [] is accepted and yields an
                // empty list.
                2 -> items = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                    "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws here; for example, a body with only orderNumber and store fails on
        // items.
        return RmaInStoreCreateBody(
            orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "orderNumber",
                reader),
            store = store ?: throw Util.missingProperty("store", "store", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RmaInStoreCreateBody?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderNumber")
        stringAdapter.toJson(writer, value_.orderNumber)
        writer.name("store")
        stringAdapter.toJson(writer, value_.store)
        writer.name("items")
        listAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RmaInStoreCreateBody)"
}
