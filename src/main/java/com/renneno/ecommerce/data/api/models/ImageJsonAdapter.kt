/*
 * Moshi adapter for Image that reads and writes only the "url" key. genderId is neither read nor
 * written, so it is null on every parsed Image.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter


class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
    /**
     * selectName returns index 0 for the url key and -1 for any other name.
     */
    val options = JsonReader.Options.of("url")
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")
    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(Image)") }

    override fun fromJson(reader: JsonReader): Image {
        reader.beginObject()
        var url: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null url is stored as is, and a missing key leaves url null, so nothing here
                // throws.
                0 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    // Any other key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Image(url)
    }

    override fun toJson(writer: JsonWriter, value: Image?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
