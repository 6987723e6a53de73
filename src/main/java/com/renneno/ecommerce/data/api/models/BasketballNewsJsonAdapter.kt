/*
 * Converts between JSON objects and BasketballNews values using Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed name table and decodes its value with a shared
 * String adapter or with the Thumbnail adapter. It keeps each value in a local until the object
 * closes, then builds the result. toJson writes the same eight keys back in table order. The Moshi
 * instance given at construction is used once to look up both delegate adapters, which are then
 * reused on every call.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BasketballNewsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BasketballNews>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "description", "content", "guid", "lastBuildDate", "link", "pubDate", "thumbnail",
            "title",
        )

    /**
     * This one String adapter is shared by all seven text fields, not only description.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "description",
        )
    private val thumbnailAdapter: JsonAdapter<Thumbnail> =
        moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")

    /**
     * Duplicate keys are accepted and the last value wins. A required string fails in one of two
     * ways: a JSON null throws unexpectedNull immediately, and an absent key throws
     * missingProperty after the object ends.
     */
    override fun fromJson(reader: JsonReader): BasketballNews {
        reader.beginObject()
        var description: String? = null
        var content: String? = null
        var guid: String? = null
        var lastBuildDate: String? = null
        var link: String? = null
        var pubDate: String? = null
        var thumbnail: Thumbnail? = null
        var title: String? = null
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options; for {"author":"x"} both the name and
            // the value are skipped, so the reader stays aligned on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                1 ->
                    content = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                2 ->
                    guid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("guid", "guid", reader)
                3 ->
                    lastBuildDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastBuildDate", "lastBuildDate", reader)
                4 ->
                    link = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("link", "link", reader)
                5 ->
                    pubDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pubDate", "pubDate", reader)
                // thumbnail has no null check, so a JSON null and a missing key both leave it null
                // in the result.
                6 -> thumbnail = thumbnailAdapter.fromJson(reader)
                7 ->
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                else -> Unit
            }
        }
        reader.endObject()
        return BasketballNews(
            description = description
                ?: throw Util.missingProperty("description", "description", reader),
            content = content
                ?: throw Util.missingProperty("content", "content", reader),
            guid = guid
                ?: throw Util.missingProperty("guid", "guid", reader),
            lastBuildDate = lastBuildDate
                ?: throw Util.missingProperty("lastBuildDate", "lastBuildDate", reader),
            link = link
                ?: throw Util.missingProperty("link", "link", reader),
            pubDate = pubDate
                ?: throw Util.missingProperty("pubDate", "pubDate", reader),
            thumbnail = thumbnail,
            title = title
                ?: throw Util.missingProperty("title", "title", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BasketballNews?,
    ) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("guid")
        stringAdapter.toJson(writer, value_.guid)
        writer.name("lastBuildDate")
        stringAdapter.toJson(writer, value_.lastBuildDate)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("pubDate")
        stringAdapter.toJson(writer, value_.pubDate)
        // thumbnail is passed as it is, even when null, so the key is always written.
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value_.thumbnail)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * The text names only the target type and holds no field values.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BasketballNews)"
}
