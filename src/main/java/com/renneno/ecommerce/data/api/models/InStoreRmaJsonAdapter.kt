/*
 * Reads and writes the JSON form of an in-store return, whose five keys are all required:
 * "createdAt", "id", "increment_id", "items" and "status_info". Each key is decoded by a field
 * adapter taken from the Moshi instance when the adapter is built. The list adapter delegates each
 * element to whatever adapter Moshi supplies for InStoreRmaItem. A JSON null for any key fails as
 * soon as it is read. A key that never appears fails after the object closes. toJson writes the
 * same five keys in the same order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class InStoreRmaJsonAdapter(moshi: Moshi) : JsonAdapter<InStoreRma>() {
    /**
     * The index of each name here is what selectName returns and what the when branches in
     * fromJson expect. "createdAt" is camel case, while the other multi-word keys use underscores.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdAt", "id", "increment_id", "items", "status_info")
    private val createdAtAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(java.time.ZonedDateTime::class.java, emptySet(), "createdAt")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The list type is built at runtime because a generic List<InStoreRmaItem> cannot be named
     * with a plain class literal.
     */
    private val itemsAdapter: JsonAdapter<List<InStoreRmaItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, InStoreRmaItem::class.java),
        emptySet(), "items"
    )
    private val statusInfoAdapter: JsonAdapter<RmaStatusInfo> = moshi.adapter(RmaStatusInfo::class.java, emptySet(), "statusInfo")

    /**
     * The declared return type is non-null: every failure path throws instead of returning null.
     */
    override fun fromJson(reader: JsonReader): InStoreRma {
        reader.beginObject()
        var createdAt: ZonedDateTime? = null
        var id: String? = null
        var incrementId: String? = null
        var items: List<InStoreRmaItem>? = null
        var statusInfo: RmaStatusInfo? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values, so extra server fields
            // are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    createdAt = createdAtAdapter.fromJson(reader)
                    // Each branch throws unexpectedNull with both the Kotlin property name and the
                    // JSON key, so the error names the offending field.
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                }

                1 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                2 -> {
                    // increment_id is decoded with the same String adapter as id.
                    incrementId = idAdapter.fromJson(reader)
                    if (incrementId == null) {
                        throw Util.unexpectedNull("incrementId", "increment_id", reader)
                    }
                }

                3 -> {
                    items = itemsAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                }

                4 -> {
                    statusInfo = statusInfoAdapter.fromJson(reader)
                    if (statusInfo == null) {
                        throw Util.unexpectedNull("statusInfo", "status_info", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject. That way a missing key is reported as
        // missingProperty, distinct from a key that was present with a null value.
        if (createdAt == null) {
            throw Util.missingProperty("createdAt", "createdAt", reader)
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (incrementId == null) {
            throw Util.missingProperty("incrementId", "increment_id", reader)
        }
        if (items == null) {
            throw Util.missingProperty("items", "items", reader)
        }
        if (statusInfo == null) {
            throw Util.missingProperty("statusInfo", "status_info", reader)
        }
        // Every local has been null-checked above, so Kotlin smart-casts them to the non-null
        // parameter types.
        return InStoreRma(
            createdAt = createdAt,
            id = id,
            incrementId = incrementId,
            items = items,
            statusInfo = statusInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: InStoreRma?) {
        // Nulls are rejected here; callers that need to write a null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createdAt")
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("increment_id")
        // increment_id is written with the id adapter, mirroring how it is read.
        idAdapter.toJson(writer, value.incrementId)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("status_info")
        statusInfoAdapter.toJson(writer, value.statusInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InStoreRma)"
}
