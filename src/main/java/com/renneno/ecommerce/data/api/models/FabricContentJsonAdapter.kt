/*
 * Converts FabricContent to and from a JSON object with the keys html and data, and hands the list
 * to a Moshi adapter built for List<FabricType>. fromJson reads keys in any order and skips
 * unknown ones. It throws if either key is missing or holds null. toJson writes both keys, html
 * first and then data.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FabricContentJsonAdapter(moshi: Moshi) : JsonAdapter<FabricContent>() {
    private val options = JsonReader.Options.of("html", "data")
    private val htmlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "html")
    /**
     * The parameterized type lets Moshi resolve an adapter for the FabricType elements, so each
     * list item is parsed by that type's adapter.
     */
    private val dataAdapter: JsonAdapter<List<FabricType>> = moshi.adapter(Types.newParameterizedType(List::class.java, FabricType::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): FabricContent {
        var html: String? = null
        var data: List<FabricType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> html = htmlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "html", reader)
                1 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value still null at this point means the key never appeared, so it is reported as a
        // missing property rather than an unexpected null.
        return FabricContent(html ?: throw Util.missingProperty("html", "html", reader), data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: FabricContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("html")
        htmlAdapter.toJson(writer, value.html)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(FabricContent)"
}
