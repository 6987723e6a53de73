/*
 * Reads and writes About JSON by hand. fromJson puts each known key into a local, skips other
 * keys, and then builds About. toJson writes the three keys in a fixed order. Two delegate
 * adapters from the shared Moshi instance handle the values: one for the required strings and one
 * for the nullable query link.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AboutJsonAdapter(moshi: Moshi) : JsonAdapter<About>() {
    /**
     * selectName returns the position of the matched key in this list, so this order must match
     * the 0, 1 and 2 branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "query_link", "external_url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "queryLink")

    override fun fromJson(reader: JsonReader): About {
        reader.beginObject()
        var title: String? = null
        var queryLink: String? = null
        var externalUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for title fails here with unexpectedNull, while a
                    // title that is absent fails later at construction with missingProperty.
                    title = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("title", "title", reader)
                }

                1 -> {
                    queryLink = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    externalUrl = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("externalUrl", "external_url", reader)
                }

                -1 -> {
                    // Unrecognised keys return -1; skipping both the name and the value keeps the
                    // reader in step, so an extra key such as id is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return About(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            queryLink = queryLink,
            externalUrl = externalUrl
                ?: throw Util.missingProperty("externalUrl", "external_url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: About?) {
        if (value == null) {
            // This adapter cannot write a null About by itself; a nullSafe wrapper is needed for
            // that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("query_link")
        nullableStringAdapter.toJson(writer, value.queryLink)
        writer.name("external_url")
        stringAdapter.toJson(writer, value.externalUrl)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(27).run {
        append("GeneratedJsonAdapter(About)")
        toString()
    }
}
