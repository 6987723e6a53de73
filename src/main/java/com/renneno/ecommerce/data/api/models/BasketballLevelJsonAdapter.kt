/*
 * Moshi adapter for BasketballLevel, reusing one Int adapter for both id and matches_count and a
 * String adapter for name. fromJson reads the object once. It throws at once on an explicit JSON
 * null and, after the object closes, on any of the three keys that never appeared. toJson emits
 * id, name and matches_count in that order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BasketballLevelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BasketballLevel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "matches_count")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("BasketballLevel").append(')')
        }

    override fun fromJson(reader: JsonReader): BasketballLevel {
        var id: Int? = null
        var name: String? = null
        var matchesCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null such as "id": null fails here with an unexpected-null error,
                // before the rest of the object is read.
                0 -> id = this.intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> name = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                2 -> matchesCount = this.intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("matchesCount", "matches_count", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key throws naming both the Kotlin property and the JSON key, for example
        // matchesCount and matches_count.
        return BasketballLevel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            matchesCount = matchesCount ?: throw Util.missingProperty("matchesCount",
                "matches_count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BasketballLevel?) {
        // A null BasketballLevel cannot be written directly; nullSafe() wraps the adapter so that
        // null is emitted as JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)

        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)

        writer.name("matches_count")
        this.intAdapter.toJson(writer, value_.matchesCount)

        writer.endObject()
    }
}
