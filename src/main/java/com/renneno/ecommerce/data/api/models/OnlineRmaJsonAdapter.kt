/*
 * Converts OnlineRma to and from a JSON object with five keys, all of them required. Delegate
 * adapters for the date, string, list and status types are looked up from Moshi once, in the
 * constructor. fromJson routes each key by its index in the options table into a nullable slot and
 * builds the object after the closing brace. toJson writes the five keys back in the same order
 * through the same delegates. The Moshi instance passed in must be able to supply an adapter for
 * LocalDateTime, because that lookup happens at construction.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class OnlineRmaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnlineRma>() {
    /**
     * The order here fixes the indices 0 to 4 used by fromJson's branches. Changing one without
     * the other misroutes values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("created_at", "id", "increment_id", "orders", "status_info")

    private val createdAtAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

    /**
     * Shared by id and increment_id, which are both plain strings.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Types.newParameterizedType builds the List<RmaOrder> type at runtime, so Moshi returns a
     * list adapter that reads each element with the RmaOrder adapter.
     */
    private val ordersAdapter: JsonAdapter<List<RmaOrder>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RmaOrder::class.java), emptySet(), "orders")

    private val statusInfoAdapter: JsonAdapter<RmaStatusInfo> =
        moshi.adapter(RmaStatusInfo::class.java, emptySet(), "statusInfo")

    override fun toString(): String = "GeneratedJsonAdapter(OnlineRma)"

    override fun fromJson(reader: JsonReader): OnlineRma {
        var createdAt: LocalDateTime? = null
        var id: String? = null
        var incrementId: String? = null
        var orders: List<RmaOrder>? = null
        var statusInfo: RmaStatusInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its slot, so the last occurrence wins. An explicit null
            // for any of the five keys throws unexpectedNull right away.
            when (reader.selectName(options)) {
                // Unknown key: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    createdAt = createdAtAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "createdAt",
                            "created_at",
                            reader
                        )
                }

                1 -> {
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                2 -> {
                    incrementId = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "incrementId",
                            "increment_id",
                            reader
                        )
                }

                3 -> {
                    orders = ordersAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orders", "orders", reader)
                }

                4 -> {
                    statusInfo = statusInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("statusInfo", "status_info", reader)
                }
            }
        }
        reader.endObject()
        // A slot that is still null means its key never appeared, and it raises missingProperty.
        // For example, an object with created_at, id, orders and status_info but no increment_id
        // fails naming incrementId and increment_id.
        return OnlineRma(
            createdAt = createdAt ?: throw Util.missingProperty(
                "createdAt",
                "created_at",
                reader
            ),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            incrementId = incrementId ?: throw Util.missingProperty("incrementId", "increment_id", reader),
            orders = orders ?: throw Util.missingProperty("orders", "orders", reader),
            statusInfo = statusInfo ?: throw Util.missingProperty("statusInfo", "status_info", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OnlineRma?) {
        // A null OnlineRma is rejected instead of written as JSON null; wrap the adapter with
        // nullSafe() to allow null output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("increment_id")
        idAdapter.toJson(writer, value.incrementId)
        writer.name("orders")
        ordersAdapter.toJson(writer, value.orders)
        writer.name("status_info")
        statusInfoAdapter.toJson(writer, value.statusInfo)
        writer.endObject()
    }
}
