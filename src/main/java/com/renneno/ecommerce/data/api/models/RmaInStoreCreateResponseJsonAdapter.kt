/*
 * Converts RmaInStoreCreateResponse to and from JSON for Moshi. fromJson walks the object once,
 * matching each key against a fixed option list, storing values in nullable locals and skipping
 * unknown keys. Only after the object closes does it build the response, so all five keys must
 * have appeared. toJson writes the same five keys in a fixed order under the same names, so its
 * output reads back through fromJson. Both directions share the String and ZonedDateTime adapters
 * taken from the Moshi instance at construction.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.time.ZonedDateTime

/**
 * Moshi adapter for [RmaInStoreCreateResponse].
 */
public class RmaInStoreCreateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RmaInStoreCreateResponse>() {
    /**
     * The indexes here are what selectName returns: "_id" gives 0 and "createdAt" gives 4,
     * matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("_id", "store", "orderNumber", "state", "createdAt")
    /**
     * One String adapter is shared by all four string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Construction needs the moshi instance to supply a ZonedDateTime adapter; the lookup happens
     * once here, not on each read.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    public override fun fromJson(reader: JsonReader): RmaInStoreCreateResponse {
        // Locals start as null so that a key never seen can be told apart from one that was read.
        var id: String? = null
        var store: String? = null
        var orderNumber: String? = null
        var state: String? = null
        var createdAt: ZonedDateTime? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key outside the options, such as "foo", returns -1; both its name and its
                    // value are skipped so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a known key throws at once, while a repeated key
                // simply overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "_id", reader)
                1 -> store = stringAdapter.fromJson(reader) ?: throw unexpectedNull("store", "store", reader)
                2 -> orderNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("orderNumber", "orderNumber",
                        reader)
                3 -> state = stringAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state", reader)
                4 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("createdAt",
                        "createdAt", reader)
                else -> {
                }
            }
        }
        reader.endObject()
        // Missing keys throw here, after endObject, naming both the Kotlin property and its JSON
        // key, for example "id" and "_id".
        return RmaInStoreCreateResponse(
            id = id ?: throw missingProperty("id", "_id", reader),
            store = store ?: throw missingProperty("store", "store", reader),
            orderNumber = orderNumber ?: throw missingProperty("orderNumber", "orderNumber", reader),
            state = state ?: throw missingProperty("state", "state", reader),
            createdAt = createdAt ?: throw missingProperty("createdAt", "createdAt", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RmaInStoreCreateResponse?) {
        // This adapter cannot write null directly; callers that want null output must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw
 NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("store")
        stringAdapter.toJson(writer, value_.store)
        writer.name("orderNumber")
        stringAdapter.toJson(writer, value_.orderNumber)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    /**
     * 46 is the exact length of "GeneratedJsonAdapter(RmaInStoreCreateResponse)", 21 + 24 + 1
     * characters, so the builder never has to grow.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RmaInStoreCreateResponse").append(')')
    }
}
