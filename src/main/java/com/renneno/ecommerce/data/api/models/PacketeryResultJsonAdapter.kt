/*
 * Moshi adapter for PacketeryResult that maps snake_case keys to its properties. fromJson collects
 * each key into a nullable local as it appears, then builds the result after endObject and throws
 * if any key was absent; toJson writes all five keys in the Options order. The four counts share
 * one Int adapter, and the item list uses a parameterized list adapter, both fetched from Moshi
 * once at construction.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PacketeryResultJsonAdapter(moshi: Moshi) : JsonAdapter<PacketeryResult>() {

    /**
     * The index in this list is what selectName returns and must match the when branches, from
     * total_pages 0 to items 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "total_pages",
        "total_items",
        "current_page_size",
        "current_page_number",
        "items",
    )

    /**
     * Shared by all four count fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "totalPages",
    )

    /**
     * Built for List<PacketeryPoint>, so Moshi supplies the element adapter for each point.
     */
    private val itemsAdapter: JsonAdapter<List<PacketeryPoint>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PacketeryPoint::class.java),
        emptySet(),
        "items",
    )

    /**
     * Repeated keys keep the last value; the counts are not checked against each other or against
     * the item count.
     */
    override fun fromJson(reader: JsonReader): PacketeryResult {
        var totalPages: Int? = null
        var totalItems: Int? = null
        var currentPageSize: Int? = null
        var currentPageNumber: Int? = null
        var items: List<PacketeryPoint>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalPages = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalPages", "total_pages", reader)

                1 -> totalItems = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalItems", "total_items", reader)

                2 -> currentPageSize = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentPageSize", "current_page_size", reader)

                3 -> currentPageNumber = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentPageNumber", "current_page_number", reader)

                // A JSON null list throws unexpectedNull rather than yielding an empty list.
                4 -> items =
                    itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)

                -1 -> {
                    // -1 marks an unknown key; its name and value are skipped so parsing continues
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, e.g. {"total_pages":2,"items":[]} throws missingProperty
        // for total_items first.
        return PacketeryResult(
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "total_pages", reader),
            totalItems = totalItems ?: throw Util.missingProperty("totalItems", "total_items", reader),
            currentPageSize = currentPageSize
                ?: throw Util.missingProperty("currentPageSize", "current_page_size", reader),

            currentPageNumber = currentPageNumber
                ?: throw Util.missingProperty("currentPageNumber", "current_page_number", reader),

            items = items ?: throw Util.missingProperty("items", "items", reader),
        )
    }

    /**
     * Refuses a null value and writes the keys in the order of options.
     */
    override fun toJson(writer: JsonWriter, value: PacketeryResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("total_pages")
        intAdapter.toJson(writer, value.totalPages)

        writer.name("total_items")
        intAdapter.toJson(writer, value.totalItems)

        writer.name("current_page_size")
        intAdapter.toJson(writer, value.currentPageSize)

        writer.name("current_page_number")
        intAdapter.toJson(writer, value.currentPageNumber)

        writer.name("items")
        itemsAdapter.toJson(writer, value.items)

        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PacketeryResult").append(')')
    }
}
