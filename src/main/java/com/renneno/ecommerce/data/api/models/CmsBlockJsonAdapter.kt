/*
 * Converts CmsBlock to and from JSON objects with the keys content, identifier and title. fromJson
 * walks the object once and matches each key against a fixed options table, keeping the last value
 * seen for each key. It builds the block only if all three keys arrived. toJson always writes all
 * three keys, in the same order. One String adapter, obtained from Moshi when the adapter is
 * built, serves every field.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CmsBlockJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CmsBlock>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "content",
        "identifier",
        "title",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): CmsBlock {
        var content: String? = null
        var identifier: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, so 0, 1 and 2 map to content,
            // identifier and title. An explicit JSON null for any of them throws at once, before
            // the missing-property check is reached.
            when (reader.selectName(options)) {
                0 ->
                    content = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "content",
                            "content",
                            reader,
                        )
                1 ->
                    identifier = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "identifier",
                            "identifier",
                            reader,
                        )
                2 ->
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                -1 -> {
                    // Unknown keys give -1. Both the name and its whole value, nested objects
                    // included, are skipped so the reader stays lined up for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, and that throws here with the
        // property's name. For example, {"content":"x","title":"y"} fails on identifier.
        return CmsBlock(
            content = content
                ?: throw Util.missingProperty(
                    "content",
                    "content",
                    reader,
                ),
            identifier = identifier
                ?: throw Util.missingProperty(
                    "identifier",
                    "identifier",
                    reader,
                ),
            title = title
                ?: throw Util.missingProperty(
                    "title",
                    "title",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: CmsBlock?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("CmsBlock")
        append(')')
    }
}
