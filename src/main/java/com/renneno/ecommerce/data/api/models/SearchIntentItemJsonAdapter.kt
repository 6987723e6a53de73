/*
 * Converts SearchIntentItem to and from JSON with Moshi using a single shared String adapter.
 * fromJson matches keys against a three-name table, skips unknown keys and lets a repeated key
 * overwrite the earlier value. It then requires all three strings before building the item. toJson
 * refuses a null item and writes the keys in table order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SearchIntentItemJsonAdapter(moshi: Moshi) : JsonAdapter<SearchIntentItem>() {
    /**
     * Indices 0, 1 and 2 here map to the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "intentTileId",
        "intentTileText",
        "tile"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "intentTileId")

    @Suppress("DEPRECATION")
    public override fun fromJson(reader: JsonReader): SearchIntentItem {
        var intentTileId: String? = null
        var intentTileText: String? = null
        var tile: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for any of these keys throws at once, while a missing key
                    // is caught only after endObject.
                    intentTileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intentTileId",
                            "intentTileId", reader)
                }
                1 -> {
                    intentTileText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intentTileText",
                            "intentTileText", reader)
                }
                2 -> {
                    tile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tile", "tile", reader)
                }
            }
        }

        reader.endObject()
        // For example, an object that has intentTileId and tile but no intentTileText throws a
        // missing-property error for intentTileText.
        return SearchIntentItem(
            intentTileId = intentTileId ?: throw Util.missingProperty("intentTileId", "intentTileId", reader),
            intentTileText = intentTileText ?: throw Util.missingProperty("intentTileText", "intentTileText",
                    reader),
            tile = tile ?: throw Util.missingProperty("tile", "tile", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SearchIntentItem?) {
        if (value_ == null) {
            // Nullable positions need the nullSafe wrapper, because this method throws on null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("intentTileId")
        stringAdapter.toJson(writer, value_.intentTileId)
        writer.name("intentTileText")
        stringAdapter.toJson(writer, value_.intentTileText)
        writer.name("tile")
        stringAdapter.toJson(writer, value_.tile)
        writer.endObject()
    }

    /**
     * The capacity of 38 is 21 characters of prefix, 16 for the class name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SearchIntentItem").append(')')
    }
}
