/*
 * Reads and writes BasketballSeason JSON with Moshi, mapping snake_case keys such as external_id
 * and query_link to their properties. Child adapters built in the constructor handle ints,
 * required strings and optional strings. fromJson collects values by key index in any order and
 * checks the required ones only after the object closes. toJson emits all eleven keys in one fixed
 * order. Only the four colour properties may be absent or null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BasketballSeasonJsonAdapter(moshi: Moshi) : JsonAdapter<BasketballSeason>() {
    /**
     * Each key's position is the index selectName returns in fromJson, from 0 for id to 10 for
     * title; any other key gives -1. Branches 3 to 6 must stay aligned with the four optional
     * keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "external_id",
        "background_color",
        "button_color",
        "button_text_color",
        "text_color",
        "button_text",
        "image",
        "query_link",
        "title",
    )

    /**
     * Used for both id and external_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id")

    /**
     * Used for every required string: name, button_text, image, query_link and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Unlike stringAdapter, its result may be null and is stored without a check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): BasketballSeason {
        // All slots start null. After the loop, null means a required key was absent, while for
        // the four optional ones null is simply the final value.
        var id: Int? = null
        var name: String? = null
        var externalId: Int? = null
        var backgroundColor: String? = null
        var buttonColor: String? = null
        var buttonTextColor: String? = null
        var textColor: String? = null
        var buttonText: String? = null
        var image: String? = null
        var queryLink: String? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _fromJson = intAdapter.fromJson(reader)
                    if (_fromJson != null) {
                        id = _fromJson
                    } else {
                        throw unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    val _fromJson = stringAdapter.fromJson(reader)
                    if (_fromJson != null) {
                        name = _fromJson
                    } else {
                        throw unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    val _fromJson = intAdapter.fromJson(reader)
                    if (_fromJson != null) {
                        externalId = _fromJson
                    } else {
                        // The error carries both names, externalId and external_id, so the message
                        // points at the property and at the JSON key.
                        throw unexpectedNull("externalId", "external_id", reader)
                    }
                }
                // An absent key, an explicit null and a string are all accepted. For example,
                // "button_color":null leaves buttonColor null without any exception, just as
                // omitting the key does.
                3 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                4 -> buttonColor = nullableStringAdapter.fromJson(reader)
                5 -> buttonTextColor = nullableStringAdapter.fromJson(reader)
                6 -> textColor = nullableStringAdapter.fromJson(reader)
                7 -> {
                    val _fromJson = stringAdapter.fromJson(reader)
                    if (_fromJson != null) {
                        buttonText = _fromJson
                    } else {
                        throw unexpectedNull("buttonText", "button_text", reader)
                    }
                }
                8 -> {
                    val _fromJson = stringAdapter.fromJson(reader)
                    if (_fromJson != null) {
                        image = _fromJson
                    } else {
                        throw unexpectedNull("image", "image", reader)
                    }
                }
                9 -> {
                    val _fromJson = stringAdapter.fromJson(reader)
                    if (_fromJson != null) {
                        queryLink = _fromJson
                    } else {
                        throw unexpectedNull("queryLink", "query_link", reader)
                    }
                }
                10 -> {
                    val _fromJson = stringAdapter.fromJson(reader)
                    if (_fromJson != null) {
                        title = _fromJson
                    } else {
                        throw unexpectedNull("title", "title", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops the unknown key's value whole, even if it is an object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked here after endObject, in argument order, so an object
        // missing both name and title reports name first.
        return BasketballSeason(
            id = id ?: throw missingProperty("id", "id", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            externalId = externalId ?: throw missingProperty("externalId", "external_id", reader),
            backgroundColor = backgroundColor,
            buttonColor = buttonColor,
            buttonTextColor = buttonTextColor,
            textColor = textColor,
            buttonText = buttonText ?: throw missingProperty("buttonText", "button_text", reader),
            image = image ?: throw missingProperty("image", "image", reader),
            queryLink = queryLink ?: throw missingProperty("queryLink", "query_link", reader),
            title = title ?: throw missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BasketballSeason?) {
        // A null season is rejected; wrap the adapter with nullSafe to allow writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order whatever order they were read in, so a round trip
        // can reorder them and drops unknown keys.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("external_id")
        intAdapter.toJson(writer, value_.externalId)
        writer.name("background_color")
        // A null colour is passed to the writer as null; whether the key then appears depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("button_color")
        nullableStringAdapter.toJson(writer, value_.buttonColor)
        writer.name("button_text_color")
        nullableStringAdapter.toJson(writer, value_.buttonTextColor)
        writer.name("text_color")
        nullableStringAdapter.toJson(writer, value_.textColor)
        writer.name("button_text")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("query_link")
        stringAdapter.toJson(writer, value_.queryLink)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * Produces GeneratedJsonAdapter(BasketballSeason); 38 is exactly that text's length.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BasketballSeason").append(')') }
}
