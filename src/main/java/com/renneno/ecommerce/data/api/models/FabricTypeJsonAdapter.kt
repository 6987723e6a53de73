/*
 * Converts FabricType to and from a JSON object with the keys section and items, and hands items
 * to a Moshi adapter for List<Fabric>, so each element goes through Fabric's own rules. fromJson
 * accepts keys in any order and skips unknown ones. A null value throws an unexpected-null error,
 * and an absent key throws a missing-property error.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FabricTypeJsonAdapter(moshi: Moshi) : JsonAdapter<FabricType>() {
    private val options = JsonReader.Options.of("section", "items")
    private val sectionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "section")
    /**
     * An empty JSON array is accepted and gives an empty list. Only a null or absent items value
     * fails.
     */
    private val itemsAdapter: JsonAdapter<List<Fabric>> = moshi.adapter(Types.newParameterizedType(List::class.java, Fabric::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): FabricType {
        var section: String? = null
        var items: List<Fabric>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> section = sectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("section", "section", reader)
                1 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object that has section Shell but no items key gets through the loop and
        // then fails here with an error that names items.
        return FabricType(section ?: throw Util.missingProperty("section", "section", reader), items ?: throw Util.missingProperty("items", "items", reader))
    }

    override fun toJson(writer: JsonWriter, value: FabricType?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section")
        sectionAdapter.toJson(writer, value.section)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(FabricType)"
}
