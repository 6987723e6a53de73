/*
 * Converts OrderDocumentFile to and from a JSON object with a single "file" key, and both
 * directions share one String adapter.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderDocumentFileJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDocumentFile>() {

    /**
     * selectName returns 0 for "file" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "file"
    )
    /**
     * Looked up once from the Moshi instance and reused for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "file")

    @Suppress("unchecked_cast")
    override fun fromJson(reader: JsonReader): OrderDocumentFile {
        reader.beginObject()

        var file: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "file" throws, and if the key repeats, the last value wins.
                0 -> file = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("file_", "file", reader)
                -1 -> {
                    // Unknown name, skip it.

                    reader.skipName()
                    // Unknown keys and their values are dropped, so extra fields do not fail
                    // parsing.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Throws if the object never contained "file".
        return OrderDocumentFile(
                file = file ?: throw Util.missingProperty("file_", "file", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderDocumentFile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("file")

        stringAdapter.toJson(writer, value.file)

        writer.endObject()
    }

    override fun toString() = buildString(39) {
        append("GeneratedJsonAdapter").append('(').append("OrderDocumentFile").append(')')
    }
}
