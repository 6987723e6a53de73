/*
 * Converts ConfiguratorTag to and from a JSON object with three required string fields, reusing
 * one String adapter for each. fromJson collects each field into a nullable local while scanning
 * the object, then builds the tag after endObject, throwing if any field was null or absent.
 * selected and enabled are never read or written, so parsed tags take their defaults. toJson
 * writes the same three names in fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfiguratorTagJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfiguratorTag>() {

    /**
     * Order matters: selectName returns the index of the matched name here, so branches 0, 1 and 2
     * below map to title, code and description.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "code", "description")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ConfiguratorTag? {
        var title: String? = null
        var code: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code",
                    "code",
                    reader
                )
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description",
                    "description",
                    reader
                )
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra JSON fields don't
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConfiguratorTag(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            description = description
                ?: throw Util.missingProperty("description", "description", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfiguratorTag?) {
        if (value == null) {
            // Null input throws rather than writing JSON null; wrapping with nullSafe() lets nulls
            // through.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(37) { append("GeneratedJsonAdapter(").append("ConfiguratorTag").append(')') }
}
