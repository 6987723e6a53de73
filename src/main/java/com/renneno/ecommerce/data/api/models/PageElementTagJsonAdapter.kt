/*
 * Converts PageElementTag objects to and from JSON objects with the keys id, name, font_color,
 * primary_color, secondary_color and query_link. It uses one int adapter and one shared string
 * adapter, both taken from the supplied Moshi instance. fromJson collects each value into a local
 * variable while scanning the object. It builds the tag only after the scan ends, so all six
 * properties are required and none may be null. toJson writes the same six keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageElementTagJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageElementTag>() {

    /**
     * The key order here fixes the indices that selectName returns below: 0 is id, 5 is
     * query_link, and any other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
        "font_color", "primary_color", "secondary_color", "query_link")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    /**
     * Shared by name, font_color, primary_color, secondary_color and query_link, since all five
     * are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    override fun fromJson(reader: JsonReader): PageElementTag {
        var id: Int? = null
        var name: String? = null
        var fontColor: String? = null
        var primaryColor: String? = null
        var secondaryColor: String? = null
        var queryLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a key fails at once with Util.unexpectedNull. If a key repeats,
                // the later value overwrites the earlier one.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> fontColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fontColor", "font_color", reader)
                3 -> primaryColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "primaryColor", "primary_color", reader)
                4 -> secondaryColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "secondaryColor", "secondary_color", reader)
                5 -> queryLink = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("queryLink", "query_link", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object ends here with Util.missingProperty, which names both the
        // Kotlin property and its JSON key. For example, an object without query_link fails even
        // when the other five values are valid.
        return PageElementTag(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                fontColor = fontColor ?: throw Util.missingProperty("fontColor", "font_color",
                        reader),
                primaryColor = primaryColor ?: throw Util.missingProperty("primaryColor",
                        "primary_color", reader),
                secondaryColor = secondaryColor ?: throw Util.missingProperty("secondaryColor",
                        "secondary_color", reader),
                queryLink = queryLink ?: throw Util.missingProperty("queryLink", "query_link",
                        reader)
        )
    }

    /**
     * A null tag is rejected instead of being written as JSON null. Callers that need null output
     * must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PageElementTag?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("font_color")
        stringAdapter.toJson(writer, value.fontColor)
        writer.name("primary_color")
        stringAdapter.toJson(writer, value.primaryColor)
        writer.name("secondary_color")
        stringAdapter.toJson(writer, value.secondaryColor)
        writer.name("query_link")
        stringAdapter.toJson(writer, value.queryLink)
        writer.endObject()
    }

    /**
     * Returns GeneratedJsonAdapter(PageElementTag). The 36 is only the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PageElementTag").append(')')
    }
}
