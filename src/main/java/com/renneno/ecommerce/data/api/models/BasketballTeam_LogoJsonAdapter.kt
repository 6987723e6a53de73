/*
 * Reads and writes BasketballTeam.Logo as a JSON object with one key, url. fromJson skips any
 * other key and throws unless url is present and non-null. toJson always writes exactly the url
 * key.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonReader.Options

class BasketballTeam_LogoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasketballTeam.Logo>() {

    private val options: Options = Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "url")

    override fun fromJson(reader: JsonReader): BasketballTeam.Logo {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A url that is present but null throws here, before the missing-key check that
                // runs after the object ends.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url", reader)
            }
        }
        reader.endObject()
        return BasketballTeam.Logo(
                url = url ?: throw Util.missingProperty("url", "url", reader)
        )}

    override fun toJson(writer: JsonWriter, value: BasketballTeam.Logo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * 41 is the length of GeneratedJsonAdapter(BasketballTeam.Logo): 21 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BasketballTeam.Logo").append(')')
    }
}
