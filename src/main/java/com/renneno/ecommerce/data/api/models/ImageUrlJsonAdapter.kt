/*
 * Converts ImageUrl to and from a JSON object with the key url. Unlike the other adapters here, it
 * has no missing or null checks. An object without url still produces ImageUrl(url = null).
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageUrlJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImageUrl>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String>

    init {
        val type = String::class.java
        val emptySet = emptySet<Annotation>()
        this.stringAdapter = moshi.adapter(type, emptySet, "url")
    }

    override fun fromJson(reader: JsonReader): ImageUrl {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // There is no null check on this branch, so whatever the string adapter returns is
                // stored as is.
                0 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If url never appeared, the local is still null and the result is ImageUrl(url = null)
        // instead of an error.
        return ImageUrl(url = url)
    }

    override fun toJson(writer: JsonWriter, value_: ImageUrl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ImageUrl)"
    }
}
