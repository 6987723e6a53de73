/*
 * Converts SearchSuggestion to and from JSON objects with Moshi's streaming reader and writer.
 * fromJson walks the object's keys once and matches each against a fixed name table. It reads
 * every known value through one shared String adapter and skips unknown keys, then builds the data
 * class only after the object closes, throwing if any of the seven keys was absent or null. toJson
 * writes all seven keys back in a fixed order. Apart from the name table and the String adapter,
 * built once from the Moshi instance, no state is kept between calls.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class SearchSuggestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchSuggestion>() {

    /**
     * Index order here fixes the numbers matched in fromJson: selectName returns 0 for
     * "dataSetType" up to 6 for "url", so reordering this list without the when branches would
     * store values in the wrong fields.
     */
    private val options = Options.of("dataSetType", "displayText", "dsTracker", "grp", "text", "type", "url")

    /**
     * One String adapter, resolved once at construction, serves all seven properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dataSetType")

    override fun fromJson(reader: JsonReader): SearchSuggestion? {
        reader.beginObject()
        // Each local stays null until its key is read, which is how a missing key is detected
        // after the loop.
        var dataSetType: String? = null
        var displayText: String? = null
        var dsTracker: String? = null
        var grp: String? = null
        var text: String? = null
        var type: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            // An unmatched key yields -1 with its name still unread, so the name and its whole
            // value are skipped; a repeated known key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required string fails here with Util.unexpectedNull rather
                    // than later as a missing property.
                    dataSetType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dataSetType",
                        "dataSetType",
                        reader
                    )
                }
                1 -> {
                    displayText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "displayText",
                        "displayText",
                        reader
                    )
                }
                2 -> {
                    dsTracker = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dsTracker",
                        "dsTracker",
                        reader
                    )
                }
                3 -> {
                    grp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "grp",
                        "grp",
                        reader
                    )
                }
                4 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "text",
                        "text",
                        reader
                    )
                }
                5 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }
                6 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url",
                        "url",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Construction waits until endObject, so a key anywhere in the object counts; each absent
        // key raises Util.missingProperty.
        return SearchSuggestion(
            dataSetType = dataSetType ?: throw Util.missingProperty(
                "dataSetType",
                "dataSetType",
                reader
            ),
            displayText = displayText ?: throw Util.missingProperty(
                "displayText",
                "displayText",
                reader
            ),
            dsTracker = dsTracker ?: throw Util.missingProperty(
                "dsTracker",
                "dsTracker",
                reader
            ),
            grp = grp ?: throw Util.missingProperty("grp", "grp", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchSuggestion?) {
        // A null value is rejected; callers that need null output wrap this adapter with
        // nullSafe(), as the message says.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("dataSetType")
        stringAdapter.toJson(writer, value.dataSetType)
        writer.name("displayText")
        stringAdapter.toJson(writer, value.displayText)
        writer.name("dsTracker")
        stringAdapter.toJson(writer, value.dsTracker)
        writer.name("grp")
        stringAdapter.toJson(writer, value.grp)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 38 is the exact result length: 21 characters of "GeneratedJsonAdapter(", 16
        // of "SearchSuggestion" and one ")".
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("SearchSuggestion").append(')')
        }
    }
}
