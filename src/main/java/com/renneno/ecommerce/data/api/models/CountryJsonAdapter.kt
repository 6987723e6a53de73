/*
 * Reads and writes Country JSON. fromJson scans the object once, fills id and name from the two
 * matching keys and skips any other key. id must be non-null both when it is read and when the
 * object is built, while name stays null if it is missing. toJson writes both keys in a fixed
 * order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CountryJsonAdapter(moshi: Moshi) : JsonAdapter<Country>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This has the same Java type as stringAdapter but is typed nullable, so an explicit null name
     * is kept instead of being rejected.
     */
    private val nullableStringAdapter0: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): Country {
        var result_id: String? = null
        var result_name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id fails here, with the key named, before the loop finishes.
                0 -> result_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )

                1 -> result_name = nullableStringAdapter0.fromJson(reader)
                -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with result_id still null means the key never appeared, which is reported
        // as a missing property rather than an unexpected null.
        return Country(
            id = result_id ?: throw Util.missingProperty("id", "id", reader),
            name = result_name
        )
    }

    override fun toJson(writer: JsonWriter, value_: Country?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter0.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Country)"
}
