/*
 * Converts Thumbnail to and from a JSON object whose string keys "height", "url" and "width" are
 * all required. A single String adapter obtained from Moshi serves all three fields. fromJson
 * fills local variables in whatever order the keys arrive and builds the Thumbnail only after the
 * object closes; toJson writes the keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThumbnailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Thumbnail>() {

    private val options: JsonReader.Options = JsonReader.Options.of("height", "url", "width")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "height",
    )

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("Thumbnail")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Thumbnail {
        reader.beginObject()
        var height: String? = null
        var url: String? = null
        var width: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there, and
            // that key is then skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any of the three fields throws at once and names the
                // field.
                0 -> height = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "height", "height", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                2 -> width = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
            }
        }
        reader.endObject()
        // A key missing from the object leaves its variable null, and missingProperty is thrown
        // here, so every key must be present.
        return Thumbnail(
            height = height ?: throw Util.missingProperty("height", "height", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Thumbnail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("height")
        stringAdapter.toJson(writer, value.height)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("width")
        stringAdapter.toJson(writer, value.width)
        writer.endObject()
    }
}
