/*
 * Converts Rma objects to and from JSON objects with Moshi, mapping eight snake_case keys onto the
 * Rma properties. Reading matches each key against a prebuilt options table and hands its value to
 * a delegate adapter for that type. It records in a bitmask which properties appeared, and the
 * mask then chooses between a plain constructor call and a reflective call to Kotlin's
 * default-arguments constructor. Writing emits every key in a fixed order through the same
 * delegates. The delegates are resolved once from the Moshi instance when the adapter is built,
 * and the reflective constructor is cached after its first use.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.time.LocalDateTime

/**
 * Every bit is set except the low eight, one per property, so mask0 equals this only when all
 * eight keys were read: -1 with 0x01 through 0x80 cleared is -256.
 */
private const val LAST_FIELDS_MASK: Int = -256

class RmaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Rma>() {

    /**
     * The order here fixes the index selectName returns, and both the when branches in fromJson
     * and the mask bits rely on that index, so reordering keys means changing all three.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("created_at", "id", "increment_id", "messages", "orders",
            "return_address", "status", "status_info")

    private val createdAtAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

    /**
     * One delegate serves all four String properties: id, increment_id, return_address and status.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * With element type Any, elements come back as Moshi's untyped values such as maps, lists,
     * strings, doubles and booleans.
     */
    private val messagesAdapter: JsonAdapter<List<Any>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
            "messages")

    private val ordersAdapter: JsonAdapter<List<RmaOrder>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RmaOrder::class.java),
            emptySet(), "orders")

    private val statusInfoAdapter: JsonAdapter<RmaStatusInfo?> =
        moshi.adapter(RmaStatusInfo::class.java, emptySet(), "statusInfo")

    /**
     * Filled on the first object that lacks a key; Volatile makes the cached value visible across
     * threads, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Rma>? = null

    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter").append('(').append("Rma").append(')')
    }

    override fun fromJson(reader: JsonReader): Rma {
        var createdAt: LocalDateTime? = null
        var id: String? = null
        var incrementId: String? = null
        var messages: List<Any>? = null
        var orders: List<RmaOrder>? = null
        var returnAddress: String? = null
        var status: String? = null
        var statusInfo: RmaStatusInfo? = null
        // All bits start set and each key read clears its own bit, so a bit still set marks a key
        // absent from the JSON; an explicit JSON null still clears the bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their value so the loop can go on to
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    createdAt = createdAtAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    incrementId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    messages = messagesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    orders = ordersAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    returnAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    status = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    statusInfo = statusInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // Every key was present, so the ordinary constructor can take each value as read. Example:
        // JSON holding only id and status leaves -1 with just 0x42 cleared, which is -67, and
        // falls through.
        if (mask0 == LAST_FIELDS_MASK) {
            @Suppress("UNCHECKED_CAST")
            return Rma(
                createdAt = createdAt,
                id = id,
                incrementId = incrementId,
                messages = messages,
                orders = orders,
                returnAddress = returnAddress,
                status = status,
                statusInfo = statusInfo
            )
        }
        // The default-arguments constructor takes the eight values plus the mask and a marker;
        // each parameter whose bit is still set gets its declared default instead of the null
        // passed for it.
        val constructor = constructorRef ?: Rma::class.java.getDeclaredConstructor(
            LocalDateTime::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            RmaStatusInfo::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(
            createdAt,
            id,
            incrementId,
            messages,
            orders,
            returnAddress,
            status,
            statusInfo,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Rma?) {
        // A null value is rejected; callers needing null support wrap this adapter with nullSafe.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in a fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("increment_id")
        stringAdapter.toJson(writer, value.incrementId)
        writer.name("messages")
        messagesAdapter.toJson(writer, value.messages)
        writer.name("orders")
        ordersAdapter.toJson(writer, value.orders)
        writer.name("return_address")
        stringAdapter.toJson(writer, value.returnAddress)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("status_info")
        statusInfoAdapter.toJson(writer, value.statusInfo)
        writer.endObject()
    }
}
