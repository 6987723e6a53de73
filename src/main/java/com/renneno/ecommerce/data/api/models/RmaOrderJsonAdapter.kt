/*
 * Converts RmaOrder to and from a JSON object with four keys: a list of order items and three
 * strings. fromJson tracks which keys appeared in a bit mask. If all four appeared it uses the
 * plain constructor; otherwise it uses a reflective defaults constructor cached in a volatile
 * field. toJson writes the four names in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class RmaOrderJsonAdapter(moshi: Moshi) : JsonAdapter<RmaOrder>() {

    override fun toString(): String = "GeneratedJsonAdapter(RmaOrder)"

    /**
     * The when branches in fromJson depend on this order of names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "items",
        "order_number",
        "type",
        "grand_total",
    )

    /**
     * Adapter for List<RmaOrderItem>; each element goes through whatever adapter Moshi provides
     * for RmaOrderItem, and a JSON null list gives null.
     */
    private val itemsAdapter: JsonAdapter<List<RmaOrderItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RmaOrderItem::class.java,
            ),
            emptySet(),
            "items",
        )

    /**
     * Shared by orderNumber, type and grandTotal, so grand_total stays text and is not parsed as a
     * number.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "orderNumber",
        )

    // Constructor taking the defaults mask, looked up on first use.
    @Volatile
    private var constructorRef: Constructor<RmaOrder>? = null

    /**
     * A key set to JSON null still clears its bit, so null replaces the property's default.
     */
    override fun fromJson(reader: JsonReader): RmaOrder {
        var items: List<RmaOrderItem>? = null
        var orderNumber: String? = null
        var type: String? = null
        var grandTotal: String? = null
        // Bits still set mark properties absent from the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    items = itemsAdapter.fromJson(reader)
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

                3 -> {
                    grandTotal = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is 0xFFFFFFF0, meaning all four low bits were cleared. Example: JSON without "type"
        // leaves 0x4 set, mask is -12, and the defaults constructor is used instead.
        if (mask == -16) {
            return RmaOrder(
                items = items,
                orderNumber = orderNumber,
                type = type,
                grandTotal = grandTotal,
            )
        }
        // Some properties were absent: let the defaults constructor fill them in.
        val localConstructor: Constructor<RmaOrder> =
            this.constructorRef ?: RmaOrder::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask tells Kotlin which parameters take their defaults; the trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(
            items,
            orderNumber,
            type,
            grandTotal,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RmaOrder?,
    ) {
        // Null input is refused; nullSafe() is needed to write a nullable value.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("order_number")
        stringAdapter.toJson(writer, value.orderNumber)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("grand_total")
        stringAdapter.toJson(writer, value.grandTotal)
        writer.endObject()
    }
}
