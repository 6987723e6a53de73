/*
 * Converts RmaCreateResponseRmaData to and from JSON, reading increment_id directly and passing
 * orders to a list adapter that uses the RmaCreateResponseOrder adapter for each element. fromJson
 * records in a two-bit mask which keys appeared. With both present it calls the plain constructor;
 * otherwise it calls the reflective default-argument constructor, which is cached after first use.
 * toJson always writes increment_id and then orders.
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
class RmaCreateResponseRmaDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RmaCreateResponseRmaData>() {
    /**
     * Index 0 clears mask bit 0x1 and index 1 clears 0x2, so the order here must match the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("increment_id", "orders")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "incrementId",
    )

    /**
     * Builds List<RmaCreateResponseOrder>, so nested orders and their items are parsed through
     * this one adapter chain.
     */
    private val ordersAdapter: JsonAdapter<List<RmaCreateResponseOrder>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            RmaCreateResponseOrder::class.java,
        ),
        emptySet(),
        "orders",
    )

    @Volatile
    private var constructorRef: Constructor<RmaCreateResponseRmaData>? = null

    override fun fromJson(reader: JsonReader): RmaCreateResponseRmaData {
        var incrementId: String? = null
        var orders: List<RmaCreateResponseOrder>? = null
        // Example: JSON with only orders clears bit 0x2 and leaves -0x3. That is not -0x4, so
        // incrementId is left to its null default by the constructor path.
        var mask = -0x1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    incrementId = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    orders = ordersAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                -1 -> {
                    // Skips the unrecognised name and its whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties were present, so no defaults are needed
        if (mask == -0x4) {
            return RmaCreateResponseRmaData(
                incrementId,
                orders,
            )
        } else {
            // Parameter types are String, raw List, primitive int mask and the marker class,
            // matching the default-argument constructor.
            val localConstructor: Constructor<RmaCreateResponseRmaData> =
                this.constructorRef ?: RmaCreateResponseRmaData::class.java.getDeclaredConstructor(
                    String::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }

            return localConstructor.newInstance(
                incrementId,
                orders,
                mask,
                null,
            )
        }
    }

    /**
     * Throws for a null object; otherwise it writes both keys whether or not their values are
     * null.
     */
    override fun toJson(writer: JsonWriter, value: RmaCreateResponseRmaData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("increment_id")
        stringAdapter.toJson(writer, value.incrementId)

        writer.name("orders")
        ordersAdapter.toJson(writer, value.orders)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RmaCreateResponseRmaData)"
}
