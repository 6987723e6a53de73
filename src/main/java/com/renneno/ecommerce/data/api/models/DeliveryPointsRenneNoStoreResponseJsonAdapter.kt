/*
 * Turns a DeliveryPointsRenneNoStoreResponse into JSON and back using one list-valued key.
 * fromJson scans the whole object, keeps the last value seen for that key, and builds the response
 * only after the closing brace has been read. toJson writes the key even when the list is empty.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Maps only the "renneno_stores" key; any other key in the object is ignored.
 */
class DeliveryPointsRenneNoStoreResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryPointsRenneNoStoreResponse>() {
    /**
     * selectName returns 0 for this key and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("renneno_stores")

    /**
     * List elements are parsed by whatever adapter Moshi supplies for RenneNoStore.
     */
    private val renneNoStoresAdapter: JsonAdapter<List<RenneNoStore>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RenneNoStore::class.java,
            ),
            emptySet(),
            "renneNoStores",
        )

    override fun fromJson(reader: JsonReader): DeliveryPointsRenneNoStoreResponse {
        var renneNoStores: List<RenneNoStore>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for "renneno_stores" fails right away, not after the loop.
                0 ->
                    renneNoStores =
                        renneNoStoresAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("renneNoStores", "renneno_stores", reader)
                -1 -> {
                    // skipName comes before skipValue because selectName leaves an unmatched name
                    // unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the missing-key check, so any error is raised with
        // the reader already past the whole object.
        reader.endObject()
        // A null here means the key never appeared; an empty array gives an empty list and passes.
        return DeliveryPointsRenneNoStoreResponse(
            renneNoStores = renneNoStores ?: throw Util.missingProperty("renneNoStores", "renneno_stores", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DeliveryPointsRenneNoStoreResponse?,
    ) {
        // Null input is rejected; use nullSafe() to serialize null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("renneno_stores")
        renneNoStoresAdapter.toJson(writer, value.renneNoStores)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("DeliveryPointsRenneNoStoreResponse").append(')')
    }
}
