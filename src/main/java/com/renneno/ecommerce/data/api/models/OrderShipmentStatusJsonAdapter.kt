/*
 * Reads and writes OrderShipmentStatus as a JSON object with the keys "status" and "status_color",
 * both handled by one shared String adapter. fromJson records in a bit mask which keys appeared.
 * If either key is absent, it builds the object through Kotlin's synthetic default-arguments
 * constructor, which is found by reflection once and cached in constructorRef. toJson writes both
 * keys in a fixed order.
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

class OrderShipmentStatusJsonAdapter(moshi: Moshi) : JsonAdapter<OrderShipmentStatus>() {

    private val options: JsonReaderOptions = JsonReaderOptions.of("status", "status_color")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "status"
    )

    @Volatile
    private var constructorRef: Constructor<OrderShipmentStatus>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrderShipmentStatus)"

    override fun fromJson(reader: JsonReader): OrderShipmentStatus {
        var status: String? = null
        var statusColor: String? = null
        // All bits start set, and each key read clears its own bit, so a bit still set later tells
        // the constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    statusColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and its
                    // value must both be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both low bits cleared means both keys were seen, even with JSON null values. For
        // example, only "status" leaves 0xfffffffe, so statusColor falls back to its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            OrderShipmentStatus(
                status = status,
                statusColor = statusColor
            )
        } else {
            // Looked up lazily and kept in the volatile field, so a race between threads only
            // repeats the lookup. The trailing null fills the marker parameter.
            val localConstructor = constructorRef ?: OrderShipmentStatus::class
                .java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            localConstructor.newInstance(status, statusColor, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderShipmentStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        writer.name("status_color")
        stringAdapter.toJson(writer, value.statusColor)

        writer.endObject()
    }
}
