/*
 * Reads and writes RmaCreateOrder as a JSON object with order_id, store_id, type and items, using
 * one string adapter for both string fields plus int and list adapters. fromJson stores each value
 * it finds in locals and tracks the optional type in a bitmask. It then builds the order with the
 * plain constructor when type was present, or otherwise with the Kotlin defaults constructor,
 * looked up once by reflection and cached. toJson always writes all four names in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class RmaCreateOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RmaCreateOrder>() {

    /**
     * selectName returns an index into this list, so this order must match the branches in
     * fromJson: 0 order_id, 1 store_id, 2 type, 3 items.
     */
    private val options: Options = Options.of(
        "order_id", "store_id", "type",
        "items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "orderId"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "storeId"
    )

    private val itemsAdapter: JsonAdapter<List<RmaCreateItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RmaCreateItem::class.java),
        emptySet(),
        "items"
    )

    /**
     * Cached defaults constructor; two threads making their first call together may both look it
     * up, and whichever writes last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<RmaCreateOrder>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RmaCreateOrder").append(')') 
    }

    override fun fromJson(reader: JsonReader): RmaCreateOrder {
        var orderId: String? = null
        var storeId: Int? = null
        var type: String? = null
        var items: List<RmaCreateItem>? = null
        // Each set bit means "use the default" for the parameter at that position; only bit 2, for
        // type, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
                    "order_id", reader)
                1 -> storeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
                    "store_id", reader)
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                    // Clearing bit 2 (value 4) turns -1 into 0xfffffffb, which marks type as
                    // supplied.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                    "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: without a "type" key mask0 stays -1, so this test fails and the reflective path
        // below passes type as null with bit 2 set, which gives the default "regular".
        if (mask0 == 0xfffffffb.toInt()) {
            // The defaulted type was read, call the constructor directly.
            return RmaCreateOrder(
                orderId = orderId ?: throw Util.missingProperty("orderId", "order_id", reader),
                storeId = storeId ?: throw Util.missingProperty("storeId", "store_id", reader),
                type = type as String,
                items = items ?: throw Util.missingProperty("items", "items", reader)
            )
        }
        // Reflectively invoke the synthetic defaults constructor.
        val localConstructor = this.constructorRef ?:
                RmaCreateOrder::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, String::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Required fields are still checked here, so a missing order_id, store_id or items fails
        // the same way on both paths; the trailing null fills the marker parameter.
        return localConstructor.newInstance(orderId ?: throw Util.missingProperty("orderId",
                "order_id", reader), storeId ?: throw Util.missingProperty("storeId", "store_id",
                reader), type, items ?: throw Util.missingProperty("items", "items", reader),
                    mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: RmaCreateOrder?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_id")
        stringAdapter.toJson(writer, value.orderId)
        writer.name("store_id")
        intAdapter.toJson(writer, value.storeId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
