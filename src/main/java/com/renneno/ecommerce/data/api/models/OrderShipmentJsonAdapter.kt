/*
 * Converts OrderShipment to and from a JSON object with the keys items, number and tracking, all
 * of them required. Since no property has a default, fromJson calls the constructor directly, with
 * no mask and no reflection. Both lists are read and written by adapters for parameterized List
 * types, which hand each element to that element's adapter.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderShipmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderShipment>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "items",
        "number",
        "tracking"
    )

    /**
     * newParameterizedType builds the List<OrderShipmentItem> type, so Moshi returns a list
     * adapter that uses OrderShipmentItem's adapter for each element.
     */
    private val itemsAdapter: JsonAdapter<List<OrderShipmentItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OrderShipmentItem::class.java
            ),
            emptySet(), "items"
        )

    private val numberAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "number"
    )

    private val trackingAdapter: JsonAdapter<List<OrderShipmentTracking>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OrderShipmentTracking::class.java
            ),
            emptySet(), "tracking"
        )

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("OrderShipment").append(')')
        }
    }

    /**
     * If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): OrderShipment {
        var items: List<OrderShipmentItem>? = null
        var number: String? = null
        var tracking: List<OrderShipmentTracking>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here. An absent key throws missingProperty below, checked in
                // the order items, number, tracking.
                0 -> items = itemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                1 -> number = numberAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("number", "number", reader)
                2 -> tracking = trackingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tracking", "tracking", reader)
                -1 -> {
                    // Unknown names are consumed with their values so the loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderShipment(
            items ?: throw Util.missingProperty("items", "items", reader),
            number ?: throw Util.missingProperty("number", "number", reader),
            tracking ?: throw Util.missingProperty("tracking", "tracking", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderShipment?) {
        // A null value is refused rather than written; wrap the adapter with nullSafe() to allow
        // it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("number")
        numberAdapter.toJson(writer, value.number)
        writer.name("tracking")
        trackingAdapter.toJson(writer, value.tracking)
        writer.endObject()
    }
}
