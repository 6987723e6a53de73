/*
 * Reads and writes SizeNotice values as single-key JSON objects through Moshi. fromJson keeps only
 * the "message" value and skips any other key. It accepts an empty object as a notice with a null
 * message. toJson writes that one key back.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SizeNoticeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SizeNotice>() {

    /**
     * With a single key, a matched name always yields index 0.
     */
    private val options: Options = Options.of("message")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
        "message")

    override fun fromJson(reader: JsonReader): SizeNotice {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> message = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SizeNotice(
            message = message
        )
    }

    /**
     * Null notices are refused here, while a null message inside one is handed on to the string
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: SizeNotice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 32 fits "GeneratedJsonAdapter(SizeNotice)" exactly.
        val sb = StringBuilder(32)
        sb.append("GeneratedJsonAdapter(").append("SizeNotice").append(')')
        return sb.toString()
    }
}
