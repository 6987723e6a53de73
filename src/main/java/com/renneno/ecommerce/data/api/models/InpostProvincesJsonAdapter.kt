/*
 * Reads and writes InpostProvinces as a JSON object with one required key, provinces, which holds
 * a list of strings. fromJson skips any other keys and fails if provinces is absent or null.
 * toJson writes only that single key.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InpostProvincesJsonAdapter(moshi: Moshi) : JsonAdapter<InpostProvinces>() {

    /**
     * There is only one name, so selectName yields 0 for provinces and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("provinces")

    private val provincesAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java),
        emptySet(),
        "provinces"
    )

    override fun fromJson(reader: JsonReader): InpostProvinces {
        reader.beginObject()

        var provinces: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null list fails here, while an empty array is accepted and gives an
                // empty list.
                0 -> provinces = provincesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "provinces",
                    "provinces",
                    reader
                )
            }
        }
        reader.endObject()
        // provinces is still null here only if the key never appeared, and that case throws a
        // missing-property error.
        return InpostProvinces(
            provinces = provinces ?: throw Util.missingProperty("provinces", "provinces", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InpostProvinces?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provinces")
        provincesAdapter.toJson(writer, value_.provinces)

        writer.endObject()
    }

    /**
     * Capacity 37 matches the 21-character prefix, 15 for InpostProvinces and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("InpostProvinces").append(')')
    }
}
