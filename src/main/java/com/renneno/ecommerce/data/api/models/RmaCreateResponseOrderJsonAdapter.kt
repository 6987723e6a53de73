/*
 * Converts RmaCreateResponseOrder to and from JSON. The items list goes through a list adapter
 * that Moshi builds around the adapter for RmaCreateResponseOrderItem, so each element is read and
 * written by that item adapter. fromJson tracks the keys it sees in a three-bit mask and then
 * picks either the plain constructor or the cached default-argument constructor. toJson writes
 * items, order_number and type in that order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated automatically by MOSHI library.
 */
class RmaCreateResponseOrderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RmaCreateResponseOrder>() {
    /**
     * Indexes 0, 1 and 2 pair with mask bits 0x1, 0x2 and 0x4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "order_number", "type")

    /**
     * MutableList::class.java is java.util.List, so this requests
     * List<RmaCreateResponseOrderItem>; a JSON null gives a null list rather than an empty one.
     */
    private val listAdapter: JsonAdapter<List<RmaCreateResponseOrderItem>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            RmaCreateResponseOrderItem::class.java,
        ),
        emptySet(),
        "items",
    )

    /**
     * This single String adapter reads and writes both order_number and type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "orderNumber",
    )

    @Volatile
    private var constructorRef: Constructor<RmaCreateResponseOrder>? = null

    override fun fromJson(reader: JsonReader): RmaCreateResponseOrder {
        var items: List<RmaCreateResponseOrderItem>? = null
        var orderNumber: String? = null
        var type: String? = null
        // Example: JSON holding only items clears bit 0 and leaves -0x2. That differs from -0x8,
        // so order_number and type get their null defaults through the reflective constructor.
        var mask = -0x1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = listAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    orderNumber = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // never cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties were present, so no defaults are needed
        if (mask == -0x8) {
            return RmaCreateResponseOrder(
                items,
                orderNumber,
                type,
            )
        } else {
            // Looked up once and then stored in constructorRef. The list parameter is the raw List
            // class because the element type is erased at runtime.
            val localConstructor: Constructor<RmaCreateResponseOrder> =
                this.constructorRef ?: RmaCreateResponseOrder::class.java.getDeclaredConstructor(
                    MutableList::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }

            return localConstructor.newInstance(
                items,
                orderNumber,
                type,
                mask,
                null,
            )
        }
    }

    /**
     * A null object throws here; callers must use nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: RmaCreateResponseOrder?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listAdapter.toJson(writer, value.items)

        writer.name("order_number")
        stringAdapter.toJson(writer, value.orderNumber)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RmaCreateResponseOrder)"
}
