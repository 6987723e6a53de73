/*
 * Converts OrderStatus to and from a JSON object with the keys status and label, both handled by
 * one String adapter. fromJson tracks present keys in a two-bit mask. With both keys present it
 * calls the constructor directly; otherwise the reflected default-arguments constructor, cached in
 * constructorRef, fills in the missing ones. toJson writes both keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class OrderStatusJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatus>() {

    private val options: JsonReaderOptions = JsonReaderOptions.of("status", "label")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "status"
    )

    @Volatile
    private var constructorRef: Constructor<OrderStatus>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrderStatus)"

    override fun fromJson(reader: JsonReader): OrderStatus {
        var status: String? = null
        var label: String? = null
        // Bit 0 stands for status and bit 1 for label, and a bit left set tells the synthetic
        // constructor to use that default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    label = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body with only label gives 0xfffffffd, so bit 0 remains set and status
        // takes its null default through the reflective path.
        return if (mask0 == 0xfffffffc.toInt()) {
            OrderStatus(status = status, label = label)
        } else {
            val localConstructor: Constructor<OrderStatus> = this.constructorRef ?:
            OrderStatus::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // The mask becomes the int parameter, and null fills the marker slot.
            localConstructor.newInstance(status, label, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderStatus?) {
        // Rejects a null root value; nullable output needs the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        writer.name("label")
        stringAdapter.toJson(writer, value.label)

        writer.endObject()
    }
}
