/*
 * Maps RmaInStoreCreateItemReason to and from a JSON object with an integer "id" and a string
 * "name". fromJson matches keys by position against the options list and skips anything else. It
 * builds the reason only once both fields have been seen with non-null values. toJson writes id,
 * then name.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RmaInStoreCreateItemReasonJsonAdapter(moshi: Moshi) :
    JsonAdapter<RmaInStoreCreateItemReason>() {
    /**
     * selectName returns 0 for id, 1 for name and -1 for anything else; the when below depends on
     * this order.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("id", "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "id"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    override fun fromJson(reader: JsonReader): RmaInStoreCreateItemReason {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The id must fit an Int; a fractional or oversized number fails inside the int
                // adapter.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"name":"Damaged"} alone, id is still null here and missingProperty throws.
        return RmaInStoreCreateItemReason(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RmaInStoreCreateItemReason?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RmaInStoreCreateItemReason)"
}
